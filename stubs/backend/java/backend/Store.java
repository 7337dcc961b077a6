// Stand-in for the operator's backend, used by the start and the tests: its data. Everything starts
// from the seed file (/backend/seed.json): the tables (accounts, numbers, packages, news, ...), the
// route table that says what each path does, and the settings (SMS code life, session life, SMS
// types, what a paid order takes effect on); placeholder.png beside it is the picture of its image
// links. Sessions, SMS codes and new records live here while the server runs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    /** A logged-in session: the account it belongs to and when it runs out. */
    static final class Session {
        final JsonObject account;
        final boolean crm;
        final long expiresAt;

        Session(JsonObject account, boolean crm, long expiresAt) {
            this.account = account;
            this.crm = crm;
            this.expiresAt = expiresAt;
        }
    }

    /** An SMS code as the gateway delivered it. */
    static final class SmsCode {
        final String code;
        final String type;
        final long expiresAt;

        SmsCode(String code, String type, long expiresAt) {
            this.code = code;
            this.type = type;
            this.expiresAt = expiresAt;
        }
    }

    final JsonObject settings;
    final JsonObject routes;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Phones whose SMS code was checked and not yet used for a password change. */
    final Set<String> verifiedPhones = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** The plain picture served for the seed's image links (placeholder.png beside the seed). */
    byte[] placeholder;
    final SecureRandom random = new SecureRandom();
    private final AtomicLong ids;

    Store(JsonObject seed) {
        settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        routes = seed.getAsJsonObject("routes");
        JsonObject t = seed.getAsJsonObject("tables");
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                rows.add(r.getAsJsonObject());
            }
            tables.put(e.getKey(), rows);
        }
        ids = new AtomicLong(settings.has("firstId") ? settings.get("firstId").getAsLong() : 100000L);
    }

    static Store load(String resource) throws IOException {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("seed not found on the class path: " + resource);
        }
        Store store;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            store = new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
        try (InputStream img = Store.class.getResourceAsStream(resource.substring(0, resource.lastIndexOf('/') + 1) + "placeholder.png")) {
            store.placeholder = img == null ? null : img.readAllBytes();
        }
        return store;
    }

    synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    long setting(String name, long def) {
        return settings.has(name) ? settings.get(name).getAsLong() : def;
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    /** The account whose login phone (or CRM login name) is the given one, or null. */
    synchronized JsonObject accountByPhone(String phone) {
        return accountBy("phoneNumber", phone);
    }

    /** The account whose field holds the given value, or null. */
    synchronized JsonObject accountBy(String field, String value) {
        for (JsonObject a : table("accounts")) {
            if (value != null && !value.isEmpty() && value.equals(str(a, field))) {
                return a;
            }
        }
        return null;
    }

    synchronized JsonObject crmAccount(String loginName) {
        for (JsonObject a : table("accounts")) {
            if (a.has("isCrm") && a.get("isCrm").getAsBoolean() && loginName != null
                    && loginName.equals(str(a, "loginName"))) {
                return a;
            }
        }
        return null;
    }

    /** The live session of a token, or null when the token is unknown or has run out. */
    synchronized Session session(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Session s = sessions.get(token);
        if (s != null && s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    /** The live CRM session of this employee: the CRM app sends its employeeId where others send a token. */
    synchronized Session crmSession(String employeeId) {
        if (employeeId.isEmpty()) {
            return null;
        }
        for (String token : new ArrayList<>(sessions.keySet())) {
            Session s = session(token);
            if (s != null && s.crm && employeeId.equals(str(s.account, "employeeId"))) {
                return s;
            }
        }
        return null;
    }

    synchronized String openSession(JsonObject account, boolean crm) {
        String token = newToken();
        long life = setting("sessionMinutes", 7 * 24 * 60) * 60_000L;
        sessions.put(token, new Session(account, crm, System.currentTimeMillis() + life));
        return token;
    }

    synchronized void closeSessions(JsonObject account) {
        Iterator<Session> it = sessions.values().iterator();
        while (it.hasNext()) {
            if (it.next().account == account) {
                it.remove();
            }
        }
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }
}
