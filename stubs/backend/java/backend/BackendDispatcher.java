// Stand-in for the operator's backend, used by the start and the tests: the HTTP side. It reads
// each POST (a JSON body, or the photo upload's multipart body and query fields), finds the path's
// route in the seed, checks the token (from the CRM app, which sends none: its employeeId) where the
// route asks for a login (a new hall pays before any login, with no token: a route that says
// "knownBy" knows its account by that field, the yytUserId), checks the required fields, runs the
// route's steps and answers in the app's Response envelope: resultCode "0000" and result on
// success, the refusing step's code (9999, 9998, 4030, 9988) and resultMsg otherwise. GET on the
// image mount serves the photos uploaded before, and a plain placeholder picture for any other
// name; GET on the download mount serves the app package that an app version row's downloadUrl
// names.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class BackendDispatcher extends Dispatcher {

    /** The mounts the app's base URLs are pointed at, in RequestConstant's order. */
    static final String[] MOUNTS = {"/appService/", "/pay/", "/ocr/", "/nameAuth/"};
    static final String IMAGES = "/images/";
    static final String DOWNLOADS = "/downloads/";

    private final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    volatile String lastPath;
    /** This server's own address, e.g. http://127.0.0.1:40123 (set once it listens). */
    volatile String origin;

    BackendDispatcher(Store store) {
        this.store = store;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int q = path.indexOf('?');
        String query = q >= 0 ? path.substring(q + 1) : "";
        path = (q >= 0 ? path.substring(0, q) : path).replaceAll("/{2,}", "/");
        if ("GET".equals(request.getMethod()) && path.startsWith(IMAGES)) {
            byte[] img = store.uploads.get(path.substring(IMAGES.length()));
            if (img == null && store.placeholder != null) {
                // the seed's pictures (welcome, banners, news, ads): one plain placeholder
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(store.placeholder));
            }
            return img == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(img));
        }
        if (path.startsWith(DOWNLOADS) && ("GET".equals(request.getMethod()) || "HEAD".equals(request.getMethod()))) {
            byte[] apk = appPackage(path);
            return apk == null ? new MockResponse().setResponseCode(404)
                    : download(apk, request.getHeader("Range"), "HEAD".equals(request.getMethod()));
        }
        String key = null;
        for (String m : MOUNTS) {
            if (path.startsWith(m)) {
                key = path.substring(m.length());
            }
        }
        lastPath = key;
        JsonObject route = key == null ? null : routeOf(key);
        if (route == null) {
            return new MockResponse().setResponseCode(404).setBody("no such path: " + path);
        }
        JsonObject req;
        try {
            req = body(request, query);
        } catch (RuntimeException e) {
            return envelope(fail("9999", "请求数据格式错误"));
        }
        return envelope(answer(route, req));
    }

    /** The package of the app version whose downloadUrl is this path: a zip holding that version's row. */
    private byte[] appPackage(String path) {
        synchronized (store) {
            for (JsonObject version : store.table("appVersions")) {
                if (path.equals(Store.str(version, "downloadUrl"))) {
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                        zip.putNextEntry(new java.util.zip.ZipEntry("version.json"));
                        zip.write(version.toString().getBytes(StandardCharsets.UTF_8));
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                    return out.toByteArray();
                }
            }
            return null;
        }
    }

    /** A file as a download server sends it: whole, or the byte range "bytes=from-[to]" asked for (206). */
    private static MockResponse download(byte[] file, String range, boolean head) {
        int from = 0;
        int to = file.length - 1;
        boolean partial = range != null && range.startsWith("bytes=");
        if (partial) {
            String[] r = range.substring(6).split("-", 2);
            from = Integer.parseInt(r[0].trim());
            if (r.length > 1 && !r[1].trim().isEmpty()) {
                to = Math.min(to, Integer.parseInt(r[1].trim()));
            }
        }
        MockResponse out = new MockResponse().setResponseCode(partial ? 206 : 200)
                .setHeader("Content-Type", "application/vnd.android.package-archive")
                .setHeader("Accept-Ranges", "bytes");
        if (partial) {
            out.setHeader("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        return head ? out.setHeader("Content-Length", to - from + 1)
                : out.setBody(new Buffer().write(file, from, to - from + 1));
    }

    private JsonObject routeOf(String key) {
        JsonElement r = store.routes.get(key);
        if (r == null && key.contains("/")) {
            r = store.routes.get(key.substring(key.lastIndexOf('/') + 1));
        }
        return r == null ? null : r.getAsJsonObject();
    }

    JsonObject answer(JsonObject route, JsonObject req) {
        Template.Ctx c = new Template.Ctx(store, req);
        Store.Session s = store.session(Store.str(req, "token"));
        if (s == null) {
            s = store.crmSession(Store.str(req, "employeeId"));
        }
        if (s != null) {
            c.user = s.account;
            c.token = Store.str(req, "token");
            c.crm = s.crm;
        }
        if (s == null && route.has("knownBy") && Store.str(req, "token").isEmpty()) {
            String field = route.get("knownBy").getAsString();
            c.user = store.accountBy(field, Store.str(req, field));
        }
        if (route.has("auth") && route.get("auth").getAsBoolean() && s == null && c.user == null) {
            return fail("9999", "登录失效,请重新登录");
        }
        if (route.has("required")) {
            for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("required").entrySet()) {
                if (Store.str(req, e.getKey()).trim().isEmpty()) {
                    return fail("9999", e.getValue().getAsString() + "不能为空");
                }
            }
        }
        try {
            if (route.has("steps")) {
                for (JsonElement step : route.getAsJsonArray("steps")) {
                    Steps.run(step.getAsJsonObject(), c);
                }
            } else if (route.has("table")) {
                Steps.query(route, c);
            }
        } catch (Steps.Fail f) {
            JsonObject out = fail(f.code, f.getMessage());
            if (route.has("failResult")) {
                out.add("result", Template.eval(route.get("failResult"), c));
            }
            return out;
        }
        JsonObject out = new JsonObject();
        out.addProperty("resultCode", "0000");
        out.addProperty("resultMsg", route.has("msg") ? Template.text(Template.eval(route.get("msg"), c)) : "成功");
        if (route.has("result")) {
            out.add("result", Template.eval(route.get("result"), c));
        }
        if (route.has("envelope")) {
            for (Map.Entry<String, JsonElement> e : Template.eval(route.get("envelope"), c).getAsJsonObject().entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("resultCode", code);
        out.addProperty("resultMsg", msg);
        return out;
    }

    /**
     * Links in the seed and in replies are written from the server root ("/images/a.jpg"); they
     * go out absolute, on this server's own address.
     */
    private MockResponse envelope(JsonObject out) {
        String json = gson.toJson(out);
        if (origin != null) {
            json = json.replace("\"" + IMAGES, "\"" + origin + IMAGES)
                    .replace("\"" + DOWNLOADS, "\"" + origin + DOWNLOADS)
                    .replace("\"" + MOUNTS[0], "\"" + origin + MOUNTS[0]);
        }
        return new MockResponse()
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(json);
    }

    /** The request's fields: query fields, then the JSON body or the multipart form fields. */
    private JsonObject body(RecordedRequest request, String query) {
        JsonObject req = new JsonObject();
        if (!query.isEmpty()) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                req.addProperty(decode(p[0]), p.length > 1 ? decode(p[1]) : "");
            }
        }
        String type = request.getHeader("Content-Type");
        byte[] raw = request.getBody().readByteArray();
        if (type != null && type.startsWith("multipart/")) {
            multipart(type, raw, req);
        } else if (raw.length > 0) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    req.add(f.getKey(), f.getValue());
                }
            }
        }
        return req;
    }

    /** Form fields go into the request; a file part is kept as an upload ($upload.name, .hash). */
    private void multipart(String type, byte[] raw, JsonObject req) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name");
            String file = attr(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                String hash = Template.sha256(bytes);
                String stored = hash.substring(0, 16) + ".jpg";
                store.uploads.put(stored, bytes);
                JsonObject up = new JsonObject();
                up.addProperty("field", name);
                up.addProperty("name", stored);
                up.addProperty("hash", hash);
                up.addProperty("size", bytes.length);
                req.add("upload", up);
            } else if (name != null) {
                String v = new String(bytes, StandardCharsets.UTF_8);
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                req.addProperty(name, v);
            }
        }
    }

    private static String attr(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
