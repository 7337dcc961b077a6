// Stand-in for the operator's backend, used by the start and the tests: the work behind each path.
// A route in the seed lists steps; the generic ones (query with filters and paging, insert, update,
// occupyEach, move between balances, check, paid) work on the seed's tables, a step's "if"/"unless"
// says when it runs, the session ones (sendSms, checkSms, register, login, autoLogin, stateCheck,
// logout, deleteAccount, newPassword) keep the accounts, tokens and SMS codes. A step that refuses
// throws Fail with the code and message the app shows.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Steps {

    /** A refusal: the reply carries this resultCode and resultMsg. */
    static final class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this("9999", msg);
        }
    }

    private Steps() {
    }

    static void run(JsonObject step, Template.Ctx c) throws Fail {
        if (step.has("if") && !holds(step.getAsJsonArray("if"), c)
                || step.has("unless") && holds(step.getAsJsonArray("unless"), c)) {
            return;
        }
        String what = Store.str(step, "do");
        switch (what) {
            case "query": query(step, c); break;
            case "insert": insert(step, c); break;
            case "update": update(step, c); break;
            case "occupyEach": occupyEach(step, c); break;
            case "move": move(step, c); break;
            case "check": check(step, c); break;
            case "set": set(step, c); break;
            case "paid": paid(Template.value(step.get("order"), c).getAsJsonObject(), c.store); break;
            case "sendSms": sendSms(step, c); break;
            case "checkSms": checkSms(c, field(step, "phone", "phoneNumber"), field(step, "code", "smsPwd")); break;
            case "register": register(step, c); break;
            case "login": login(step, c); break;
            case "autoLogin": autoLogin(c); break;
            case "stateCheck": stateCheck(step, c); break;
            case "logout": logout(c); break;
            case "deleteAccount": deleteAccount(c); break;
            case "newPassword": newPassword(c); break;
            default: throw new IllegalArgumentException("unknown step in seed: " + what);
        }
    }

    /** "if"/"unless": [value, one, other, ...]: whether the value is one of the others. */
    private static boolean holds(JsonArray cond, Template.Ctx c) {
        String v = Template.text(Template.value(cond.get(0), c));
        for (int i = 1; i < cond.size(); i++) {
            if (v.equals(Template.text(Template.value(cond.get(i), c)))) return true;
        }
        return false;
    }

    private static String field(JsonObject step, String key, String def) {
        return step.has(key) ? step.get(key).getAsString() : def;
    }

    private static String msg(JsonObject step, String def) {
        return step.has("msg") ? step.get("msg").getAsString() : def;
    }

    // ---- tables ----

    /**
     * Rows of the step's table that meet its "where": each key is a row field (with an optional
     * operator suffix: "~" contains, ">=" and "<=" compare numbers, "!" differs), each value a
     * literal or an expression; a condition whose value is empty is left out, as the app sends
     * empty filters for "any".
     */
    static List<JsonObject> match(JsonObject step, Template.Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject where = step.has("where") ? step.getAsJsonObject("where") : new JsonObject();
        List<String[]> conds = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            JsonElement val = Template.value(e.getValue(), c);
            String v;
            if (val.isJsonArray()) {
                List<String> parts = new ArrayList<>();
                for (JsonElement x : val.getAsJsonArray()) parts.add(Template.text(x));
                v = String.join(",", parts);
            } else {
                v = Template.text(val);
            }
            if (!v.isEmpty()) {
                conds.add(new String[]{e.getKey(), v});
            }
        }
        synchronized (c.store) {
            for (JsonObject r : c.store.table(Store.str(step, "table"))) {
                boolean ok = true;
                for (String[] cond : conds) {
                    ok = test(r, cond[0], cond[1]);
                    if (!ok) break;
                }
                if (ok) out.add(r);
            }
        }
        return out;
    }

    private static boolean test(JsonObject r, String key, String v) {
        if (key.endsWith(">=")) {
            return Template.number(r.get(key.substring(0, key.length() - 2))) >= Template.number(new JsonPrimitive(v));
        }
        if (key.endsWith("<=")) {
            return Template.number(r.get(key.substring(0, key.length() - 2))) <= Template.number(new JsonPrimitive(v));
        }
        if (key.startsWith("~")) {
            return Store.str(r, key.substring(1)).contains(v);
        }
        if (key.startsWith("!")) {
            return !Store.str(r, key.substring(1)).equals(v);
        }
        if (v.contains(",") && !Store.str(r, key).contains(",")) {
            // a list of ids sent as "1,2,3"
            for (String one : v.split(",")) {
                if (one.trim().equals(Store.str(r, key))) return true;
            }
            return false;
        }
        return Store.str(r, key).equals(v);
    }

    private static int intOf(String s, int def) {
        try {
            return s == null || s.trim().isEmpty() ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Filters, then pages by the request's page fields ("page": ["ctPage", ...], "size"). */
    static void query(JsonObject step, Template.Ctx c) throws Fail {
        List<JsonObject> rows = match(step, c);
        if (step.has("each")) {
            // fields the reply adds to each row, computed from it ($it)
            List<JsonObject> copies = new ArrayList<>();
            for (JsonObject r : rows) {
                c.vars.put("it", r);
                JsonObject copy = r.deepCopy();
                for (Map.Entry<String, JsonElement> e : Template.eval(step.get("each"), c).getAsJsonObject().entrySet()) {
                    copy.add(e.getKey(), e.getValue());
                }
                copies.add(copy);
            }
            rows = copies;
        }
        if (step.has("desc") && step.get("desc").getAsBoolean()) {
            Collections.reverse(rows);
        }
        if (rows.isEmpty() && step.has("must")) {
            throw new Fail(step.get("must").getAsString());
        }
        int size = rows.size();
        int page = 1;
        boolean paged = false;
        if (step.has("page")) {
            for (JsonElement f : step.getAsJsonArray("page")) {
                String v = Store.str(c.req, f.getAsString());
                if (!v.isEmpty()) {
                    page = Math.max(1, intOf(v, 1));
                    paged = true;
                }
            }
            size = intOf(Store.str(c.req, field(step, "size", "pageSize")), step.has("pageSize") ? step.get("pageSize").getAsInt() : 10);
            paged = true;
        }
        List<JsonObject> pageRows = rows;
        if (paged && size > 0) {
            int from = Math.min(rows.size(), (page - 1) * size);
            pageRows = rows.subList(from, Math.min(rows.size(), from + size));
        }
        String as = field(step, "as", "");
        c.vars.put(as + "list", Store.array(pageRows));
        c.vars.put(as + "all", Store.array(rows));
        c.vars.put(as + "total", new JsonPrimitive(rows.size()));
        c.vars.put(as + "page", new JsonPrimitive(page));
        c.vars.put(as + "size", new JsonPrimitive(size));
        c.vars.put(as + "pages", new JsonPrimitive(size <= 0 ? 1 : (rows.size() + size - 1) / size));
        c.vars.put(as + "row", rows.isEmpty() ? null : rows.get(0));
    }

    /**
     * Stores the request's own fields plus the step's "set" (with a new "id" when none is set); with
     * "forEach" (a list), one such row for each of its items ($it).
     */
    static void insert(JsonObject step, Template.Ctx c) {
        if (step.has("forEach")) {
            JsonObject one = step.deepCopy();
            one.remove("forEach");
            for (JsonElement it : arrayOf(Template.value(step.get("forEach"), c))) {
                c.vars.put("it", it);
                insert(one, c);
            }
            return;
        }
        long id = c.store.nextId();
        c.vars.put("id", new JsonPrimitive(id));
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.req.entrySet()) {
            if (!"token".equals(e.getKey()) && !"appType".equals(e.getKey())) {
                row.add(e.getKey(), e.getValue());
            }
        }
        row.addProperty("id", String.valueOf(id));
        if (step.has("set")) {
            JsonObject set = Template.eval(step.get("set"), c).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : set.entrySet()) {
                row.add(e.getKey(), e.getValue());
            }
        }
        synchronized (c.store) {
            c.store.table(Store.str(step, "table")).add(row);
        }
        c.vars.put("row", row);
    }

    /** Changes the matching rows by the step's "set"; "must" refuses when none matches. */
    static void update(JsonObject step, Template.Ctx c) throws Fail {
        List<JsonObject> rows = match(step, c);
        if (rows.isEmpty() && step.has("must")) {
            throw new Fail(step.get("must").getAsString());
        }
        if (step.has("limit")) {
            rows = rows.subList(0, Math.min(rows.size(), step.get("limit").getAsInt()));
        }
        synchronized (c.store) {
            for (JsonObject r : rows) {
                c.vars.put("row", r);
                JsonObject set = Template.eval(step.get("set"), c).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : set.entrySet()) {
                    r.add(e.getKey(), e.getValue());
                }
            }
        }
        c.vars.put("row", rows.isEmpty() ? null : rows.get(0));
        c.vars.put("rows", Store.array(rows));
        c.vars.put("changed", new JsonPrimitive(rows.size()));
    }

    /**
     * For each key in the request's list (a JSON array or "a,b,c"), changes the row with that key
     * if it meets "where"; the keys that could and could not be taken go to $ok and $failed, their
     * counts to $okCount and $failedCount, the number of keys to $keyCount, the rows taken to $okRows.
     */
    static void occupyEach(JsonObject step, Template.Ctx c) throws Fail {
        JsonElement list = Template.value(step.get("list"), c);
        List<String> keys = new ArrayList<>();
        if (list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                keys.add(e.isJsonObject() ? Store.str(e.getAsJsonObject(), field(step, "key", "phoneNumber")) : Template.text(e));
            }
        } else {
            for (String s : Template.text(list).split(",")) {
                if (!s.trim().isEmpty()) keys.add(s.trim());
            }
        }
        if (keys.isEmpty()) {
            throw new Fail(msg(step, "请选择号码"));
        }
        String key = field(step, "key", "phoneNumber");
        List<String> ok = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        List<JsonObject> okRows = new ArrayList<>();
        for (String k : keys) {
            JsonObject one = step.deepCopy();
            JsonObject where = one.has("where") ? one.getAsJsonObject("where") : new JsonObject();
            where.addProperty(key, k);
            one.add("where", where);
            List<JsonObject> rows = match(one, c);
            if (rows.isEmpty()) {
                failed.add(k);
                continue;
            }
            if (step.has("set")) {
                synchronized (c.store) {
                    c.vars.put("row", rows.get(0));
                    JsonObject set = Template.eval(step.get("set"), c).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : set.entrySet()) {
                        rows.get(0).add(e.getKey(), e.getValue());
                    }
                }
            }
            ok.add(k);
            okRows.add(rows.get(0));
        }
        c.vars.put("ok", new JsonPrimitive(String.join(",", ok)));
        c.vars.put("failed", new JsonPrimitive(String.join(",", failed)));
        c.vars.put("okCount", new JsonPrimitive(String.valueOf(ok.size())));
        c.vars.put("failedCount", new JsonPrimitive(String.valueOf(failed.size())));
        c.vars.put("keyCount", new JsonPrimitive(String.valueOf(keys.size())));
        c.vars.put("okRows", Store.array(okRows));
        if (ok.isEmpty() && step.has("must")) {
            throw new Fail(step.get("must").getAsString());
        }
    }

    /** Moves an amount from one balance field of the caller's account to another (or out). */
    static void move(JsonObject step, Template.Ctx c) throws Fail {
        if (c.user == null) {
            throw new Fail("登录失效,请重新登录");
        }
        // the reward screens send the fees of the picked items as a list, "120.0,236.0"
        double amount = 0;
        for (String part : Template.text(Template.value(step.get("amount"), c)).split(",")) {
            amount += Template.number(new JsonPrimitive(part));
        }
        if (amount <= 0) {
            throw new Fail("金额不正确");
        }
        String from = field(step, "from", "");
        String to = field(step, "to", "");
        synchronized (c.store) {
            if (!from.isEmpty()) {
                double have = Template.number(c.user.get(from));
                if (have + 1e-9 < amount) {
                    throw new Fail(msg(step, "余额不足"));
                }
                c.user.addProperty(from, Template.round(have - amount));
            }
            if (!to.isEmpty()) {
                c.user.addProperty(to, Template.round(Template.number(c.user.get(to)) + amount));
            }
        }
        c.vars.put("amount", new JsonPrimitive(Template.round(amount)));
    }

    /** Refuses unless "a" equals "b" (both expressions). */
    static void check(JsonObject step, Template.Ctx c) throws Fail {
        String a = Template.text(Template.value(step.get("a"), c));
        String b = Template.text(Template.value(step.get("b"), c));
        if (!a.equals(b)) {
            throw new Fail(field(step, "code", "9999"), msg(step, "信息不一致"));
        }
    }

    /** Computes values for the reply ("vars": {name: expression}). */
    static void set(JsonObject step, Template.Ctx c) {
        for (Map.Entry<String, JsonElement> e : step.getAsJsonObject("vars").entrySet()) {
            c.vars.put(e.getKey(), Template.eval(e.getValue(), c));
        }
    }

    /**
     * Marks a pay order paid (state "1") and runs the seed's "onPaid" steps for its payType, with
     * the order as the request and its owner as the caller: what the payment bought takes effect.
     */
    static void paid(JsonObject order, Store store) throws Fail {
        Template.Ctx p = new Template.Ctx(store, order);
        synchronized (store) {
            order.addProperty("state", "1");
            p.user = store.accountByPhone(Store.str(order, "owner"));
        }
        JsonObject onPaid = store.settings.has("onPaid") ? store.settings.getAsJsonObject("onPaid") : new JsonObject();
        for (JsonElement step : arrayOf(onPaid.get(Store.str(order, "payType")))) {
            run(step.getAsJsonObject(), p);
        }
    }

    // ---- SMS codes ----

    /**
     * Issues a code for the phone. The seed's "smsTypes" says for which smsType the phone must
     * already have an account ("known") or must not ("new").
     */
    static void sendSms(JsonObject step, Template.Ctx c) throws Fail {
        String phone = Store.str(c.req, "phoneNumber");
        String type = Store.str(c.req, "smsType");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号码");
        }
        JsonObject types = c.store.settings.has("smsTypes") ? c.store.settings.getAsJsonObject("smsTypes") : new JsonObject();
        String rule = Store.str(types, type);
        JsonObject account = c.store.accountByPhone(phone);
        boolean known = account != null && !"X".equals(Store.str(account, "state"));
        if ("known".equals(rule) && !known) {
            throw new Fail("该手机号未注册");
        }
        if ("new".equals(rule) && known) {
            throw new Fail("该手机号已注册");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(c.store.random.nextInt(10));
        long life = c.store.setting("smsMinutes", 5) * 60_000L;
        synchronized (c.store) {
            c.store.smsCodes.put(phone, new Store.SmsCode(code.toString(), type, System.currentTimeMillis() + life));
        }
    }

    /** Checks (and uses up) the code last sent to the phone. */
    static void checkSms(Template.Ctx c, String phoneField, String codeField) throws Fail {
        String phone = Store.str(c.req, phoneField);
        String code = Store.str(c.req, codeField);
        if (code.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        synchronized (c.store) {
            Store.SmsCode sent = c.store.smsCodes.get(phone);
            if (sent == null || !sent.code.equals(code)) {
                throw new Fail("验证码错误");
            }
            if (sent.expiresAt < System.currentTimeMillis()) {
                c.store.smsCodes.remove(phone);
                throw new Fail("验证码已过期,请重新获取");
            }
            c.store.smsCodes.remove(phone);
            c.store.verifiedPhones.add(phone);
        }
    }

    // ---- accounts and sessions ----

    /** Stores a new account built from the step's "account" template once the SMS code checks. */
    static void register(JsonObject step, Template.Ctx c) throws Fail {
        String phone = Store.str(c.req, "phoneNumber");
        JsonObject old = c.store.accountByPhone(phone);
        if (old != null && !"X".equals(Store.str(old, "state"))) {
            throw new Fail("该手机号已注册");
        }
        checkSms(c, "phoneNumber", "smsPwd");
        c.vars.put("accountId", new JsonPrimitive(c.store.nextId()));
        c.vars.put("deptId", new JsonPrimitive(c.store.nextId()));
        c.vars.put("userId", new JsonPrimitive(c.store.nextId()));
        JsonObject account = Template.eval(step.get("account"), c).getAsJsonObject();
        synchronized (c.store) {
            if (old != null) {
                c.store.table("accounts").remove(old);
            }
            c.store.table("accounts").add(account);
            c.store.verifiedPhones.remove(phone);
        }
        c.user = account;
    }

    /**
     * Password login (phoneNumber + upwd, the SM3 digest the app sends), SMS login (loginType "A",
     * smsPwd) or CRM login (loginName + password) when the step says "crm". A cancelled account
     * answers 9998, an account whose password must be changed 4030, one that must first pass a
     * live face check (faceCheck "Y", cleared by uploadLoginFaceResult) 9988.
     */
    static void login(JsonObject step, Template.Ctx c) throws Fail {
        boolean crm = step.has("crm") && step.get("crm").getAsBoolean();
        JsonObject account;
        if (crm) {
            String name = Store.str(c.req, "loginName");
            if (name.isEmpty() || Store.str(c.req, "password").isEmpty()) {
                throw new Fail("请输入工号和密码");
            }
            account = c.store.crmAccount(name);
            if (account == null) {
                throw new Fail("该工号不存在");
            }
            if (!Store.str(account, "password").equals(Store.str(c.req, "password"))) {
                throw new Fail("工号或密码错误");
            }
        } else {
            String phone = Store.str(c.req, "phoneNumber");
            if (phone.isEmpty()) {
                throw new Fail("请输入手机号码");
            }
            account = c.store.accountByPhone(phone);
            if (account == null) {
                throw new Fail("该手机号未注册");
            }
            if ("X".equals(Store.str(account, "state"))) {
                throw new Fail("9998", "该账号已注销,如需使用请重新注册");
            }
            if ("A".equals(Store.str(c.req, "loginType"))) {
                checkSms(c, "phoneNumber", "smsPwd");
            } else {
                if (Store.str(c.req, "upwd").isEmpty()) {
                    throw new Fail("请输入密码");
                }
                if (!Store.str(account, "upwd").equals(Store.str(c.req, "upwd"))) {
                    throw new Fail("密码错误");
                }
            }
            if ("Y".equals(Store.str(account, "mustChangePassword"))) {
                throw new Fail("4030", "您的密码已过期,请修改密码");
            }
            if ("Y".equals(Store.str(account, "faceCheck"))) {
                c.user = account;
                throw new Fail("9988", "为保障账号安全,请先完成活体认证");
            }
        }
        if (!Store.str(c.req, "userUuid").isEmpty()) {
            account.addProperty("userUuid", Store.str(c.req, "userUuid"));
        }
        c.user = account;
        c.crm = crm;
        c.token = c.store.openSession(account, crm);
    }

    static void autoLogin(Template.Ctx c) throws Fail {
        Store.Session s = c.store.session(Store.str(c.req, "token"));
        if (s == null || "X".equals(Store.str(s.account, "state"))) {
            throw new Fail("登录已失效,请重新登录");
        }
        c.user = s.account;
        c.crm = s.crm;
        c.token = Store.str(c.req, "token");
    }

    /**
     * The YYT check sends the token; the CRM check sends no token but the userId and employeeId of
     * the login, so it passes while that employee has a live CRM session.
     */
    static void stateCheck(JsonObject step, Template.Ctx c) throws Fail {
        if (step.has("crm") && step.get("crm").getAsBoolean()) {
            String userId = Store.str(c.req, "userId");
            synchronized (c.store) {
                for (Map.Entry<String, Store.Session> e : new ArrayList<>(c.store.sessions.entrySet())) {
                    Store.Session s = c.store.session(e.getKey());
                    if (s != null && s.crm && !userId.isEmpty() && userId.equals(Store.str(s.account, "userId"))
                            && Store.str(s.account, "employeeId").equals(Store.str(c.req, "employeeId"))) {
                        return;
                    }
                }
            }
            throw new Fail("登录失效,请重新登录");
        }
        if (c.store.session(Store.str(c.req, "token")) == null) {
            throw new Fail("登录失效,请重新登录");
        }
    }

    /** Ends the session; a password or SMS code sent along must be the right one. */
    static void logout(Template.Ctx c) throws Fail {
        if (c.user == null) {
            throw new Fail("登录失效,请重新登录");
        }
        String upwd = Store.str(c.req, "upwd");
        if (!upwd.isEmpty() && !upwd.equals(Store.str(c.user, "upwd"))) {
            throw new Fail("密码错误");
        }
        if (!Store.str(c.req, "smsPwd").isEmpty()) {
            checkSms(c, "phoneNumber", "smsPwd");
        }
        synchronized (c.store) {
            c.store.sessions.remove(c.token);
        }
    }

    /** Cancels the caller's account when the name and id number given are its own. */
    static void deleteAccount(Template.Ctx c) throws Fail {
        if (!Store.str(c.user, "userName").equals(Store.str(c.req, "userName"))
                || !Store.str(c.user, "idNumber").equalsIgnoreCase(Store.str(c.req, "idNumber"))) {
            throw new Fail("姓名或身份证号码与账号信息不一致");
        }
        synchronized (c.store) {
            c.user.addProperty("state", "X");
            c.store.closeSessions(c.user);
        }
    }

    /** Sets a new password for a phone whose SMS code was just checked (or the caller's own). */
    static void newPassword(Template.Ctx c) throws Fail {
        String phone = Store.str(c.req, "phoneNumber");
        JsonObject account = c.store.accountByPhone(phone);
        if (account == null || "X".equals(Store.str(account, "state"))) {
            throw new Fail("该手机号未注册");
        }
        synchronized (c.store) {
            if (!c.store.verifiedPhones.remove(phone) && c.user != account) {
                throw new Fail("请先完成短信验证");
            }
            account.addProperty("upwd", Store.str(c.req, "upwd"));
            account.remove("mustChangePassword");
            c.store.closeSessions(account);
        }
    }

    static JsonArray arrayOf(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
