// Stand-in for the app's backend (not available here): its download host for chart files, plain
// HTTP/1.1 on a 127.0.0.1 port of its own. The JDK's HttpServer writes every header name as
// "Content-length"; a download client that reads the header map by exact name (Aria looks up
// "Content-Length" and "Content-Range") finds no length there, so files are served here with the
// header names that file servers send. GET and HEAD, one byte range per request.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

final class FileHost {

    /** A file's bytes by request path, or null when there is none. */
    private final Function<String, byte[]> files;
    private ServerSocket socket;
    private ExecutorService pool;

    FileHost(Function<String, byte[]> files) {
        this.files = files;
    }

    void start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-files");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> serve(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    void stop() throws IOException {
        socket.close();
        pool.shutdownNow();
    }

    String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    private void serve(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            String[] request = line(in).split(" ");
            String range = null;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                if (header.regionMatches(true, 0, "Range:", 0, 6)) {
                    range = header.substring(6).trim();
                }
            }
            byte[] data = request.length < 2 ? null : files.apply(URI.create(request[1]).getPath());
            String status = "200 OK";
            String extra = "";
            byte[] body = data == null ? "no such file".getBytes(StandardCharsets.UTF_8) : data;
            if (data == null) {
                status = "404 Not Found";
            } else {
                long[] part = Api.range(range, data.length);
                if (part != null && part.length == 0) {
                    status = "416 Range Not Satisfiable";
                    extra = "Content-Range: bytes */" + data.length + "\r\n";
                    body = new byte[0];
                } else if (part != null) {
                    status = "206 Partial Content";
                    extra = "Content-Range: bytes " + part[0] + "-" + part[1] + "/" + data.length + "\r\n";
                    body = java.util.Arrays.copyOfRange(data, (int) part[0], (int) part[1] + 1);
                }
            }
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/octet-stream\r\nAccept-Ranges: bytes\r\n"
                    + extra + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(request[0])) {
                out.write(body);
            }
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away or sent no request line
        }
    }

    /** One header line without its CRLF. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}
