/*
 * Drives the account screens end to end under Robolectric against the inherited test server. Each
 * test builds or starts real activities, types into their fields and taps buttons, then waits for
 * toasts, stored session values and the next started activity. Helpers at the end wrap these
 * steps: tap spaces repeat taps on one view, and captchaOf and smsCode read the codes the server
 * issued. WeChat is played by installing a package under its name and signature, then sending the
 * SDK's response message to the app's entry activity.
 */
package com.zennevik.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zennevik.life.activity.basic.*;
import com.zennevik.life.activity.user.EditNicknameActivity;
import com.zennevik.life.entity.PicCode;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.widget.popup.ConsumerProtocolPopup;
import com.zennevik.life.widget.popup.LoginTypePopup;
import com.zennevik.life.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;


/**
 * Account jobs from the app's start: password login, register, forgotten password, WeChat login
 * (the test plays WeChat), change of the bound phone, settings, logout, an expired token and the
 * protocol popup on the first visit to the Mine tab.
 */
public class AccountTest extends AppTestBase {

    /**
     * Logs in through an entry of the Mine tab that needs a session. The same fragment instance
     * must then show the new user's name and id, so the tab refreshes in place.
     */
    @Test
    public void loginFromAGatedMineEntryStoresTheSessionAndShowsTheUser() {
        MainActivity main = startApp();
        Fragment mine = clickTab(main, 4);
        assertEquals("登录/注册", text(mine.getView(), R.id.tv_name));
        LoginActivity login = openLogin(main, mine);
        loginWith(login, "13800000002", "123456");
        // The login screen's finishing is awaited before checking which activity it started.
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
        assertFalse(SPHelper.getStringSF("token").isEmpty());
        assertEquals("小仙二号", text(mine.getView(), R.id.tv_name));
        assertEquals("ID:10002", text(mine.getView(), R.id.tv_id));
    }

    @Test
    public void loginShowsWhatIsWrongAndStaysOpen() {
        // Built alone, without Main. The three checks run in order: empty phone, empty password,
        // then a wrong password. None of them stores a user, closes the screen or starts another
        // one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.btn_login);
        see("请输入手机号");
        type(login, R.id.et_phone, " 13800000002 ");
        tap(login, R.id.btn_login);
        see("请输入密码");
        type(login, R.id.et_pw, "wrong");
        tap(login, R.id.btn_login);
        see("密码错误");
        assertFalse(login.isFinishing());
        assertNull(SPHelper.getUserInfo());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerWithCaptchaSmsCodeAndInviteCodeLogsTheNewUserIn() {
        MainActivity main = startApp();
        Fragment mine = clickTab(main, 4);
        LoginActivity login = openLogin(main, mine);
        tap(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.et_phone, "13900000009");
        // The captcha must be solved before the SMS code can be requested.
        type(reg, R.id.et_pic_code, captchaOf(reg));
        tap(reg, R.id.tv_get_code);
        // The button turns into a countdown once the code is sent. Waiting for that label means
        // the server holds the code before it is read below.
        waitUntil(() -> shown(reg, R.id.tv_get_code).startsWith("重新发送"));
        type(reg, R.id.et_pw, "abc123");
        type(reg, R.id.et_pw_2, "abc123");
        type(reg, R.id.et_code, server.lastSmsCode("13900000009"));
        type(reg, R.id.et_invite_code, "10001");
        tap(reg, R.id.iv_protocol);
        tap(reg, R.id.btn);
        waitUntil(reg::isFinishing);
        next(reg, MainActivity.class);
        // Finishing the register screen also closes the login screen beneath it.
        assertTrue(login.isFinishing());
        String mineText = screenText(mine.getView());
        assertTrue(mineText, mineText.contains("用户0009") && mineText.contains("小仙会员"));
        // After the 60-second countdown the button shows its idle label again.
        idleFor(60000);
        assertEquals("重新获取", shown(reg, R.id.tv_get_code));
    }

    @Test
    public void registerChecksCaptchaPasswordsConsentAndSmsCode() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_phone, "13900000009");
        tap(reg, R.id.tv_get_code);
        see("请输入图形验证码");
        // Called only to record the current captcha id, so the later call after tapping the
        // picture waits for a new captcha.
        captchaOf(reg);
        // A wrong captcha. No SMS is sent, so the button keeps its idle label.
        type(reg, R.id.et_pic_code, "0000");
        tap(reg, R.id.tv_get_code);
        see("图形验证码错误");
        assertEquals("重新获取", shown(reg, R.id.tv_get_code));
        // a captcha counts once: tapping the picture fetches a new one
        tap(reg, R.id.iv_pic_code);
        type(reg, R.id.et_pic_code, captchaOf(reg));
        String sms = smsCode(reg, "13900000009");
        type(reg, R.id.et_pw, "abc123");
        type(reg, R.id.et_pw_2, "abc124");
        // The SMS code gets one extra digit so it is wrong. The password and consent checks are
        // therefore reached first, and the code check last.
        type(reg, R.id.et_code, sms + "0");
        tap(reg, R.id.btn);
        see("两次输入的密码不一致");
        type(reg, R.id.et_pw_2, "abc123");
        tap(reg, R.id.btn);
        see("请先阅读并同意用户协议和隐私政策");
        tap(reg, R.id.iv_protocol);
        tap(reg, R.id.btn);
        see("验证码错误");
        assertFalse(reg.isFinishing());
        assertNull(SPHelper.getUserInfo());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeAndTheNewOneLogsIn() {
        MainActivity main = startApp();
        LoginActivity login = openLogin(main, clickTab(main, 4));
        tap(login, R.id.tv_forget_pw);
        ForgetPwActivity forget = next(login, ForgetPwActivity.class);
        type(forget, R.id.et_phone, "13800000002");
        type(forget, R.id.et_code, smsCode(forget, "13800000002"));
        tap(forget, R.id.btn);
        waitUntil(forget::isFinishing);
        ResetPwActivity reset = next(forget, ResetPwActivity.class);
        type(reset, R.id.et_pw, "newpw1");
        type(reset, R.id.et_pw_2, "newpw1");
        tap(reset, R.id.btn);
        waitUntil(reset::isFinishing);

        // The old password must now fail and the new one succeed, which shows the reset reached
        // the server.
        loginWith(login, "13800000002", "123456");
        see("密码错误");
        loginWith(login, "13800000002", "newpw1");
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
        assertEquals("13800000002", SPHelper.getUserInfo().mobile);
    }

    @Test
    public void forgottenPasswordChecksNumberCodeAndRepeat() {
        // The unregistered number is refused when a code is requested; a short code is refused
        // when the form is submitted.
        ForgetPwActivity forget = Robolectric.buildActivity(ForgetPwActivity.class).setup().get();
        type(forget, R.id.et_phone, "13900000000");
        tap(forget, R.id.tv_get_code);
        see("该手机号未注册");
        assertEquals("重新获取", shown(forget, R.id.tv_get_code));
        type(forget, R.id.et_phone, "13800000002");
        tap(forget, R.id.btn);
        see("请输入验证码");
        type(forget, R.id.et_code, "123");
        tap(forget, R.id.btn);
        see("验证码错误");
        assertFalse(forget.isFinishing());

        // Opened with a reset token the server never issued, so only the matching-password check
        // passes.
        ResetPwActivity reset = Robolectric.buildActivity(ResetPwActivity.class,
                ResetPwActivity.actionToActivity(forget, "forged")).setup().get();
        type(reset, R.id.et_pw, "newpw1");
        type(reset, R.id.et_pw_2, "newpw2");
        tap(reset, R.id.btn);
        see("两次输入的密码不一致");
        type(reset, R.id.et_pw_2, "newpw1");
        tap(reset, R.id.btn);
        see("重置凭证无效，请重新验证手机号");
        assertFalse(reset.isFinishing());
    }

    @Test
    public void weChatLoginOfABoundAccount() throws Exception {
        installWeChat();
        MainActivity main = startApp();
        Fragment mine = clickTab(main, 4);
        LoginActivity login = openLogin(main, mine);
        tap(login, R.id.iv_login_by_wechat);
        // The SDK starts WeChat's package with an auth request whose scope is carried as an extra.
        Intent toWeChat = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));

        // The entry activity hands the reply on and finishes at once; the login then completes.
        assertTrue(weChatAnswers(0, "wxcode_a").isFinishing());
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
        assertEquals("小仙会员", text(mine.getView(), R.id.tv_name));
    }

    @Test
    public void unboundWeChatIsBoundToAnExistingAccountOrTakenToRegister() throws Exception {
        installWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An unknown code stands for an unbound WeChat, so a popup offers to register or to log in
        // and bind.
        weChatAnswers(0, "wxcode_new");
        View popup = waitForPopup(login, LoginTypePopup.class);
        assertTrue(screenText(popup).contains("该微信尚未绑定账号"));
        assertNull(SPHelper.getUserInfo());
        popup.findViewById(R.id.tv_register).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        // The register screen receives an extra that ties the registration to this WeChat reply,
        // and the popup is gone.
        assertEquals("wx_wxcode_new", toRegister.getStringExtra("wechat"));
        assertNull(popup.getParent());

        // A second reply with the same code brings the popup back; this time login leads to the
        // bind screen.
        weChatAnswers(0, "wxcode_new");
        waitForPopup(login, LoginTypePopup.class).findViewById(R.id.tv_login).performClick();
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        loginWith(bind, "13800000002", "123456");
        waitUntil(bind::isFinishing);
        next(bind, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("13800000002", SPHelper.getUserInfo().mobile);
        // weixin 1 marks the stored user as bound to WeChat.
        assertEquals(1, SPHelper.getUserInfo().weixin);
    }

    @Test
    public void weChatMissingCancelledOrDeniedLogsNobodyIn() throws Exception {
        // Without the WeChat package installed, nothing is started and a toast says so.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.iv_login_by_wechat);
        see("您还未安装微信客户端");
        assertNull(shadowOf(app()).getNextStartedActivity());

        installWeChat();
        // The codes -2 and -4 are the SDK's cancel and deny. The entry activity still finishes,
        // and each case has its own toast.
        assertTrue(weChatAnswers(-2, null).isFinishing());
        see("授权被取消");
        weChatAnswers(-4, null);
        see("授权被拒绝");
        // Idles briefly so that a late start of another screen would still be caught.
        idleFor(500);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(SPHelper.getUserInfo());
    }

    @Test
    public void changeThePhoneInTwoStepsReloadsTheUser() throws Exception {
        loginAs("13800000001");
        SettingActivity setting = openSettings(startApp());
        assertEquals("更改绑定", shown(setting, R.id.tv_bind_pbone));
        tap(setting, R.id.ll_bind_phone);
        ChangePhoneStep1Activity step1 = next(setting, ChangePhoneStep1Activity.class);
        // Step 1 shows the bound number masked by RegexUtil.phoneNoHide.
        assertEquals("138****0001", shown(step1, R.id.et_phone));
        type(step1, R.id.et_code, smsCode(step1, "13800000001"));
        tap(step1, R.id.btn);
        waitUntil(step1::isFinishing);

        ChangePhoneStep2Activity step2 = next(step1, ChangePhoneStep2Activity.class);
        type(step2, R.id.et_phone, "13900000077");
        type(step2, R.id.et_code, smsCode(step2, "13900000077"));
        tap(step2, R.id.btn);
        waitUntil(step2::isFinishing);
        see("绑定成功");
        // The stored user is reloaded after binding without blocking, so the new mobile is
        // awaited.
        waitUntil(() -> "13900000077".equals(SPHelper.getUserInfo().mobile));
    }

    @Test
    public void changePhoneChecksTheCodeAndANumberInUse() throws Exception {
        loginAs("13800000001");
        // With no SMS requested, both an empty code and a wrong code keep step 1 open.
        ChangePhoneStep1Activity step1 = Robolectric.buildActivity(ChangePhoneStep1Activity.class).setup().get();
        tap(step1, R.id.btn);
        see("请输入验证码");
        type(step1, R.id.et_code, "000");
        tap(step1, R.id.btn);
        see("验证码错误");
        assertFalse(step1.isFinishing());

        ChangePhoneStep2Activity step2 = Robolectric.buildActivity(ChangePhoneStep2Activity.class,
                ChangePhoneStep2Activity.actionToActivity(step1, "nokey")).setup().get();
        type(step2, R.id.et_phone, "13800000002");
        tap(step2, R.id.tv_get_code);
        see("该手机号已被其他账号绑定");
        assertEquals("重新获取", shown(step2, R.id.tv_get_code));
        type(step2, R.id.et_code, "123456");
        tap(step2, R.id.btn);
        see("验证已过期，请重新验证原手机号");
        assertFalse(step2.isFinishing());

        // without a stored user there is no number to verify
        SPHelper.saveUserInfo(null);
        // With no stored user, step 1 finishes right after setup.
        assertTrue(Robolectric.buildActivity(ChangePhoneStep1Activity.class).setup().get().isFinishing());
    }

    @Test
    public void settingsChangeNicknameAndAvatar() throws Exception {
        loginAs("13800000001");
        MainActivity main = startApp();
        SettingActivity setting = openSettings(main);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mine");
        assertEquals("小仙会员", shown(setting, R.id.tv_nickname));
        assertEquals("已绑定", shown(setting, R.id.tv_bind_wechat));

        tap(setting, R.id.ll_nickname);
        EditNicknameActivity edit = next(setting, EditNicknameActivity.class);
        assertEquals("小仙会员", shown(edit, R.id.et_nickname));
        type(edit, R.id.et_nickname, " 新的昵称 ");
        tap(edit, R.id.btn);
        waitUntil(edit::isFinishing);
        // The new nickname is trimmed and appears both on the settings screen and in the Mine
        // fragment.
        assertEquals("新的昵称", shown(setting, R.id.tv_nickname));
        assertEquals("新的昵称", text(mine.getView(), R.id.tv_name));

        tap(setting, R.id.ll_head);
        // Tapping the avatar starts an activity of the picture selector library. Its result is
        // simulated below.
        String gallery = shadowOf(setting).getNextStartedActivity().getComponent().getClassName();
        assertTrue(gallery, gallery.startsWith("com.luck.picture.lib."));
        // the picker hands the cropped, compressed picture to the app's callback
        File picture = new File(setting.getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        // Calls the library's static result listener directly, as the picker would after cropping
        // and compressing.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The upload goes to the test server, and the stored head_pic becomes a URL of that
        // server. The nickname set earlier must survive the reload.
        waitUntil(() -> SPHelper.getUserInfo().head_pic.startsWith(serverUrl() + "/files/upload_"));
        assertEquals("新的昵称", SPHelper.getUserInfo().nickname);
    }

    @Test
    public void settingsCacheVersionUpdateAndLanguage() throws Exception {
        loginAs("13800000002");
        MainActivity main = startApp();
        // Writes 20 KB to the cache dir so the shown cache size is above 0K before clearing.
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[20 * 1024]);
        }
        SettingActivity setting = openSettings(main);
        assertEquals("1.0.0", shown(setting, R.id.tv_version));
        assertEquals("未绑定", shown(setting, R.id.tv_bind_wechat));
        assertNotEquals("0K", shown(setting, R.id.tv_cache));
        tap(setting, R.id.ll_cache);
        tapText(setting, "确定");
        assertEquals("0K", shown(setting, R.id.tv_cache));
        assertFalse(junk.exists());

        // The first check finds no newer version.
        tap(setting, R.id.ll_check_update);
        see("当前已为最新版本");
        // the download manager is a singleton holding the first app it saw; this test's app is new
        Field instance = Class.forName("com.azhon.appupdate.manager.DownloadManager").getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The property makes the test server report version code 99 for this check only. finally
        // removes it so later tests see the default.
        System.setProperty("shopserver.verCode", "99");
        try {
            tap(setting, R.id.ll_check_update);
            waitUntil(() -> findText(setting.getWindow().getDecorView(), "检查到新版本(v99.0)") != null);
            tapText(setting, "立即更新");
            File apk = new File(app().getExternalFilesDir(null), "好物v99.0.apk");
            // The download is awaited until the APK file in the app's external files dir has
            // content.
            waitUntil(() -> apk.length() > 0);
        } finally {
            System.clearProperty("shopserver.verCode");
        }

        tap(setting, R.id.ll_language);
        // The language row is found by its text, and the click goes to its nearest ancestor that
        // has a click listener.
        View row = findText(setting.getWindow().getDecorView(), "中文");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idleFor(100);
        // After a choice the list closes, so findText, which skips invisible views, no longer
        // finds the text.
        assertNull(findText(setting.getWindow().getDecorView(), "中文"));
    }

    @Test
    public void logoutClearsTheSessionEverywhere() throws Exception {
        loginAs("13800000001");
        MainActivity main = startApp();
        SettingActivity setting = openSettings(main);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mine");
        // Logout asks for confirmation. Afterwards the user and token are cleared, and both
        // settings and Mine show the logged-out state.
        tap(setting, R.id.btn_logout);
        tapText(setting, "确定");
        assertNull(SPHelper.getUserInfo());
        assertEquals("", SPHelper.getStringSF("token"));
        assertEquals("登录/注册", text(mine.getView(), R.id.tv_name));
        assertEquals(View.GONE, setting.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.ll_userinfo).getVisibility());
        // Without a session, the balance entry must lead to login.
        mine.getView().findViewById(R.id.ll_balance).performClick();
        next(main, LoginActivity.class);
    }

    @Test
    public void anExpiredTokenOpensTheLoginScreen() throws Exception {
        loginAs("13800000001");
        // The stored user's token is swapped for one the server rejects. Main's startup reload
        // must then clear the session and open login.
        SPHelper.setStringSF("token", "expired");
        MainActivity main = startApp();
        waitUntil(() -> SPHelper.getUserInfo() == null);
        see("登录已失效，请重新登录");
        assertEquals("", SPHelper.getStringSF("token"));
        next(main, LoginActivity.class);
    }

    @Test
    public void firstMineVisitAsksForTheProtocolUntilAgreed() {
        MainActivity main = startApp();
        // Reset after startApp, so the first visit to Mine finds no stored consent.
        SPHelper.setBooleanSF("isAgreeProtocol", false);
        clickTab(main, 4);
        View popup = waitForPopup(main, ConsumerProtocolPopup.class);
        assertTrue(screenText(popup).contains("《隐私政策》"));
        popup.findViewById(R.id.tv_agree).performClick();
        assertTrue(SPHelper.getBooleanSF("isAgreeProtocol", false));
        assertNull(popup.getParent());
        // Switching away and back must not show the popup again once consent is stored.
        clickTab(main, 0);
        clickTab(main, 4);
        assertNull(popupIn(main, ConsumerProtocolPopup.class));
    }

    // ---- helpers ----

    private static final Map<View, Long> LAST_TAP = new WeakHashMap<>();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Waits until the most recent toast has exactly this text.
     */
    private static void see(String toast) {
        waitUntil(() -> toast.equals(lastToast()));
    }

    private static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * This entry needs a session, so a logged-out tap opens the login screen.
     */
    private static LoginActivity openLogin(MainActivity main, Fragment mine) {
        mine.getView().findViewById(R.id.ll_integral).performClick();
        return next(main, LoginActivity.class);
    }

    /**
     * Main reloads the stored user from the server at start; that answer, handled late, would
     * bring back a logged-out user or an old nickname. So it is awaited first.
     */
    private static SettingActivity openSettings(MainActivity main) {
        answered("/api/User/getUserInfo");
        Fragment mine = clickTab(main, 4);
        // The placeholder name here would mean the stored session was lost before settings opened.
        assertNotEquals("登录/注册", text(mine.getView(), R.id.tv_name));
        mine.getView().findViewById(R.id.iv_setting).performClick();
        return next(main, SettingActivity.class);
    }

    /** Login and BindPhone share the ids of phone and password; their buttons differ. */
    private static void loginWith(Activity a, String phone, String pw) {
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pw, pw);
        tap(a, a instanceof LoginActivity ? R.id.btn_login : R.id.btn);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Taps a view. The app drops a tap on the same view within a second (wall clock), so wait. */
    private static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        Long last = LAST_TAP.get(v);
        // Sleeps in real time because the app's check reads System.currentTimeMillis. The extra 50
        // ms clears its strict > 1000 check: with the last tap at 10000 and now at 10300, it
        // sleeps 750 ms and taps at 11050.
        long wait = last == null ? 0 : last + 1050 - System.currentTimeMillis();
        try {
            Thread.sleep(Math.max(0, wait));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        // Recorded after the click, so the next wait counts from this tap.
        LAST_TAP.put(v, System.currentTimeMillis());
        // Gives queued work on the main thread time to run, so the click's effects are visible.
        idleFor(100);
    }

    /** Taps "get code" and reads the SMS the server sent. */
    private String smsCode(Activity a, String phone) {
        tap(a, R.id.tv_get_code);
        // The code is read from the server's record for the number; it stays null until the
        // request arrives.
        waitUntil(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    private static void tapText(Activity a, String s) {
        findText(a.getWindow().getDecorView(), s).performClick();
        idleFor(100);
    }

    /**
     * Depth-first search for a visible TextView whose text equals s. Hidden subtrees are skipped
     * whole, and null means nothing matched.
     */
    private static TextView findText(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) v).getChildAt(i), s);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View popupIn(Activity a, Class<?> type) {
        // Only direct children of the content view are checked, which is where these popups are
        // looked for.
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    private static View waitForPopup(Activity a, Class<?> type) {
        waitUntil(() -> popupIn(a, type) != null);
        return popupIn(a, type);
    }

    /**
     * Unique id of the last captcha read, so captchaOf can tell a refreshed captcha from the old
     * one.
     */
    private String shownCaptchaId;

    /**
     * The text of the captcha picture the register screen shows (the server still holds it). A
     * wrong try leaves the old captcha valid, so after a tap on the picture this waits for the new one.
     */
    private String captchaOf(RegisterActivity reg) {
        String[] text = new String[1];
        waitUntil(() -> {
            try {
                // picCode is a private field of the register screen and is read by reflection. It
                // is null until the screen's captcha request returns.
                Field f = RegisterActivity.class.getDeclaredField("picCode");
                f.setAccessible(true);
                PicCode pic = (PicCode) f.get(reg);
                if (pic == null || pic.unique_id.equals(shownCaptchaId)) {
                    return false;
                }
                // Stays null while the server has no text for that id, which keeps the wait going.
                text[0] = server.captchaText(pic.unique_id);
                shownCaptchaId = pic.unique_id;
                return text[0] != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return text[0];
    }

    /** Installs the WeChat app, signed as the SDK checks it. */
    private static void installWeChat() throws Exception {
        // The signature the SDK compares against is read from the SDK itself, so the fake package
        // passes its check.
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) f.get(null))};
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    /**
     * WeChat answers the auth request: a SendAuth.Resp sent from WeChat's package through the
     * SDK's message channel to the app's wxapi.WXEntryActivity, which Android then starts.
     */
    private static WXEntryActivity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // The message must appear to come from WeChat's package, so the sending context reports
        // that package name.
        assertTrue(MMessageActV2.send(new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        // Robolectric only records started activities, so the delivered Intent is taken here and
        // the entry activity is built from it.
        Intent delivered = shadowOf(app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), delivered.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, delivered).setup().get();
        idleFor(100);
        return entry;
    }
}
