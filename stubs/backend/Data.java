// Stand-in for the app's backend (not available here): reads the starting data (the JSON files in
// stubs/backend/data) from the class path or from the source tree.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class Data {

    private Data() {
    }

    static JsonArray array(String name) {
        JsonElement e = read(name);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject object(String name) {
        JsonElement e = read(name);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /**
     * Looks in the folder named by the "backend.data" property, then on the class path
     * (backend/data/NAME), then in stubs/backend/data under the working folder or any folder above
     * the compiled classes.
     */
    private static JsonElement read(String name) {
        try {
            String dir = System.getProperty("backend.data");
            if (dir != null && new File(dir, name).isFile()) {
                return parse(Files.readAllBytes(new File(dir, name).toPath()));
            }
            try (InputStream in = Data.class.getResourceAsStream("/backend/data/" + name)) {
                if (in != null) {
                    return parse(Api.readAll(in));
                }
            }
            File f = new File("stubs/backend/data", name);
            if (f.isFile()) {
                return parse(Files.readAllBytes(f.toPath()));
            }
            File base = new File(Data.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (File d = base; d != null; d = d.getParentFile()) {
                f = new File(d, "stubs/backend/data/" + name);
                if (f.isFile()) {
                    return parse(Files.readAllBytes(f.toPath()));
                }
            }
        } catch (IOException | RuntimeException | java.net.URISyntaxException e) {
            throw new IllegalStateException("cannot read backend data " + name, e);
        }
        throw new IllegalStateException("backend data file not found: " + name);
    }

    private static JsonElement parse(byte[] data) {
        return JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
    }
}
