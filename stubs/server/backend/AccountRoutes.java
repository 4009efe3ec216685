// Account routes of the backend stand-in: login, guest login, registration (user name, phone), SMS codes (printed to
// stdout instead of sent), password reset and change, phone bind/unbind, real name, the user record and its edits.
package backend;

import static backend.Backend.blank;
import static backend.Backend.sort;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Puts one handler for each account request into the Backend route table, keyed by "ct.ac", and
 * each handler reads or changes the user JSON objects held in Backend's data. SMS checks run in
 * two steps: sendCode stores a random six-digit code under a new session id, and a later register,
 * reset, bind or unbind call must send back that session, the same phone and the code, which
 * useCode removes once it matches so it works only once. Guest and registration handlers check
 * that a name or phone is free and then call newUser while holding this instance's lock.
 */
class AccountRoutes {
    /** The salt the app signs the guest login's timestamp and the password change's uid with. */
    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    private final Backend b;
    private final SecureRandom random = new SecureRandom();
    /** Session id of each code sent and not yet used, to the phone and the code. */
    private final Map<String, String[]> sms = new ConcurrentHashMap<>();

    private AccountRoutes(Backend b) {
        this.b = b;
    }

    static void install(Backend b) {
        AccountRoutes r = new AccountRoutes(b);
        b.routes.put("azlogin.", r::login);
        b.routes.put("azregister.shiwan", r::guest);
        b.routes.put("azregister.usernamereg", r::registerName);
        b.routes.put("azregister.code", r::registerCode);
        b.routes.put("azregister.", r::registerPhone);
        b.routes.put("azlogin.re_code", r::resetCode);
        b.routes.put("azlogin.re_passwd", r::resetPassword);
        b.routes.put("azlogin.passwd_edit", r::changePassword);
        b.routes.put("azlogin.bind_code", r::bindCode);
        b.routes.put("azlogin.bind_phone", r::bindPhone);
        b.routes.put("azlogin.bind_code2", r::unbindCode);
        b.routes.put("azlogin.del_phone", r::unbindPhone);
        b.routes.put("azlogin.idcard", r::realName);
        b.routes.put("azlogin.users", r::userInfo);
        b.routes.put("azlogin.edit_user", r::editUser);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject byName(String name) {
        return b.find("users", "user_name", name);
    }

    private JsonObject byPhone(String phone) {
        return blank(phone) ? null : b.find("users", "mobile", phone);
    }

    /** A new user with the next free id, added to data's users. */
    private synchronized JsonObject newUser(String name, String passwd, String mobile, String member) {
        int id = 10000;
        for (JsonObject u : b.list("users")) id = Math.max(id, Integer.parseInt(u.get("user_id").getAsString()));
        JsonObject u = new JsonObject();
        u.addProperty("user_id", String.valueOf(id + 1));
        u.addProperty("user_name", name);
        u.addProperty("passwd", passwd);
        u.addProperty("pet_name", "");
        u.addProperty("mobile", mobile);
        u.addProperty("points", "0");
        u.addProperty("coin", "0");
        u.addProperty("vip", "0");
        u.addProperty("vipmax", "0");
        u.addProperty("face", "");
        u.addProperty("sub", blank(member) ? "0" : member);
        u.addProperty("gender", "1");
        u.addProperty("birthday", "");
        u.addProperty("province", "");
        u.addProperty("city", "");
        u.addProperty("name", "");
        u.addProperty("idcard", "");
        u.addProperty("idcard_verify", "0");
        b.data.getAsJsonArray("users").add(u);
        return u;
    }

    private String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    /** Makes a code for the phone, "sends" it by printing it, and replies with its session id. */
    private Map<String, Object> sendCode(String phone) {
        String code = digits(6);
        String session = md5(phone + code + random.nextLong());
        sms.put(session, new String[]{phone, code});
        System.out.println("SMS to " + phone + ": " + code);
        return sort(1, session);
    }

    /** Null when the session was sent to that phone with that code (and uses it up), else the refusal. */
    private String useCode(String session, String phone, String code) {
        String[] sent = session == null ? null : sms.get(session);
        if (sent == null || !sent[0].equals(phone)) return "验证码已失效,请重新获取";
        if (!sent[1].equals(code)) return "验证码不正确";
        sms.remove(session);
        return null;
    }

    Object login(Map<String, String> p) {
        String account = p.get("mobile");
        JsonObject u = byName(account);
        if (u == null) u = byPhone(account);
        if (u == null || !u.get("passwd").getAsString().equals(p.get("passwd"))) return Backend.fail("账号或密码错误");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", u.get("user_id").getAsString());
        data.put("pet_name", u.get("pet_name").getAsString());
        data.put("mobile", u.get("mobile").getAsString());
        Map<String, Object> m = Backend.ok(data);
        m.put("message", "登录成功");
        return m;
    }

    /** A new guest account for a timestamp signed as LoginImpl signs it; the app reads data even on a refusal. */
    Object guest(Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        String time = p.getOrDefault("time", "");
        if (time.isEmpty() || !md5(time + SIGN_SALT).equals(p.get("sign"))) {
            data.put("user_name", "");
            data.put("passwd", "");
            Map<String, Object> m = Backend.fail("签名错误");
            m.put("data", data);
            return m;
        }
        JsonObject u;
        synchronized (this) {
            String name;
            do {
                name = "sw" + digits(6);
            } while (byName(name) != null);
            u = newUser(name, digits(6), "", "");
        }
        data.put("user_name", u.get("user_name").getAsString());
        data.put("passwd", u.get("passwd").getAsString());
        return Backend.ok(data);
    }

    Object registerName(Map<String, String> p) {
        String name = p.get("user_name");
        String passwd = p.get("passwd");
        if (blank(name) || blank(passwd)) return Backend.fail("用户名和密码不能为空");
        synchronized (this) {
            if (byName(name.trim()) != null || byPhone(name.trim()) != null) return Backend.fail("用户名已存在");
            return Backend.ok(newUser(name.trim(), passwd, "", p.get("member_id")).get("user_id").getAsString());
        }
    }

    Object registerCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (blank(phone) || !phone.matches("1\\d{10}")) return sort(0, "手机号格式错误");
        if (byPhone(phone) != null || byName(phone) != null) return sort(4, "该手机号已注册");
        return sendCode(phone);
    }

    Object registerPhone(Map<String, String> p) {
        String phone = p.get("phone");
        synchronized (this) {
            if (byPhone(phone) != null || byName(phone) != null) return sort(0, "该手机号已注册");
            String refused = useCode(p.get("sessionid"), phone, p.get("code"));
            if (refused != null) return sort(0, refused);
            JsonObject u = newUser(phone, p.get("passwd"), phone, p.get("member_id"));
            Map<String, Object> m = Backend.ok(u.get("user_id").getAsString());
            m.put("message", "注册成功");
            return m;
        }
    }

    /** Step 2 of the reset: the account (petname, the user name given in step 1) must have that phone bound. */
    Object resetCode(Map<String, String> p) {
        JsonObject u = byName(p.getOrDefault("petname", ""));
        if (u == null || blank(p.get("phone")) || !u.get("mobile").getAsString().equals(p.get("phone"))) {
            return sort(0, "手机号未注册账号或手机号未绑定账号");
        }
        Map<String, Object> m = sendCode(p.get("phone"));
        m.put("uid", u.get("user_id").getAsString());
        return m;
    }

    Object resetPassword(Map<String, String> p) {
        JsonObject u = b.user(p.get("uid"));
        if (u == null) return sort(0, "没有此用户");
        if (blank(p.get("code"))) return sort(3, "验证码不能为空");
        if (blank(p.get("passwd")) || p.get("passwd").length() < 6) return sort(2, "密码重置失败");
        if (useCode(p.get("sessionid"), u.get("mobile").getAsString(), p.get("code")) != null) {
            return sort(4, "验证码不正确");
        }
        u.addProperty("passwd", p.get("passwd"));
        return sort(1, "密码重置成功");
    }

    Object changePassword(Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        JsonObject u = b.user(uid);
        if (u == null || !md5(uid + SIGN_SALT).equals(p.get("sign"))) return Backend.fail("签名错误");
        if (!u.get("passwd").getAsString().equals(p.get("oldpasswd"))) return Backend.fail("原密码错误");
        if (blank(p.get("passwd")) || p.get("passwd").length() < 6) return Backend.fail("新密码不能少于六位");
        u.addProperty("passwd", p.get("passwd"));
        return Backend.reply(1, "密码修改成功");
    }

    Object bindCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (blank(phone) || !phone.matches("1\\d{10}")) return sort(0, "手机号格式错误");
        if (byPhone(phone) != null) return sort(0, "该手机号已绑定其他账号");
        return sendCode(phone);
    }

    Object bindPhone(Map<String, String> p) {
        JsonObject u = b.user(p.get("uid"));
        String phone = p.get("phone");
        if (u == null) return sort(2, "用户不存在");
        synchronized (this) {
            if (byPhone(phone) != null) return sort(3, "该手机号已绑定其他账号");
            String refused = useCode(p.get("sessionid"), phone, p.get("code"));
            if (refused != null) return sort(4, refused);
            u.addProperty("mobile", phone);
        }
        return sort(1, "绑定成功");
    }

    /** Unbinding first verifies the phone that is bound now. */
    Object unbindCode(Map<String, String> p) {
        if (byPhone(p.get("phone")) == null) return sort(0, "手机号未注册");
        return sendCode(p.get("phone"));
    }

    Object unbindPhone(Map<String, String> p) {
        JsonObject u = b.user(p.get("uid"));
        if (u == null || !u.get("mobile").getAsString().equals(p.get("phone"))) return sort(2, "该手机号未绑定此账号");
        String refused = useCode(p.get("sessionid"), p.get("phone"), p.get("code"));
        if (refused != null) return sort(4, refused);
        u.addProperty("mobile", "");
        return sort(1, "解绑成功,请绑定新手机号");
    }

    Object realName(Map<String, String> p) {
        JsonObject u = b.user(p.get("uid"));
        if (u == null) return Backend.fail("用户不存在");
        if ("1".equals(u.get("idcard_verify").getAsString())) return Backend.fail("您已认证,请勿重复认证");
        if (blank(p.get("name"))) return Backend.fail("请填写真实姓名");
        String idcard = p.getOrDefault("idcard", "");
        if (!idcard.matches("\\d{17}[\\dXx]")) return Backend.fail("身份证号码格式错误");
        u.addProperty("name", p.get("name").trim());
        u.addProperty("idcard", idcard);
        u.addProperty("idcard_verify", "1");
        return Backend.reply(1, "认证成功");
    }

    /** The user record as UserDataInfo reads it, without the password. */
    Object userInfo(Map<String, String> p) {
        JsonObject u = b.user(p.get("uid"));
        if (u == null) return Backend.fail("用户不存在");
        JsonObject shown = u.deepCopy();
        shown.remove("passwd");
        return Backend.ok(shown);
    }

    /** One profile edit: nickname, gender, birthday, region or avatar (Base64 JPEG, kept as a data URL). */
    Object editUser(Map<String, String> p) {
        JsonObject u = b.user(p.get("uid"));
        if (u == null) return Backend.fail("用户不存在");
        if (p.containsKey("pet_name")) {
            if (blank(p.get("pet_name"))) return Backend.fail("昵称不能为空");
            u.addProperty("pet_name", p.get("pet_name").trim());
        } else if (p.containsKey("gender")) {
            if (!p.get("gender").matches("[01]")) return Backend.fail("性别错误");
            u.addProperty("gender", p.get("gender"));
        } else if (p.containsKey("birthday")) {
            if (!p.get("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) return Backend.fail("生日格式错误");
            u.addProperty("birthday", p.get("birthday"));
        } else if (p.containsKey("province")) {
            if (blank(p.get("province"))) return Backend.fail("请选择地区");
            u.addProperty("province", p.get("province"));
            u.addProperty("city", p.getOrDefault("city", ""));
        } else if (!blank(p.get("face"))) {
            String face = p.get("face").replaceAll("\\s", "");
            try {
                Base64.getDecoder().decode(face);
            } catch (IllegalArgumentException e) {
                return Backend.fail("头像上传失败");
            }
            u.addProperty("face", "data:image/jpeg;base64," + face);
        } else {
            return Backend.fail("没有要修改的资料");
        }
        return Backend.reply(1, "修改成功");
    }
}
