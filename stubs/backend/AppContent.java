// Stand-in for the app's backend (not available here): file uploads, feedback and its replies,
// the common-problem list, maritime laws with their PDF files, and the version check
// (data/problems.json, data/laws.json, data/versions.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class AppContent {

    private static final class Feedback {
        String id;
        String userId;
        int problemType;
        String problemContent;
        String imgUrls;
        long createDate;
        String replyContent;
        Long replyDate;
    }

    private final Map<String, Api.Upload> uploads = new LinkedHashMap<>();
    private final Map<String, Feedback> feedback = new LinkedHashMap<>();
    private final JsonArray problems = Data.array("problems.json");
    private final JsonArray laws = Data.array("laws.json");
    private final JsonArray versions = Data.array("versions.json");
    private final AtomicLong ids = new AtomicLong(500);
    private final Accounts accounts;

    AppContent(BackendServer s, Accounts accounts) {
        this.accounts = accounts;
        accounts.onCancel(uid -> feedback.values().removeIf(f -> f.userId.equals(uid)));
        s.api("/app/prod/file_manage/v1/upload_file", this::upload);
        s.api("/app/prod/version/get_latest_version", this::latestVersion);
        s.api("/app/prod/commom_problem/v1/get_all", r -> problems);
        s.api("/app/prod/fk/v1/get_all", this::feedbackList);
        s.api("/app/prod/fk/v1/save", this::feedbackSave);
        s.api("/app/prod/fk/v1/get_detail", this::feedbackDetail);
        s.api("/safenav/prod/maritime_law/v1/paging_list", this::lawPage);
        s.api("/safenav/prod/maritime_law/v1/get_detail", this::lawDetail);
        s.raw("/files/upload/", (r, ex) -> {
            String rest = r.path.substring("/files/upload/".length());
            Api.Upload u;
            synchronized (s.lock) {
                u = uploads.get(rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest);
            }
            if (u == null) {
                Api.send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                Api.sendFile(r, ex, u.contentType, u.data);
            }
        });
        s.raw("/law/", (r, ex) -> {
            String name = r.path.substring("/law/".length()).replace(".pdf", "");
            JsonObject law;
            synchronized (s.lock) {
                law = law(name);
            }
            if (law == null) {
                Api.send(ex, 404, "text/plain", "no such law".getBytes(StandardCharsets.UTF_8));
            } else {
                Api.sendFile(r, ex, "application/pdf", pdf(Api.s(law, "enTitle"), Api.s(law, "publishUnitEn"),
                        Api.s(law, "publishDate")));
            }
        });
    }

    // ---- uploads ----

    /** Keeps the multipart "file" and answers the URL it is served at. */
    private Object upload(Api.Req r) {
        Api.Upload f = r.files.get("file");
        if (f == null || f.data.length == 0) {
            throw Api.badParams();
        }
        String id = String.valueOf(ids.incrementAndGet());
        uploads.put(id, f);
        String name = f.fileName == null ? "file" : f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        return Api.obj("url", r.baseUrl + "files/upload/" + id + "/" + name);
    }

    // ---- version ----

    /** The highest versionCode of the asked type. */
    private Object latestVersion(Api.Req r) {
        String type = r.need("type");
        JsonObject best = null;
        for (JsonElement e : versions) {
            JsonObject v = e.getAsJsonObject();
            if (type.equals(Api.s(v, "type")) && (best == null || Api.d(v, "versionCode") > Api.d(best, "versionCode"))) {
                best = v;
            }
        }
        if (best == null) {
            throw Api.fail("版本信息不存在");
        }
        return Api.obj("versionStr", Api.s(best, "versionStr"), "versionCode", best.get("versionCode"),
                "description", Api.s(best, "description"));
    }

    // ---- feedback ----

    private Object feedbackList(Api.Req r) {
        String uid = accounts.user(r).id;
        JsonArray out = new JsonArray();
        List<Feedback> mine = new ArrayList<>();
        for (Feedback f : feedback.values()) {
            if (f.userId.equals(uid)) {
                mine.add(0, f);
            }
        }
        for (Feedback f : mine) {
            out.add(Api.obj("id", f.id, "problemContent", f.problemContent, "status", status(f), "createDate", f.createDate));
        }
        return out;
    }

    /** 0 waiting for a reply, 2 answered. */
    private static int status(Feedback f) {
        return f.replyContent == null ? 0 : 2;
    }

    /** imgUrls: up to three comma-separated image addresses (may be empty). */
    private Object feedbackSave(Api.Req r) {
        String uid = accounts.user(r).id;
        Feedback f = new Feedback();
        f.problemContent = r.need("problemContent");
        f.problemType = r.integer("problemType", -1);
        if (f.problemType < 0) {
            throw Api.badParams();
        }
        f.imgUrls = r.str("imgUrls") == null ? "" : r.str("imgUrls").trim();
        if (!f.imgUrls.isEmpty() && f.imgUrls.split(",").length > 3) {
            throw Api.badParams();
        }
        f.id = String.valueOf(ids.incrementAndGet());
        f.userId = uid;
        f.createDate = System.currentTimeMillis();
        feedback.put(f.id, f);
        return null;
    }

    private Object feedbackDetail(Api.Req r) {
        String uid = accounts.user(r).id;
        Feedback f = feedback.get(r.need("id"));
        if (f == null || !f.userId.equals(uid)) {
            throw Api.notFound();
        }
        return Api.obj("id", f.id, "problemType", f.problemType, "problemContent", f.problemContent,
                "imgUrls", f.imgUrls, "status", status(f), "createDate", f.createDate,
                "replyContent", f.replyContent, "replyDate", f.replyDate);
    }

    boolean reply(String id, String text) {
        Feedback f = feedback.get(id);
        if (f == null) {
            return false;
        }
        f.replyContent = text;
        f.replyDate = System.currentTimeMillis();
        return true;
    }

    // ---- maritime laws ----

    /** Laws of languageType (0 Chinese, 1 English), newest first unless timeSort is 1. */
    private Object lawPage(Api.Req r) {
        String lang = String.valueOf(r.integer("languageType", 0));
        boolean oldestFirst = r.integer("timeSort", 0) == 1;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : laws) {
            if (lang.equals(Api.s(e.getAsJsonObject(), "languageType"))) {
                hits.add(e.getAsJsonObject());
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparingLong(l -> date(Api.s(l, "publishDate")));
        hits.sort(oldestFirst ? byDate : byDate.reversed());
        JsonObject page = Api.page(hits, r.integer("page", 1), r.integer("pageSize", 10));
        List<List<Object>> rows = new ArrayList<>();
        for (JsonElement e : page.getAsJsonArray("data")) {
            JsonObject l = e.getAsJsonObject();
            rows.add(Arrays.asList(Api.s(l, "id"), Api.s(l, "title"), String.valueOf(date(Api.s(l, "publishDate"))),
                    Api.s(l, "publishUnitName"), Api.s(l, "sourceUrl")));
        }
        page.add("data", Api.kv(Arrays.asList("id", "title", "publishDate", "publishUnitName", "sourceUrl"), rows));
        return page;
    }

    /** One row: startTime, endTime, publishUnitName, title, content, path (of the PDF), sourceUrl, publishDate. */
    private Object lawDetail(Api.Req r) {
        JsonObject l = law(r.need("id"));
        if (l == null) {
            throw Api.notFound();
        }
        List<List<Object>> rows = new ArrayList<>();
        rows.add(Arrays.asList(String.valueOf(date(Api.s(l, "startTime"))),
                Api.blank(Api.s(l, "endTime")) ? null : String.valueOf(date(Api.s(l, "endTime"))),
                Api.s(l, "publishUnitName"), Api.s(l, "title"), Api.s(l, "content"), "law/" + Api.s(l, "id") + ".pdf",
                Api.s(l, "sourceUrl"), String.valueOf(date(Api.s(l, "publishDate")))));
        return Api.kv(Arrays.asList("startTime", "endTime", "publishUnitName", "title", "content", "path",
                "sourceUrl", "publishDate"), rows);
    }

    private JsonObject law(String id) {
        for (JsonElement e : laws) {
            if (id.equals(Api.s(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long date(String yyyyMmDd) {
        return LocalDate.parse(yyyyMmDd).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A one-page PDF with the given lines (ASCII, Helvetica). */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL");
        for (String line : lines) {
            String t = line == null ? "" : line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)");
            text.append(" (").append(t).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) {
            pdf.append(String.format("%010d 00000 n \n", o));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        out.writeBytes(pdf.toString().getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }
}
