// Stand-in for the operator's backend, used by the start and the tests: the reply builder. A route's
// "result" in the seed is a template; strings starting with "$" are read from the request, the
// caller's account and the data the steps found or stored ($req.x, $user.x, $row.x, $list, $total,
// $pages, $page, $id, $now, $year, the ID card laid on the devices $card.x, ...), "${...}" pieces are filled into longer strings, and a few
// functions compute from the stored tables: count(table,f=v,..), sum(table,field,f=v,..),
// total($list,field,f=v,..),
// money(x), whole(x), neg(x), mask(x), or(a,b,..), hash(a,..), if(a,b,then,else), size(x), rand(n), side(photo).
// A field that holds JSON text is read into like an object ($req.requestBody.reqId).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Template {

    /** What one request sees: its fields, the caller's account and the values the steps set. */
    static final class Ctx {
        final Store store;
        final JsonObject req;
        JsonObject user;
        String token;
        boolean crm;
        final Map<String, JsonElement> vars = new HashMap<>();

        Ctx(Store store, JsonObject req) {
            this.store = store;
            this.req = req;
        }

        /** The caller's account as the app may see it: no password, with the session token. */
        JsonObject publicUser() {
            if (user == null) {
                return null;
            }
            JsonObject u = user.deepCopy();
            u.remove("upwd");
            u.remove("password");
            if (token != null) {
                u.addProperty("token", token);
            }
            u.addProperty("isCrm", crm);
            return u;
        }
    }

    private Template() {
    }

    static JsonElement eval(JsonElement t, Ctx c) {
        if (t == null || t.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (t.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), eval(e.getValue(), c));
            }
            return out;
        }
        if (t.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) {
                out.add(eval(e, c));
            }
            return out;
        }
        JsonPrimitive p = t.getAsJsonPrimitive();
        if (!p.isString()) {
            return p;
        }
        String s = p.getAsString();
        if (s.startsWith("$") && !s.startsWith("${")) {
            return expr(s.substring(1), c);
        }
        if (s.contains("${")) {
            StringBuilder b = new StringBuilder();
            int i = 0;
            while (i < s.length()) {
                int a = s.indexOf("${", i);
                if (a < 0) {
                    b.append(s.substring(i));
                    break;
                }
                int z = s.indexOf('}', a);
                b.append(s, i, a).append(text(expr(s.substring(a + 2, z), c)));
                i = z + 1;
            }
            return new JsonPrimitive(b.toString());
        }
        return p;
    }

    /** A value written in a step or filter: "$..." is an expression, anything else a literal. */
    static JsonElement value(JsonElement v, Ctx c) {
        return eval(v, c);
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double number(JsonElement e) {
        String s = text(e).trim();
        if (s.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static JsonElement expr(String e, Ctx c) {
        e = e.trim();
        int paren = e.indexOf('(');
        if (paren > 0 && e.endsWith(")") && e.substring(0, paren).matches("[a-z]+")) {
            return call(e.substring(0, paren), split(e.substring(paren + 1, e.length() - 1)), c);
        }
        String[] parts = e.split("\\.");
        JsonElement cur;
        switch (parts[0]) {
            case "req":
                cur = c.req;
                break;
            case "user":
                cur = c.publicUser();
                break;
            case "token":
                cur = c.token == null ? JsonNull.INSTANCE : new JsonPrimitive(c.token);
                break;
            case "now":
                cur = new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                break;
            case "today":
                cur = new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                break;
            case "year":
                cur = new JsonPrimitive(new SimpleDateFormat("yyyy").format(new Date()));
                break;
            case "month":
                // the app writes months as yyyyMM ("202406") in its filters
                cur = new JsonPrimitive(new SimpleDateFormat("yyyyMM").format(new Date()));
                break;
            case "millis":
                cur = new JsonPrimitive(System.currentTimeMillis());
                break;
            case "newId":
                cur = new JsonPrimitive(c.store.nextId());
                break;
            case "card":
                cur = CardOnFile.json();
                break;
            default:
                cur = c.vars.get(parts[0]);
        }
        for (int i = 1; i < parts.length && cur != null && !cur.isJsonNull(); i++) {
            if (cur.isJsonPrimitive() && cur.getAsString().startsWith("{")) {
                try {
                    cur = com.google.gson.JsonParser.parseString(cur.getAsString());
                } catch (RuntimeException notJson) {
                    cur = null;
                    break;
                }
            }
            if (cur.isJsonObject()) {
                cur = cur.getAsJsonObject().get(parts[i]);
            } else if (cur.isJsonArray() && parts[i].matches("\\d+")) {
                int k = Integer.parseInt(parts[i]);
                JsonArray a = cur.getAsJsonArray();
                cur = k < a.size() ? a.get(k) : null;
            } else {
                cur = null;
            }
        }
        return cur == null ? JsonNull.INSTANCE : cur;
    }

    private static List<String> split(String args) {
        List<String> out = new ArrayList<>();
        int depth = 0;
        StringBuilder cur = new StringBuilder();
        for (char ch : args.toCharArray()) {
            if (ch == '(') depth++;
            if (ch == ')') depth--;
            if (ch == ',' && depth == 0) {
                out.add(cur.toString().trim());
                cur.setLength(0);
            } else {
                cur.append(ch);
            }
        }
        if (cur.length() > 0) {
            out.add(cur.toString().trim());
        }
        return out;
    }

    private static JsonElement arg(String a, Ctx c) {
        return a.startsWith("$") ? expr(a.substring(1), c) : new JsonPrimitive(a);
    }

    private static JsonElement call(String fn, List<String> args, Ctx c) {
        switch (fn) {
            case "count":
            case "sum": {
                List<JsonObject> rows = c.store.table(args.get(0));
                int from = "sum".equals(fn) ? 2 : 1;
                double total = 0;
                int n = 0;
                synchronized (c.store) {
                    for (JsonObject r : rows) {
                        if (meets(r, args, from, c)) {
                            n++;
                            if ("sum".equals(fn)) total += number(r.get(args.get(1)));
                        }
                    }
                }
                return "sum".equals(fn) ? new JsonPrimitive(round(total)) : new JsonPrimitive(n);
            }
            case "total": {
                // like sum, over a list the steps found: total($all,fee,awardType=A)
                JsonElement v = arg(args.get(0), c);
                double total = 0;
                if (v.isJsonArray()) {
                    for (JsonElement e : v.getAsJsonArray()) {
                        if (meets(e.getAsJsonObject(), args, 2, c)) total += number(e.getAsJsonObject().get(args.get(1)));
                    }
                }
                return new JsonPrimitive(round(total));
            }
            case "money":
                return new JsonPrimitive(String.format("%.2f", number(arg(args.get(0), c))));
            case "whole":
                // a whole amount, for the fields the app reads as int
                return new JsonPrimitive((long) number(arg(args.get(0), c)));
            case "neg":
                return new JsonPrimitive(number(arg(args.get(0), c)) < 0 ? "Y" : "N");
            case "mask": {
                String p = text(arg(args.get(0), c));
                return new JsonPrimitive(p.length() >= 11 ? p.substring(0, 3) + "****" + p.substring(7) : p);
            }
            case "or":
                for (String a : args) {
                    JsonElement v = arg(a, c);
                    if (!text(v).isEmpty()) return v;
                }
                return JsonNull.INSTANCE;
            case "if":
                return text(arg(args.get(0), c)).equals(text(arg(args.get(1), c))) ? arg(args.get(2), c) : arg(args.get(3), c);
            case "distinct": {
                JsonArray out = new JsonArray();
                Set<String> seen = new HashSet<>();
                JsonElement v = arg(args.get(0), c);
                if (v.isJsonArray()) {
                    for (JsonElement e : v.getAsJsonArray()) {
                        String s = text(e.getAsJsonObject().get(args.get(1)));
                        if (!s.isEmpty() && seen.add(s)) out.add(s);
                    }
                }
                return out;
            }
            case "size": {
                JsonElement v = arg(args.get(0), c);
                return new JsonPrimitive(v.isJsonArray() ? v.getAsJsonArray().size() : 0);
            }
            case "side":
                return new JsonPrimitive(CardOnFile.side(text(arg(args.get(0), c))));
            case "rand": {
                int len = Integer.parseInt(args.get(0));
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < len; i++) b.append(c.store.random.nextInt(10));
                return new JsonPrimitive(b.toString());
            }
            case "hash": {
                StringBuilder b = new StringBuilder();
                for (String a : args) b.append(text(arg(a, c))).append('|');
                return new JsonPrimitive(sha256(b.toString().getBytes(StandardCharsets.UTF_8)));
            }
            default:
                throw new IllegalArgumentException("unknown function in seed: " + fn);
        }
    }

    /** Whether the row has each field=value of args[from..]. */
    private static boolean meets(JsonObject r, List<String> args, int from, Ctx c) {
        for (int i = from; i < args.size(); i++) {
            String[] kv = args.get(i).split("=", 2);
            if (!text(r.get(kv[0])).equals(text(arg(kv[1], c)))) return false;
        }
        return true;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String sha256(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder s = new StringBuilder();
            for (byte x : d) s.append(String.format("%02x", x & 0xff));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
