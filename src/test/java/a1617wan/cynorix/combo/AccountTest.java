/*
 * Drives the app's account screens under Robolectric against the in-process backend from
 * AppTestBase, and checks the toasts, the next started screen, the field texts, and what the
 * backend and the "a1617wan" preferences hold afterwards. Static helpers either talk to the
 * backend directly over HTTP to set up or inspect accounts (call, newUser, newPhoneUser,
 * userField), or work the UI (type, click, next, login, meTab, openFromProfile). Verification
 * codes are read from standard output: readPrintedSms wraps System.out for the whole class so each
 * printed line lands in printed, and sms picks a phone's latest code from there. Because backend
 * state survives between tests, every test that creates or changes an account uses a user name or
 * phone no other test uses.
 */
package a1617wan.cynorix.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import a1617wan.cynorix.combo.activity.AntiAddictionActivity;
import a1617wan.cynorix.combo.activity.BindPhoneNumActivity;
import a1617wan.cynorix.combo.activity.BindPhoneNumberSuccessActivity;
import a1617wan.cynorix.combo.activity.ChangeNameActivity;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.activity.ModifPasswordActivity;
import a1617wan.cynorix.combo.activity.RealNameActivity;
import a1617wan.cynorix.combo.activity.RegisterActivity;
import a1617wan.cynorix.combo.activity.RetrievePwActivity;
import a1617wan.cynorix.combo.activity.UnBindPhoneNumActivity;
import a1617wan.cynorix.combo.activity.UserDataActivity;
import a1617wan.cynorix.combo.kotlin.activities.AccountRgActivity;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Account jobs. The backend lives for the whole class, so each job that changes an account uses one of its own. */
public class AccountTest extends AppTestBase {
    /** What the stand-in prints instead of sending an SMS. */
    static final List<String> printed = new CopyOnWriteArrayList<>();
    /**
     * The System.out in place before the class ran: the wrapping stream forwards to it, and
     * restoreOut puts it back.
     */
    private static PrintStream out;

    /**
     * Runs once before any test. Only the println(String) overload is intercepted, so text written
     * through print or another println overload is forwarded but not recorded.
     */
    @BeforeClass
    public static void readPrintedSms() {
        out = System.out;
        // Autoflush is on, so each recorded line also reaches the real output at once.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                // Recorded before forwarding, so a test polling printed sees the line as soon as
                // println returns.
                printed.add(line);
                super.println(line);
            }
        });
    }

    @AfterClass
    public static void restoreOut() {
        // Undoes the wrapping so later test classes in the same JVM write to the original stream.
        System.setOut(out);
    }

    /** The last code "sent" to the phone, or null. */
    static String sms(String phone) {
        // Starts at null, so a phone with no matching line yields null, and typing that into a
        // field leaves it empty.
        String code = null;
        // Scans every line and keeps the last match, so a newer code for the same phone replaces
        // an older one. The ": " in the prefix stops a phone from matching a longer number that
        // starts with it. The code is the last six characters: a line "SMS to P: 482913" gives
        // "482913".
        for (String line : printed) if (line.startsWith("SMS to " + phone + ": ")) code = line.substring(line.length() - 6);
        return code;
    }

    /**
     * form holds alternating names and values, so its length must be even; an odd count fails on
     * form[i + 1]. It uses a fresh OkHttpClient, so these calls are not among the ones awaitCalls
     * waits for.
     */
    static JsonObject call(String query, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // Steps two at a time: ("phone", p, "passwd", x) adds the fields phone=p and passwd=x.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        // The route is picked by the query string on the backend's root URL; the parameters travel
        // as a form-encoded POST body.
        Request request = new Request.Builder().url(backend.url() + "/?" + query).post(body.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply must be a JSON object. try-with-resources closes the response after its
            // body has been read.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            // Turns a network failure into an AssertionError, so helpers need no throws clause and
            // the test fails at the call.
            throw new AssertionError(e);
        }
    }

    /**
     * Registers by user name with password abc123 and returns the "data" field as a string, which
     * the tests use as the new uid.
     */
    static String newUser(String name) {
        return call("ct=azregister&ac=usernamereg", "user_name", name, "passwd", "abc123", "member_id", "0")
                .get("data").getAsString();
    }

    /** A user registered with a phone (the phone is the user name), password abc123. */
    static String newPhoneUser(String phone) {
        // Two calls in order: the first asks for a code and returns the session id under
        // "getSort", and it is what makes the SMS line appear in printed, so sms(phone) has a
        // value only after it.
        String session = call("ct=azregister&ac=code", "phone", phone).get("getSort").getAsString();
        return call("ct=azregister", "phone", phone, "passwd", "abc123", "sessionid", session, "code", sms(phone),
                "member_id", "0").get("data").getAsString();
    }

    /**
     * Fetches the user record by uid and returns one field of its "data" object; a missing key
     * makes get return null and getAsString then throws a NullPointerException.
     */
    static String userField(String uid, String key) {
        return call("ct=azlogin&ac=users", "uid", uid).getAsJsonObject("data").get(key).getAsString();
    }

    /**
     * The preferences file these tests read the logged-in user_id, pet_name and phoneNum from.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
    }

    /**
     * The view must be a TextView (an EditText qualifies), or the cast throws.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * performClick runs the listener synchronously, so local checks show their toast before this
     * returns; anything waiting on an HTTP reply needs waitFor.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void waitForToast(String text) {
        // ShadowToast.showedToast checks every toast shown so far, not only the latest, so a later
        // toast does not hide the one awaited.
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The next started screen of that class (passing over others, such as the permission request's). */
    static Intent next(Activity a, Class<?> expected) {
        // A one-element array so the lambda can store the match it finds.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Drains the queue of started intents; intents of other classes are consumed and
            // dropped, so a later call will not see them. If no match comes within waitFor's 30
            // seconds, the test fails.
            while ((next[0] = shadowOf(a).getNextStartedActivity()) != null) {
                // Compares class names via the intent's component, so each started intent is
                // expected to name one.
                if (expected.getName().equals(next[0].getComponent().getClassName())) return true;
            }
            return false;
        });
        return next[0];
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Robolectric does not launch a started intent by itself; building the activity from the
        // captured intent is what carries its extras to the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in through the login screen. */
    static void login(String user, String password) {
        // Goes through the real screen so the app stores the account in prefs() as it would for a
        // user; returns once the main screen's intent has been seen.
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.et_user, user);
        type(a, R.id.et_pass, password);
        click(a, R.id.btn_login);
        next(a, MainActivity.class);
    }

    /** The main screen's me tab, the permissions it asks for allowed. */
    static MainActivity meTab() {
        // Granted before setup so the main screen does not stop at a permission request on the way
        // to the tab.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.me);
        // The tab's content appears after the click has been processed, so this waits for its
        // real-name row instead of looking it up right away.
        waitFor(() -> main.findViewById(R.id.me_frag_realname) != null);
        return main;
    }

    /** Clicks a UserDataActivity row and starts the screen it opens. */
    static <T extends Activity> T openFromProfile(int row, Class<T> cls) {
        // Needs a logged-in account beforehand, as the profile screen works on the stored user.
        UserDataActivity profile = Robolectric.setupActivity(UserDataActivity.class);
        click(profile, row);
        // Which class the row opens can depend on the account (a phone-bound account gets
        // UnBindPhoneNumActivity), so the caller names the class it expects.
        return start(cls, next(profile, cls));
    }

    @Test
    public void loginRemembersTheAccountAndOpensTheMainScreen() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.et_user, "seller01");
        type(a, R.id.et_pass, "123456");
        ((CheckBox) a.findViewById(R.id.login_check)).setChecked(true);
        click(a, R.id.btn_login);
        next(a, MainActivity.class);
        // A successful login finishes the login screen as well as starting the main one.
        assertTrue(a.isFinishing());
        assertEquals("10001", prefs().getString("user_id", null));
        assertEquals("老玩家", prefs().getString("pet_name", null));
        assertEquals("13800000001", prefs().getString("phoneNum", null));

        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("seller01", text(again, R.id.et_user));
        assertEquals("123456", text(again, R.id.et_pass));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        // Empty fields are rejected before any request, so the latest toast can be read at once
        // without waiting.
        click(a, R.id.btn_login);
        assertEquals("账号或密码为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_user, "seller01");
        type(a, R.id.et_pass, "654321");
        click(a, R.id.btn_login);
        // A wrong password is refused by the backend, so this one needs waiting for.
        waitForToast("账号或密码错误");
        assertFalse(a.isFinishing());
        // A refused login leaves no user_id stored.
        assertNull(prefs().getString("user_id", null));
    }

    @Test
    public void guestLoginShowsTheNewAccountAndLogsInWithIt() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        // answer returns a Runnable that removes the override. Running it in finally keeps the
        // override from reaching the second click or later tests, even if the first part fails.
        Runnable restore = backend.answer("azregister.shiwan", null);
        try {
            click(a, R.id.guestlogin);
            waitForToast("登录失败,请稍后重试");
        } finally {
            restore.run();
        }
        click(a, R.id.guestlogin);
        // The dialog shows the account and password the backend created for the guest.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // matches must cover the whole message: "账号: g12\n密码: p34" gives group(1) "g12" and
        // group(2) "p34". The message is passed to assertTrue so a failure shows it.
        Matcher account = Pattern.compile("账号: (\\w+)\n密码: (\\w+)").matcher(message);
        assertTrue(message, account.matches());
        // The negative button is the one that goes on to log in with the shown account.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        next(a, MainActivity.class);
        // The default "" keeps a null out of the form if no uid was stored.
        assertEquals(account.group(1), userField(prefs().getString("user_id", ""), "user_name"));
    }

    @Test
    public void registrationByNameRefusesMismatchedPasswordsAndStoresTheNewUid() {
        AccountRgActivity a = Robolectric.setupActivity(AccountRgActivity.class);
        type(a, R.id.username, "newname03");
        type(a, R.id.password2, "abc123");
        type(a, R.id.reg_code, "abc124");
        click(a, R.id.btn_success);
        // The mismatch is caught on the screen, before any request.
        assertEquals("两次输入的密码不一致,请重试", ShadowToast.getTextOfLatestToast());
        type(a, R.id.reg_code, "abc123");
        click(a, R.id.btn_success);
        next(a, MainActivity.class);
        assertEquals("newname03", userField(prefs().getString("user_id", ""), "user_name"));

        // seller01 already exists on the backend, so this registration is refused there.
        AccountRgActivity taken = Robolectric.setupActivity(AccountRgActivity.class);
        type(taken, R.id.username, "seller01");
        type(taken, R.id.password2, "abc123");
        type(taken, R.id.reg_code, "abc123");
        click(taken, R.id.btn_success);
        waitForToast("用户名已存在");
    }

    @Test
    public void registrationByPhoneChecksTheCodeAndStoresTheNewUid() {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        type(a, R.id.login_username, "13900000004");
        type(a, R.id.reg_pawd, "abc123");
        // Submitting before any code was requested is refused on the screen, so "0" never reaches
        // the backend.
        type(a, R.id.reg_code, "0");
        click(a, R.id.btn_success);
        assertEquals("请重新获取验证码", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_yzm);
        // The submit button's text changing to its registration label marks that the phone check
        // has come back.
        waitFor(() -> text(a, R.id.btn_success).equals("注册&登录"));
        // The "0" still in the code field now reaches the backend, which refuses it.
        click(a, R.id.btn_success);
        waitForToast("验证码不正确");
        // The code the backend printed for this phone.
        type(a, R.id.reg_code, sms("13900000004"));
        click(a, R.id.btn_success);
        next(a, MainActivity.class);
        assertEquals("13900000004", userField(prefs().getString("user_id", ""), "mobile"));
    }

    @Test
    public void phoneRegistrationRefusesAUsedPhoneAndAWeakPassword() {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        type(a, R.id.login_username, "13800000001");
        click(a, R.id.btn_yzm);
        // A phone already in use makes the backend reply turn the submit button into a disabled
        // notice.
        waitFor(() -> text(a, R.id.btn_success).equals("该手机号已注册"));
        assertFalse(a.findViewById(R.id.btn_success).isEnabled());
        type(a, R.id.reg_code, "123456");
        type(a, R.id.reg_pawd, "abcdef");
        // performClick runs the listener even on a disabled view, so the local password rule is
        // still reached; "abcdef" fails it for having no digit.
        a.findViewById(R.id.btn_success).performClick();
        assertEquals("请输入正确密码（6-16位包含数字与字母）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retrievePasswordInThreeStepsThenLogInWithTheNewOne() {
        // Needs an account whose user name is this phone, so all three steps have something to
        // reset.
        String uid = newPhoneUser("13900000005");
        RetrievePwActivity a = Robolectric.setupActivity(RetrievePwActivity.class);
        type(a, R.id.retrieve_pw_1_et, "13900000005");
        click(a, R.id.retrieve_pw_next);
        // The first step hides itself and shows the second, which asks for the phone and a code.
        assertEquals(View.VISIBLE, a.findViewById(R.id.retrieve_pw_2).getVisibility());
        type(a, R.id.retrieve_pw_2_phone_et, "13900000005");
        click(a, R.id.retrieve_pw_2_getcode);
        waitForToast("验证码发送成功");
        type(a, R.id.retrieve_pw_2_code_et, sms("13900000005"));
        click(a, R.id.retrieve_pw_next);
        type(a, R.id.retrieve_pw_3_newpw_et, "xyz789");
        type(a, R.id.retrieve_pw_3_vepw_et, "xyz789");
        click(a, R.id.retrieve_pw_next);
        // The screen finishes only after the backend has accepted the reset.
        waitFor(a::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password must give the same uid, which proves the reset reached
        // this account.
        login("13900000005", "xyz789");
        assertEquals(uid, prefs().getString("user_id", null));
    }

    @Test
    public void retrievePasswordRefusesAnUnboundPhoneAndAWrongCode() {
        newPhoneUser("13900000055");
        RetrievePwActivity a = Robolectric.setupActivity(RetrievePwActivity.class);
        click(a, R.id.retrieve_pw_next);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.retrieve_pw_1_et, "13900000055");
        click(a, R.id.retrieve_pw_next);
        // This phone belongs to another account, so the backend refuses to send a code for this
        // user.
        type(a, R.id.retrieve_pw_2_phone_et, "13800000001");
        click(a, R.id.retrieve_pw_2_getcode);
        waitForToast("手机号未注册账号或手机号未绑定账号");
        type(a, R.id.retrieve_pw_2_phone_et, "13900000055");
        click(a, R.id.retrieve_pw_2_getcode);
        waitForToast("验证码发送成功");
        type(a, R.id.retrieve_pw_2_code_et, "0");
        // A wrong code does not stop the second step; it is first refused after the new password
        // is submitted.
        click(a, R.id.retrieve_pw_next);
        type(a, R.id.retrieve_pw_3_newpw_et, "xyz");
        type(a, R.id.retrieve_pw_3_vepw_et, "xyz");
        click(a, R.id.retrieve_pw_next);
        // A password under six characters is refused on the screen, so the backend is not asked.
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.retrieve_pw_3_newpw_et, "xyz789");
        type(a, R.id.retrieve_pw_3_vepw_et, "xyz789");
        click(a, R.id.retrieve_pw_next);
        waitForToast("验证码不正确");
        assertFalse(a.isFinishing());
    }

    @Test
    public void changePasswordFromTheProfile() {
        // A fresh account, so changing its password does not disturb logins in other tests.
        newUser("pwuser06");
        login("pwuser06", "abc123");
        ModifPasswordActivity a = openFromProfile(R.id.user_data_change_password, ModifPasswordActivity.class);
        type(a, R.id.old_pw, "abc123");
        type(a, R.id.new_pw, "xyz789");
        type(a, R.id.ve_pw, "xyz789");
        click(a, R.id.mp_commit);
        waitFor(a::isFinishing);
        // login waits for the main screen, so this fails if the new password was not stored.
        login("pwuser06", "xyz789");
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordAndAMismatch() {
        newUser("pwuser66");
        login("pwuser66", "abc123");
        ModifPasswordActivity a = openFromProfile(R.id.user_data_change_password, ModifPasswordActivity.class);
        // The checks run in order: new password length, then the repeat, both on the screen, and
        // only then the old password at the backend; each step changes just enough to reach the
        // next.
        type(a, R.id.old_pw, "abc12");
        type(a, R.id.new_pw, "xyz");
        click(a, R.id.mp_commit);
        assertEquals("新密码不能少于六位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.new_pw, "xyz789");
        type(a, R.id.ve_pw, "xyz788");
        click(a, R.id.mp_commit);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ve_pw, "xyz789");
        click(a, R.id.mp_commit);
        waitForToast("原密码错误");
        assertFalse(a.isFinishing());
    }

    @Test
    public void bindAPhoneThenTheSuccessScreenLogsIn() {
        String uid = newUser("bind07");
        login("bind07", "abc123");
        BindPhoneNumActivity a = openFromProfile(R.id.user_data_bind_phone, BindPhoneNumActivity.class);
        // An account without a phone opens the binding screen with type "2".
        assertEquals("2", a.getIntent().getStringExtra("type"));
        type(a, R.id.bind_phone_phone, "13900000007");
        click(a, R.id.bind_phone_code);
        // The code button's text turning to one that starts with "(" marks that the send request
        // has come back, so the SMS line is there.
        waitFor(() -> text(a, R.id.bind_phone_code).startsWith("("));
        type(a, R.id.bind_phone_code_et, sms("13900000007"));
        click(a, R.id.bind_phone_done);
        BindPhoneNumberSuccessActivity done = start(BindPhoneNumberSuccessActivity.class,
                next(a, BindPhoneNumberSuccessActivity.class));
        assertEquals("13900000007", text(done, R.id.phonenumber));
        // Binding keeps the stored uid unchanged.
        assertEquals(uid, prefs().getString("user_id", null));
        assertEquals("13900000007", userField(uid, "mobile"));
        // The success screen goes on to the main screen by itself.
        next(done, MainActivity.class);
    }

    @Test
    public void unbindVerifiesTheOldPhoneThenOpensBinding() {
        // An account that already has a phone, so the profile row opens UnBindPhoneNumActivity
        // instead of the binding screen.
        String uid = newPhoneUser("13900000008");
        login("13900000008", "abc123");
        UnBindPhoneNumActivity a = openFromProfile(R.id.user_data_bind_phone, UnBindPhoneNumActivity.class);
        assertEquals("验证手机号", text(a, R.id.titlebar_title));
        assertEquals("", text(a, R.id.titlebar_Title));
        click(a, R.id.bind_phone_code);
        waitFor(() -> text(a, R.id.bind_phone_code).startsWith("("));
        // No phone is typed here; the screen sends the code to the account's own phone.
        type(a, R.id.bind_phone_code_et, "0");
        click(a, R.id.bind_phone_done);
        waitForToast("验证码不正确");
        type(a, R.id.bind_phone_code_et, sms("13900000008"));
        click(a, R.id.bind_phone_done);
        // A verified old phone leads to the binding screen with type "1".
        assertEquals("1", next(a, BindPhoneNumActivity.class).getStringExtra("type"));
        // The old number is already gone from the backend record at this point, before any new one
        // is bound.
        assertEquals("", userField(uid, "mobile"));
    }

    @Test
    public void bindingRefusesAPhoneOfAnotherAccountAndAWrongCode() {
        newUser("bind77");
        login("bind77", "abc123");
        BindPhoneNumActivity a = openFromProfile(R.id.user_data_bind_phone, BindPhoneNumActivity.class);
        // This phone belongs to seller01, so the backend reply disables the done button and shows
        // a notice on it.
        type(a, R.id.bind_phone_phone, "13800000001");
        click(a, R.id.bind_phone_code);
        waitFor(() -> text(a, R.id.bind_phone_done).equals("该手机号已绑定其他账号"));
        assertFalse(a.findViewById(R.id.bind_phone_done).isEnabled());
        type(a, R.id.bind_phone_phone, "13900000077");
        click(a, R.id.bind_phone_code);
        waitFor(() -> text(a, R.id.bind_phone_code).startsWith("("));
        type(a, R.id.bind_phone_code_et, "0");
        click(a, R.id.bind_phone_done);
        waitForToast("验证码不正确");
        assertFalse(a.isFinishing());
    }

    @Test
    public void realNameFromTheMeTabThenTheMeTabRefusesASecondOne() {
        // A fresh account, since real-name status can be set only once.
        newUser("real09");
        login("real09", "abc123");
        MainActivity main = meTab();
        click(main, R.id.me_frag_realname);
        RealNameActivity a = start(RealNameActivity.class, next(main, RealNameActivity.class));
        type(a, R.id.real_name, "张三");
        // Sixteen characters fail the ID format check; the eighteen-character number below passes
        // it.
        type(a, R.id.id_card, "1101011990030712");
        click(a, R.id.commit);
        waitForToast("身份证号码格式错误");
        assertFalse(a.isFinishing());
        type(a, R.id.id_card, "11010119900307123X");
        click(a, R.id.commit);
        waitFor(a::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());

        // The tab refuses a second verification for the same account, which is why the test uses a
        // fresh one.
        click(main, R.id.me_frag_realname);
        waitForToast("您已认证，请勿重复认证");
        UserDataActivity profile = Robolectric.setupActivity(UserDataActivity.class);
        // The profile screen loads the verified name from the backend, hence the wait.
        waitFor(() -> text(profile, R.id.real_name).equals("张三"));
    }

    @Test
    public void profileChangesShowOnReload() {
        String uid = newUser("prof10");
        login("prof10", "abc123");
        UserDataActivity u = Robolectric.setupActivity(UserDataActivity.class);
        // A new account's pet name starts out as "游客".
        waitFor(() -> text(u, R.id.user_data_pet_name).equals("游客"));

        click(u, R.id.user_data_change_name);
        ChangeNameActivity name = start(ChangeNameActivity.class, next(u, ChangeNameActivity.class));
        // Done with an empty name shows the failure text and leaves the screen open.
        click(name, R.id.change_name_done);
        waitForToast(name.getString(R.string.change_name_failure));
        type(name, R.id.user_data_name, "小明");
        click(name, R.id.change_name_done);
        waitFor(name::isFinishing);

        click(u, R.id.user_data_gender_select);
        // The gender chooser is a PopupWindow, so it is found through the application shadow, not
        // as a dialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.gender_woman).performClick();
        popup.getContentView().findViewById(R.id.gender_ok).performClick();
        waitFor(() -> text(u, R.id.user_data_gender).equals("女"));

        click(u, R.id.user_data_birthday_select);
        // Pressing done without changes accepts the picker's start value, which is today's date.
        pickerDone(u);
        // %tF formats as year-month-day with dashes, the form the birthday row shows.
        String today = String.format(Locale.getDefault(), "%tF", Calendar.getInstance());
        waitFor(() -> text(u, R.id.user_data_birthday).equals(today));

        click(u, R.id.user_data_city_select);
        pickerDone(u);
        assertEquals("北京市北京市东城区", text(u, R.id.user_data_city));
        // The row shows province, city and district joined, while the backend's city field holds
        // the value without the leading province; the save is asynchronous, hence the wait.
        waitFor(() -> userField(uid, "city").equals("北京市东城区"));

        click(u, R.id.rl_change_ava);
        // Item 1 of the avatar dialog; once handled, the face field holds a base64 JPEG data URL.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> userField(uid, "face").startsWith("data:image/jpeg;base64,"));

        // A new profile screen reads everything back from the backend, so the asserts below check
        // stored values, not leftovers on the old screen.
        UserDataActivity reload = Robolectric.setupActivity(UserDataActivity.class);
        waitFor(() -> text(reload, R.id.user_data_pet_name).equals("小明"));
        // Looking the name up inside the change-name row checks that the right view shows it.
        assertEquals("小明", ((TextView) reload.findViewById(R.id.user_data_change_name)
                .findViewById(R.id.user_data_pet_name)).getText().toString());
        assertEquals("女", text(reload, R.id.user_data_gender));
        assertEquals(today, text(reload, R.id.user_data_birthday));
        assertEquals("北京市北京市东城区", text(reload, R.id.user_data_city));
    }

    /** Presses done on the picker dialog that UserDataActivity shows. */
    static void pickerDone(Activity a) {
        // Runs pending fragment work so the DialogFragment tagged "dialog" is attached before the
        // lookup, and again after the click so its dismissal is applied before the caller goes on.
        a.getFragmentManager().executePendingTransactions();
        ((DialogFragment) a.getFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.done)
                .performClick();
        a.getFragmentManager().executePendingTransactions();
    }

    @Test
    public void meTabOpensTheAntiAddictionAndAntiFraudNotices() {
        // No login is needed to open these two notices.
        MainActivity main = meTab();
        click(main, R.id.me_frag_anti_addiction);
        AntiAddictionActivity addiction = start(AntiAddictionActivity.class, next(main, AntiAddictionActivity.class));
        assertEquals("防沉迷系统说明", text(addiction, R.id.titlebar_Title));
        click(main, R.id.me_frag_anti_fraud);
        // Both notices use the same activity class; the title tells them apart.
        AntiAddictionActivity fraud = start(AntiAddictionActivity.class, next(main, AntiAddictionActivity.class));
        assertEquals("防诈骗声明", text(fraud, R.id.titlebar_Title));
    }
}
