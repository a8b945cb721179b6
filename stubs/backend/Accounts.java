// Stand-in for the app's backend (not available here): accounts, verification codes, tokens and
// the member paths (login, register, profile, phone / mail / password changes, cancellation).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

final class Accounts {

    /** The 24-character keys the app's callers pass to Des3Util.encode. */
    private static final String[] DES3_KEYS = {
            "PLACEHOLDER_DES3_KEY_001", "PLACEHOLDER_DES3_KEY_002",
            "PLACEHOLDER_DES3_KEY_24B", "DES3_KEY_PLACEHOLDER_24B"};
    private static final long CODE_LIFE = 10 * 60 * 1000L;
    private static final long TOKEN_LIFE = 7 * 24 * 3600 * 1000L;
    private static final long KEYS_MAX_AGE = 10 * 60 * 1000L;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PHONE = Pattern.compile("^\\d{5,15}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,20}$");

    static final class User {
        String id;
        String phone;
        String areaCode;
        String email;
        String openId;
        String salt;
        String passwordHash;
        String nickname;
        String head;
        String sex;
        String ageRange;
        String job;
        String nationality;
        String nationalityCNName;
        String nationalityENName;
        Long hkEndDate;
        long createDate;
        long lastActive;
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private static final class Session {
        final String userId;
        final long expires;

        Session(String userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final List<Consumer<String>> cancelListeners = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final SecureRandom random = new SecureRandom();
    private final Pois pois;

    Accounts(BackendServer s, Pois pois) {
        this.pois = pois;
        String p = "/member/prod/";
        s.api(p + "verify_code/v1/send", this::sendPhoneCode);
        s.api(p + "verify_code/v1/send_email", this::sendMailCode);
        s.api(p + "login/v1/loginByPwd", this::loginByPwd);
        s.api(p + "login/v1/loginByCode", this::loginByCode);
        s.api(p + "login/v1/register", this::registerByPhone);
        s.api(p + "login/v1/register_by_mail", this::registerByMail);
        s.api(p + "login/v1/findPassword", this::findPassword);
        s.api(p + "login/v1/weixinLogin", this::weixinLogin);
        s.api(p + "user_info/v1/get_info_by_token", r -> info(user(r), r.token));
        s.api(p + "user_info/v1/update_simple_info", this::updateSimpleInfo);
        s.api(p + "user_info/v1/change_user_phone", this::changePhone);
        s.api(p + "user_info/v1/change_user_email", this::changeMail);
        s.api(p + "user_info/v1/cancellation", this::cancel);
        s.api(p + "user_info/v1/get_handshake", r -> {
            User u = userOrNull(r);
            if (u != null) {
                u.lastActive = System.currentTimeMillis();
            }
            return null;
        });
    }

    // ---- used by the other areas ----

    /** The user of the request's token; errorcode 401 when it is missing, unknown or expired. */
    User user(Api.Req r) {
        User u = userOrNull(r);
        if (u == null) {
            throw new Api.Fail(401, "登录失效,请重新登录");
        }
        return u;
    }

    User userOrNull(Api.Req r) {
        if (Api.blank(r.token)) {
            return null;
        }
        Session s = sessions.get(r.token);
        if (s == null) {
            return null;
        }
        if (s.expires < System.currentTimeMillis() || !users.containsKey(s.userId)) {
            sessions.remove(r.token);
            return null;
        }
        return users.get(s.userId);
    }

    User byId(String id) {
        return users.get(id);
    }

    void onCancel(Consumer<String> listener) {
        cancelListeners.add(listener);
    }

    String lastCode(String target) {
        Code c = codes.get(normalize(target));
        return c == null ? null : c.code;
    }

    // ---- codes ----

    /** keys = DES3("areaCode,phone,timestamp") or DES3("phone,timestamp"). */
    private Object sendPhoneCode(Api.Req r) {
        String[] parts = decrypt(r.need("keys")).split(",");
        if (parts.length < 2) {
            throw Api.badParams();
        }
        long ts;
        try {
            ts = Long.parseLong(parts[parts.length - 1].trim());
        } catch (NumberFormatException e) {
            throw Api.fail("签名验证失败");
        }
        if (Math.abs(System.currentTimeMillis() - ts) > KEYS_MAX_AGE) {
            throw Api.fail("签名验证失败");
        }
        String phone = parts[parts.length - 2].trim();
        if (!PHONE.matcher(phone).matches()) {
            throw Api.badParams();
        }
        issueCode(phone);
        return null;
    }

    private Object sendMailCode(Api.Req r) {
        String email = r.need("email");
        if (!EMAIL.matcher(email).matches()) {
            throw Api.badParams();
        }
        issueCode(email);
        return null;
    }

    /** A new code replaces the target's earlier one; it is printed instead of sent. */
    private void issueCode(String target) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(normalize(target), new Code(code, System.currentTimeMillis() + CODE_LIFE));
        System.out.println("[backend] verification code for " + target + ": " + code);
    }

    /** Checks and uses up the target's code; a wrong, replaced or expired code is refused. */
    private void useCode(String target, String code) {
        String key = normalize(target);
        Code c = codes.get(key);
        if (c == null || code == null || !c.code.equals(code.trim()) || c.expires < System.currentTimeMillis()) {
            throw Api.fail("验证码无效或过期");
        }
        codes.remove(key);
    }

    private static String normalize(String target) {
        return target == null ? "" : target.trim().toLowerCase();
    }

    // ---- login and register ----

    private Object loginByPwd(Api.Req r) {
        String account = r.need("account");
        String password = decrypt(r.need("password"));
        User u = find(account);
        if (u == null) {
            throw Api.fail("用户名或密码不正确");
        }
        if (u.passwordHash == null) {
            throw Api.fail("对不起,您还未设置密码");
        }
        if (!hash(u.salt, password).equals(u.passwordHash)) {
            throw Api.fail("用户名或密码不正确");
        }
        return info(u, newToken(u));
    }

    /** Logs in with a phone code; a phone seen for the first time gets an account without password. */
    private Object loginByCode(Api.Req r) {
        String phone = r.need("phone");
        useCode(phone, r.need("verifyCode"));
        User u = find(phone);
        if (u == null) {
            u = newUser();
            u.phone = phone;
            u.areaCode = r.str("areaCode");
        }
        return info(u, newToken(u));
    }

    private Object registerByPhone(Api.Req r) {
        String phone = r.need("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw Api.badParams();
        }
        if (find(phone) != null) {
            throw Api.fail("手机号已注册，请用账号密码登陆！");
        }
        String password = checkedPassword(decrypt(r.need("password")));
        useCode(phone, r.need("verifyCode"));
        User u = newUser();
        u.phone = phone;
        u.areaCode = r.str("areaCode");
        setPassword(u, password);
        return info(u, newToken(u));
    }

    private Object registerByMail(Api.Req r) {
        String email = r.need("email");
        if (!EMAIL.matcher(email).matches()) {
            throw Api.badParams();
        }
        if (find(email) != null) {
            throw Api.fail("邮箱已注册，请用账号密码登陆！");
        }
        String password = checkedPassword(decrypt(r.need("password")));
        useCode(email, r.need("verifyCode"));
        User u = newUser();
        u.email = email;
        setPassword(u, password);
        return info(u, newToken(u));
    }

    private Object findPassword(Api.Req r) {
        String account = r.need("account");
        String password = decrypt(r.need("password"));
        if (!password.equals(decrypt(r.need("confirmPassword")))) {
            throw Api.fail("两次密码不一致");
        }
        User u = find(account);
        if (u == null) {
            throw Api.fail("用户不存在");
        }
        checkedPassword(password);
        useCode(account, r.need("verifyCode"));
        setPassword(u, password);
        revokeAll(u.id);
        return null;
    }

    /** Logs in the account linked to the open id the app passes, making one on first use. */
    private Object weixinLogin(Api.Req r) {
        String openId = r.str("openid");
        if (Api.blank(openId)) {
            openId = r.need("openId");
        }
        User u = null;
        for (User x : users.values()) {
            if (openId.equals(x.openId)) {
                u = x;
            }
        }
        if (u == null) {
            u = newUser();
            u.openId = openId;
            u.nickname = r.str("nickname");
            u.head = r.str("head");
        }
        return info(u, newToken(u));
    }

    // ---- profile ----

    private Object updateSimpleInfo(Api.Req r) {
        User u = user(r);
        Map<String, String> m = r.all();
        boolean changed = false;
        if (m.containsKey("nationality")) {
            JsonObject n = pois.nation(m.get("nationality"));
            if (n == null) {
                throw Api.badParams();
            }
            u.nationality = Api.s(n, "code");
            u.nationalityCNName = Api.s(n, "cnShortName");
            u.nationalityENName = Api.s(n, "enShortName");
            changed = true;
        }
        if (m.containsKey("sex")) {
            u.sex = oneOf(m.get("sex"), "1", "2");
            changed = true;
        }
        if (m.containsKey("ageRange")) {
            u.ageRange = oneOf(m.get("ageRange"), "1", "2", "3", "4");
            changed = true;
        }
        if (m.containsKey("job")) {
            u.job = nonBlank(m.get("job"));
            changed = true;
        }
        if (m.containsKey("nickname")) {
            u.nickname = nonBlank(m.get("nickname"));
            changed = true;
        }
        if (m.containsKey("head")) {
            u.head = nonBlank(m.get("head"));
            changed = true;
        }
        if (m.containsKey("password")) {
            setPassword(u, checkedPassword(decrypt(m.get("password"))));
            // the app drops its session after a password change
            revokeAll(u.id);
            changed = true;
        }
        if (!changed) {
            throw Api.badParams();
        }
        return null;
    }

    /** keys = DES3(JSON {phone, verifyCode, areaCode}). */
    private Object changePhone(Api.Req r) {
        User u = user(r);
        JsonObject m = decryptJson(r.need("keys"));
        String phone = Api.s(m, "phone");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw Api.badParams();
        }
        User owner = find(phone);
        if (owner != null && owner != u) {
            throw Api.fail("此手机号已被绑定");
        }
        useCode(phone, Api.s(m, "verifyCode"));
        u.phone = phone;
        if (!Api.blank(Api.s(m, "areaCode"))) {
            u.areaCode = Api.s(m, "areaCode");
        }
        revokeAll(u.id);
        return null;
    }

    /** keys = DES3(JSON {email, verifyCode}). */
    private Object changeMail(Api.Req r) {
        User u = user(r);
        JsonObject m = decryptJson(r.need("keys"));
        String email = Api.s(m, "email");
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw Api.badParams();
        }
        User owner = find(email);
        if (owner != null && owner != u) {
            throw Api.fail("此邮箱已被绑定");
        }
        useCode(email, Api.s(m, "verifyCode"));
        u.email = email;
        revokeAll(u.id);
        return null;
    }

    /** Removes the account and everything kept for it. */
    private Object cancel(Api.Req r) {
        User u = user(r);
        users.remove(u.id);
        revokeAll(u.id);
        for (Consumer<String> l : cancelListeners) {
            l.accept(u.id);
        }
        return null;
    }

    /** Extends the Hong Kong chart membership of a user to the given end (epoch ms). */
    void setVipEnd(String userId, long end) {
        User u = users.get(userId);
        if (u != null) {
            u.hkEndDate = end;
        }
    }

    // ---- helpers ----

    /** UserInfo as the app parses it. */
    private JsonObject info(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("token", token);
        o.addProperty("phone", u.phone);
        o.addProperty("email", u.email);
        o.addProperty("nickname", u.nickname);
        o.addProperty("head", u.head);
        o.addProperty("sex", u.sex);
        o.addProperty("ageRange", u.ageRange);
        o.addProperty("job", u.job);
        o.addProperty("nationality", u.nationality);
        o.addProperty("nationalityCNName", u.nationalityCNName);
        o.addProperty("nationalityENName", u.nationalityENName);
        o.addProperty("hkEndDate", u.hkEndDate);
        o.addProperty("areaCode", u.areaCode);
        o.addProperty("createDate", u.createDate);
        return o;
    }

    private User newUser() {
        User u = new User();
        u.id = String.valueOf(ids.incrementAndGet());
        u.createDate = System.currentTimeMillis();
        u.nickname = "user" + u.id;
        users.put(u.id, u);
        return u;
    }

    /** The user whose phone or mail is the account (case-insensitive for mail). */
    private User find(String account) {
        String a = account.trim();
        for (User u : users.values()) {
            if (a.equals(u.phone) || a.equalsIgnoreCase(u.email == null ? "" : u.email)) {
                return u;
            }
        }
        return null;
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(u.id, System.currentTimeMillis() + TOKEN_LIFE));
        u.lastActive = System.currentTimeMillis();
        return token;
    }

    private void revokeAll(String userId) {
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().userId.equals(userId)) {
                it.remove();
            }
        }
    }

    private static String checkedPassword(String password) {
        if (!PASSWORD.matcher(password).matches()) {
            throw Api.fail("密码不符合规则,长度最低8位,最多20位,必须包含大小写,数字");
        }
        return password;
    }

    private void setPassword(User u, String password) {
        byte[] salt = new byte[12];
        random.nextBytes(salt);
        u.salt = Base64.getEncoder().encodeToString(salt);
        u.passwordHash = hash(u.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String oneOf(String v, String... allowed) {
        for (String a : allowed) {
            if (a.equals(v == null ? null : v.trim())) {
                return a;
            }
        }
        throw Api.badParams();
    }

    private static String nonBlank(String v) {
        if (Api.blank(v)) {
            throw Api.badParams();
        }
        return v.trim();
    }

    private static JsonObject decryptJson(String text) {
        try {
            return JsonParser.parseString(decrypt(text)).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Api.Fail) {
                throw e;
            }
            throw Api.badParams();
        }
    }

    /**
     * Undoes Des3Util.encode: Base64, then DESede/ECB/PKCS5Padding with the first 24 bytes of the
     * key. The callers use several keys, so each is tried; the one that gives valid padding and
     * clean UTF-8 text wins.
     */
    static String decrypt(String text) {
        byte[] data;
        try {
            data = Base64.getDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            throw Api.fail("签名验证失败");
        }
        for (String key : DES3_KEYS) {
            try {
                Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                        .generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
                byte[] plain = c.doFinal(data);
                String s = StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(plain)).toString();
                if (s.chars().noneMatch(ch -> ch < 0x20 || ch == 0xFFFD)) {
                    return s;
                }
            } catch (Exception ignore) {
                // not this key
            }
        }
        throw Api.fail("签名验证失败");
    }
}
