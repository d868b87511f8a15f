/*
 * Robolectric tests that drive the app's message centre, help and online-service screens, content
 * pages, feedback, health steward, entertainment tab, push receiver, start-up update, SOAP client
 * and splash screen against the test server. Most tests log in with loginAs, start MainActivity
 * with startApp, and tap real views. They follow each launched screen with next, and wait for
 * asynchronous answers with waitUntil or idleFor before asserting on screen text, toasts, SPHelper
 * preferences or the server's console output. State shared with later tests is restored at the
 * end: system properties are cleared in finally blocks, System.out is put back, and Logger
 * adapters are removed. The private helpers find views by walking the view tree, by type or by
 * exact visible text.
 */
package com.zennevik.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zennevik.life.activity.basic.AboutActivity;
import com.zennevik.life.activity.basic.ArticleDetailActivity;
import com.zennevik.life.activity.basic.ConsumerProtocolActivity;
import com.zennevik.life.activity.basic.FeedbackActivity;
import com.zennevik.life.activity.basic.GameWebViewActivity;
import com.zennevik.life.activity.basic.HealthStewardActivity;
import com.zennevik.life.activity.basic.LoginActivity;
import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.basic.MessageCenterActivity;
import com.zennevik.life.activity.basic.MessageDetailActivity;
import com.zennevik.life.activity.basic.OnlineServiceActivity;
import com.zennevik.life.activity.basic.SinglePageDetailActivity;
import com.zennevik.life.activity.basic.SplashActivity;
import com.zennevik.life.activity.basic.UserGuideActivity;
import com.zennevik.life.activity.basic.WebViewActivity;
import com.zennevik.life.activity.mall.GoodsDetailActivity;
import com.zennevik.life.activity.mall.OrderDetailActivity;
import com.zennevik.life.activity.user.MineDistributionActivity;
import com.zennevik.life.activity.user.MineTeamActivity;
import com.zennevik.life.activity.user.MoreRewardActivity;
import com.zennevik.life.activity.user.VipPrivilegeActivity;
import com.zennevik.life.adapter.QuestionAdapter;
import com.zennevik.life.push.JPushReceiver;
import com.zennevik.life.utils.AppUtils;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.WebServiceUtils;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

import org.junit.Test;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import cn.jpush.android.api.JPushMessage;

/**
 * Message centre, help and online service, pages, health steward, entertainment tab, push, the
 * update at start, the SOAP web service and the splash ad path.
 */
public class MiscTest extends AppTestBase {

    @Test
    public void messageCentrePagesAndOpensEachMessageByType() throws Exception {
        // openMessageCentre logs this user in first, so the list shows only that user's messages.
        MessageCenterActivity centre = openMessageCentre("13800000001");
        RecyclerView rv = centre.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds 10 rows, so the adapter's data size is the signal that page 1 has
        // arrived.
        waitUntil(() -> adapter.getData().size() == 10);
        // reaching the end loads page 2: the last 2 of user A's 12 messages
        rv.scrollToPosition(10);
        // A size of 12 rather than 2 shows that page 2 was appended after page 1 and did not
        // replace it.
        waitUntil(() -> adapter.getData().size() == 12);
        rv.scrollToPosition(11);
        // Gives the RecyclerView time to bind the row scrolled into view before its text is read.
        idleFor(100);
        assertTrue(screenText(rv), screenText(rv).contains("娱乐奖励"));
        // The expected screen for each adapter position, in the order of the seeded messages;
        // screens[i] is checked against the Intent from tapping row i.
        Class<?>[] screens = {MessageDetailActivity.class, OrderDetailActivity.class, VipPrivilegeActivity.class,
                MessageDetailActivity.class, GoodsDetailActivity.class, OrderDetailActivity.class,
                MineDistributionActivity.class, MineTeamActivity.class, MoreRewardActivity.class,
                MoreRewardActivity.class, MoreRewardActivity.class, MoreRewardActivity.class};
        for (int i = 0; i < 12; i++) {
            Intent intent = tap(centre, rv, i);
            assertOpens(screens[i], intent);
            // Rows 8 to 11 all open MoreRewardActivity and carry a "pos" extra of i - 8. Row 8
            // gives 0 and row 11 gives 3.
            if (i >= 8) {
                assertEquals(i - 8, intent.getIntExtra("pos", -1));
            }
        }
        // Each tap re-scrolls and clicks again, so getNextStartedActivity returns a new Intent,
        // here checked for the id extras of rows 1 and 4.
        assertEquals("1003", tap(centre, rv, 1).getStringExtra("orderId"));
        assertEquals("102", tap(centre, rv, 4).getStringExtra("goodsId"));
        // the rewards screen opens on the tab the message names
        MoreRewardActivity reward = Robolectric.buildActivity(MoreRewardActivity.class, tap(centre, rv, 11)).setup().get();
        // Row 11 carries pos 3, so the pager opens on item 3.
        assertEquals(3, ((ViewPager) reward.findViewById(R.id.viewpager)).getCurrentItem());
        // setup() runs the activity through create, start and resume with the Intent from the
        // tapped row 0, so the detail screen renders that message.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, tap(centre, rv, 0)).setup().get();
        String text = screenText(decor(detail));
        assertTrue(text, text.contains("系统通知") && text.contains("小仙生活新版本已上线"));
    }

    @Test
    public void messageCentreWithoutMessagesShowsTheEmptyTip() throws Exception {
        MessageCenterActivity centre = openMessageCentre("13800000002");
        // The empty tip appears only after the empty answer comes back, so this waits instead of
        // asserting at once.
        waitUntil(() -> screenText(decor(centre)).contains("暂无消息"));
    }

    @Test
    public void helpAnswersQuestionsAndRecordsTheStudyTaskOnlineServiceDials() throws Exception {
        loginAs("13800000001");
        MainActivity main = startApp();
        // Tab index 4 is the Mine tab; the service rows below are looked up inside its fragment
        // view.
        Fragment mine = clickTab(main, 4);
        mine.getView().findViewById(R.id.ll_service_8).performClick();
        UserGuideActivity guide = next(main, UserGuideActivity.class);
        RecyclerView rv = guide.findViewById(R.id.recycler);
        QuestionAdapter adapter = (QuestionAdapter) rv.getAdapter();
        // Four questions are seeded; waiting for them also lets the study-task call go out.
        waitUntil(() -> adapter.getData().size() == 4);
        // the study task adds points; Main reloads the user on RefreshIntegralEvent
        waitUntil(() -> Integer.parseInt(SPHelper.getUserInfo().user_integral) > 2000);
        idleFor(100);
        // Tapping row 1 expands it (getOpenPos becomes 1) and shows its answer text; tapping it
        // again collapses it back to -1.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleFor(100);
        assertEquals(1, adapter.getOpenPos());
        assertTrue(screenText(rv), screenText(rv).contains("1-3个工作日到账"));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(-1, adapter.getOpenPos());

        mine.getView().findViewById(R.id.ll_service_9).performClick();
        OnlineServiceActivity online = next(main, OnlineServiceActivity.class);
        // The call row is fetched before the wait, so the same view is checked later for
        // visibility and clicked.
        View call = online.findViewById(R.id.ll_call);
        // the call row is visible from the layout on; its number comes with the service list,
        // the questions in an answer of their own
        waitUntil(() -> screenText(decor(online)).contains("售后客服") && screenText(decor(online)).contains("如何申请换货"));
        String text = screenText(decor(online));
        assertTrue(text, text.contains("微信客服") && text.contains("售后客服"));
        // The call row stays VISIBLE after the service list has loaded.
        assertEquals(View.VISIBLE, call.getVisibility());
        call.performClick();
        // The tap starts a dial Intent rather than a call, and its tel: data carries the number
        // from the service list.
        Intent dial = shadowOf(online).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void pagesOpenFromHomeAndMine() {
        MainActivity main = startApp();
        // the newest notice pops up on the home tab; its detail opens the article
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Tapping the notice dialog's detail button records the notice id under "last_notice" and
        // opens the article.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail).performClick();
        assertEquals("503", SPHelper.getStringSF("last_notice"));
        ArticleDetailActivity article = next(main, ArticleDetailActivity.class);
        assertEquals("五一假期发货安排", text(decor(article), R.id.tv_title));
        // The article body arrives after the title, so the test waits for the content text.
        waitUntil(() -> text(decor(article), R.id.tv_content).contains("4日起按下单顺序发出"));

        // The page is built directly from the Intent that actionToActivity makes for page id "1",
        // not reached by tapping.
        Activity page = Robolectric.buildActivity(SinglePageDetailActivity.class,
                SinglePageDetailActivity.actionToActivity(main, "1")).setup().get();
        // The content loads asynchronously; the title is checked only after some content text has
        // appeared.
        waitUntil(() -> text(decor(page), R.id.tv_content).length() > 0);
        assertFalse(text(decor(page), R.id.tv_title).isEmpty());

        Fragment mine = clickTab(main, 4);
        mine.getView().findViewById(R.id.ll_service_11).performClick();
        assertEquals("关于我们", text(decor(next(main, AboutActivity.class)), R.id.tv_title));
        mine.getView().findViewById(R.id.ll_service_7).performClick();
        Activity protocol = next(main, ConsumerProtocolActivity.class);
        assertFalse(text(decor(protocol), R.id.tv_content).isEmpty());
        mine.getView().findViewById(R.id.ll_life_service_1).performClick();
        Activity web = next(main, WebViewActivity.class);
        assertEquals("充值中心", text(decor(web), R.id.tv_title));
        // loadedUrl looks for any WebView under ll_content, because the WebView is found by type,
        // not by id.
        assertEquals("https://s.phone580.com/center/v2/gzxj1446.html", loadedUrl(web.findViewById(R.id.ll_content)));
        mine.getView().findViewById(R.id.ll_life_service_3).performClick();
        Activity game = next(main, GameWebViewActivity.class);
        assertNotNull(loadedUrl(game.findViewById(R.id.webview)));
    }

    @Test
    public void feedbackNeedsTypeContentAndPhoneAndSendsTheChosenType() throws Exception {
        MainActivity main = startApp();
        clickTab(main, 4).getView().findViewById(R.id.ll_service_10).performClick();
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        View submit = feedback.findViewById(R.id.btn_submit);
        // The first submit, with no type chosen, stops at the type check.
        submit.performClick();
        assertEquals("请选择反馈类型", lastToast());
        RecyclerView types = feedback.findViewById(R.id.rv_type);
        // Lets the type list lay out so findViewHolderForAdapterPosition returns a holder rather
        // than null.
        idleFor(100);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Each submit is at least one wall-clock second after the previous one, or the click
        // listener would ignore it.
        afterASecond();
        submit.performClick();
        assertEquals("请输入反馈内容", lastToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("页面加载慢");
        afterASecond();
        submit.performClick();
        assertEquals("请输入手机号", lastToast());
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13900000009");
        afterASecond();
        // without a photo or a name it still goes
        String log = sendFeedback(feedback);
        assertEquals("提交成功，感谢您的反馈", lastToast());
        assertTrue(log, log.contains("\"type\":\"体验问题\",\"content\":\"页面加载慢\",\"mobile\":\"13900000009\",\"name\":\"\",\"img\":\"\""));

        // with a photo from the gallery and a contact name (uploads need a login): the photo is
        // uploaded and both are stored
        loginAs("13800000002");
        clickTab(main, 4).getView().findViewById(R.id.ll_service_10).performClick();
        FeedbackActivity again = next(main, FeedbackActivity.class);
        idleFor(100);
        ((RecyclerView) again.findViewById(R.id.rv_type)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) again.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        ((EditText) again.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) again.findViewById(R.id.et_user)).setText("王小仙");
        ImageView pic = again.findViewById(R.id.iv_pic);
        // The drawable before picking is kept so the wait below can tell when the picked photo has
        // replaced it.
        Drawable add = pic.getDrawable();
        again.findViewById(R.id.cv_add_pic).performClick();
        // Only the picker's launch is checked; its result is delivered below through the library's
        // static listener instead.
        assertTrue(shadowOf(again).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // The app's own placeholder PNG serves as the photo, so the uploaded file can later be
        // compared byte for byte.
        byte[] png = Files.readAllBytes(new File("src/main/res/mipmap-xxhdpi/ic_placeholder.png").toPath());
        LocalMedia photo = new LocalMedia();
        photo.setCompressPath(Files.write(File.createTempFile("photo", ".png").toPath(), png).toString());
        // The static PictureSelectionConfig.listener, set when the picker was launched, receives
        // the photo as if it had been chosen in the gallery.
        PictureSelectionConfig.listener.onResult(List.of(photo));
        waitUntil(() -> pic.getDrawable() instanceof BitmapDrawable && pic.getDrawable() != add);
        afterASecond();
        log = sendFeedback(again);
        assertTrue(log, log.contains("\"content\":\"希望增加夜间模式\",\"mobile\":\"13900000009\",\"name\":\"王小仙\",\"img\":\"/files/"));
        // Pulls the img path out of the logged JSON; (?s) lets .* span newlines in the multi-line
        // log. For example, ..."img":"/files/a.png"... yields /files/a.png.
        String img = log.replaceAll("(?s).*\"img\":\"([^\"]+)\".*", "$1");
        // Downloading the stored file from the server proves the upload kept the exact bytes.
        try (InputStream in = new URL(serverUrl() + img).openStream()) {
            assertTrue(Arrays.equals(png, in.readAllBytes()));
        }
    }

    /** Taps submit and returns what the server logged while the screen closed. */
    private static String sendFeedback(FeedbackActivity feedback) {
        // The original stream is saved so the finally block restores it even when waitUntil
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once, so nothing is lost when the
        // stream is swapped back.
        System.setOut(new PrintStream(log, true));
        try {
            feedback.findViewById(R.id.btn_submit).performClick();
            // The screen finishes once the submit has been answered, so everything logged for the
            // request is in the buffer by then.
            waitUntil(feedback::isFinishing);
        } finally {
            System.setOut(out);
        }
        return log.toString();
    }

    @Test
    public void healthStewardAsksForGenderAndBirthdayThenOpensThePage() throws Exception {
        loginAs("13800000004");
        MainActivity main = startApp();
        clickTab(main, 4).getView().findViewById(R.id.ll_service_2).performClick();
        HealthStewardActivity health = next(main, HealthStewardActivity.class);
        // clickText matches exact, shown text only, so it taps the prompt's button and not some
        // other text that contains it.
        clickText(health, "立即完善");
        clickText(health, "男");
        // Confirming the birthday picker without changing it submits its default date, which the
        // assertion below shows as 2000-01-01.
        health.findViewById(R.id.btnConfirm).performClick();
        View content = health.findViewById(R.id.ll_content);
        waitUntil(() -> loadedUrl(content) != null);
        // The page URL is the server's health page with this user's id appended as a query
        // parameter.
        assertEquals(serverUrl() + "/files/health.html?user_id=10000", loadedUrl(content));
        // Choosing the first gender option stores gender 1 in the cached user info.
        assertEquals(1, SPHelper.getUserInfo().gender);
        assertEquals("2000-01-01", SPHelper.getUserInfo().birthday);

        // now complete: the page opens at once
        HealthStewardActivity again = Robolectric.buildActivity(HealthStewardActivity.class).setup().get();
        // A new activity on the same login skips the prompts and loads the page straight away.
        waitUntil(() -> loadedUrl(again.findViewById(R.id.ll_content)) != null);
    }

    @Test
    public void healthStewardClosesWhenTheUserDeclinesOrCancelsTheBirthday() throws Exception {
        loginAs("13800000004");
        HealthStewardActivity health = Robolectric.buildActivity(HealthStewardActivity.class).setup().get();
        // Declining the prompt finishes the screen at once.
        clickText(health, "暂不完善");
        assertTrue(health.isFinishing());

        HealthStewardActivity again = Robolectric.buildActivity(HealthStewardActivity.class).setup().get();
        clickText(again, "立即完善");
        clickText(again, "女");
        // Cancelling the birthday picker finishes the screen as well.
        again.findViewById(R.id.btnCancel).performClick();
        assertTrue(again.isFinishing());
        // Gives any pending save time to land; gender still 0 shows that the gender chosen before
        // the cancel was not stored.
        idleFor(500);
        assertEquals(0, SPHelper.getUserInfo().gender);
    }

    @Test
    public void entertainmentTabAsksForLoginThenShowsTheTaskCentre() {
        MainActivity main = startApp();
        Fragment tab = clickTab(main, 3);
        // Both containers belong to the same fragment view, so they can be checked again after the
        // login without reopening the tab.
        View unlogin = tab.getView().findViewById(R.id.ll_unlogin);
        View content = tab.getView().findViewById(R.id.fl_content);
        assertEquals(View.VISIBLE, unlogin.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        tab.getView().findViewById(R.id.tv_btn).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pw)).setText("123456");
        // Logging in from the tab's button updates this fragment in place: the same fl_content
        // view becomes visible.
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> content.getVisibility() == View.VISIBLE);
        idleFor(100);
        assertEquals(View.GONE, unlogin.getVisibility());
        assertTrue(screenText(content), screenText(content).contains("任务中心"));
    }

    @Test
    public void pushResultsAndOpenedNotificationsRouteByTheirExtras() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> logged = new ArrayList<>();
        // This adapter captures every message, because isLoggable always returns true, so the
        // receiver's log line can be checked.
        Logger.addLogAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            @Override
            public void log(int priority, String tag, String message) {
                logged.add(message);
            }
        });
        // the push service reports an alias operation
        new JPushReceiver().onAliasOperatorResult(app, new JPushMessage());
        // An empty JPushMessage has null values, so both fields print as "null".
        assertTrue(logged.toString(), logged.contains("alias operation result: null null"));
        // Removes all adapters so the capture does not carry into later logging.
        Logger.clearLogAdapters();

        push(app, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":6,\"order_id\":\"1002\",\"trade_type\":1}");
        // A received notification only arrives and starts no screen; screens start only on open.
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent order = push(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":6,\"order_id\":\"1002\",\"trade_type\":1}");
        assertOpens(OrderDetailActivity.class, order);
        assertEquals("1002", order.getStringExtra("orderId"));
        // The receiver starts the screen from a non-activity context, which on Android needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((order.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent reward = push(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":11}");
        assertOpens(MoreRewardActivity.class, reward);
        // A type 11 notification opens the rewards screen on tab 2.
        assertEquals(2, reward.getIntExtra("pos", -1));
        Intent notice = push(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":4}");
        assertOpens(MessageCenterActivity.class, notice);
    }

    @Test
    public void updateAtStartDownloadsTheNewerApkFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The static instance field of the download library's manager is cleared through
        // reflection, so startApp builds a new manager for this download.
        Field instance = Class.forName("com.azhon.appupdate.manager.DownloadManager").getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // One above the installed version code. For example, an installed code of 5 gives 6, which
        // shows as "v6.0" in the dialog title and the file name.
        int newer = AppUtils.getVersionCode(app) + 1;
        // Set before startApp so the upgrade check at start sees it; the finally block clears it
        // for later tests.
        System.setProperty("shopserver.verCode", String.valueOf(newer));
        try {
            MainActivity main = startApp();
            waitUntil(() -> findText(decor(main), "立即更新") != null);
            assertNotNull(findText(decor(main), "检查到新版本(v" + newer + ".0)"));
            clickText(main, "立即更新");
            // Uses the app's external files directory, or the internal one when there is no
            // external directory, as the expected location of the download.
            File dir = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
            File apk = new File(dir, "乐购v" + newer + ".0.apk");
            String expected = "PK stand-in apk life_" + newer + ".apk";
            // The download is asynchronous; waiting for the full expected length means the
            // contents are complete before they are compared.
            waitUntil(() -> apk.length() == expected.length());
            assertEquals(expected, new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
            // the same version as installed: no offer
            System.setProperty("shopserver.verCode", String.valueOf(newer - 1));
            MainActivity same = startApp();
            // answered waits for the server to reply to the upgrade call, and the idle that
            // follows gives a dialog time to appear if one were offered.
            answered("/api/Version/upgrade");
            idleFor(1000);
            assertNull(findText(decor(same), "立即更新"));
        } finally {
            System.clearProperty("shopserver.verCode");
        }
    }

    @Test
    public void webServiceCallsTheSoapEndpointSetByShopWebservice() {
        // LinkedHashMap keeps the parameters in insertion order, which the echoed "mobile,code"
        // result depends on.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", "13800000001");
        params.put("code", "1234");
        // A one-element array lets the callback lambda hand back its result.
        Object[] result = new Object[1];
        // The service URL is read from this property, so the call goes to the test server's
        // endpoint.
        System.setProperty("shop.webservice", serverUrl() + "/public/service.asmx");
        try {
            // A null result is recorded as the string "null" so waitUntil can tell "not answered
            // yet" apart from "answered with null".
            WebServiceUtils.callWebService("CheckCode", params, r -> result[0] = r == null ? "null" : r);
            waitUntil(() -> result[0] != null);
            SoapObject answer = (SoapObject) result[0];
            assertEquals("CheckCodeResponse", answer.getName());
            // The server echoes the two parameters joined by a comma, in the order they were put
            // in the map.
            assertEquals("13800000001,1234", answer.getProperty("CheckCodeResult"));
            // nothing answers there: the callback still runs, with null
            result[0] = null;
            // Nothing listens on port 1, so the connection fails and the callback receives null.
            System.setProperty("shop.webservice", "http://127.0.0.1:1/public/service.asmx");
            WebServiceUtils.callWebService("CheckCode", params, r -> result[0] = r == null ? "null" : r);
            waitUntil(() -> result[0] != null);
            assertEquals("null", result[0]);
        } finally {
            System.clearProperty("shop.webservice");
        }
    }

    @Test
    public void splashAsksForTheAdPermissionsAndGoesOnWithoutAnAd() {
        // "frist_open" is set to false before the splash starts.
        SPHelper.setBooleanSF("frist_open", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash asks for its permissions during setup, with request code 1024.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(4, request.requestedPermissions.length);
        // Result codes follow PackageManager: 0 is granted and -1 is denied. Denying the second
        // permission sends the user to the app's settings page and finishes the splash.
        splash.onRequestPermissionsResult(1024, request.requestedPermissions, new int[]{0, -1, 0, 0});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());

        // With all four permissions granted up front, the splash makes no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity granted = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        // Advances 2.1 s of looper time, enough for the splash's delay, after which it starts
        // MainActivity.
        idleFor(2100);
        next(granted, MainActivity.class);
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares class names because the Intent's component holds the name, not the Class
        // object.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static MessageCenterActivity openMessageCentre(String mobile) throws Exception {
        loginAs(mobile);
        MainActivity main = startApp();
        // The message icon is on the home fragment, looked up by its "home" tag.
        main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.iv_message).performClick();
        return next(main, MessageCenterActivity.class);
    }

    /** NoDoubleClickListener drops a second tap within a second (of wall-clock time). */
    private static void afterASecond() {
        try {
            // A real 1001 ms sleep, just over one second. The listener measures wall-clock time,
            // so idling the Robolectric looper would not pass the check.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent push(Application app, String action, String extra) {
        // The category is the app's package, so the broadcast matches the receiver's filter. The
        // extras use the push SDK's keys for notification id, alert text and the JSON payload.
        Intent intent = new Intent(action).addCategory("com.zennevik.life");
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        intent.putExtra("cn.jpush.android.ALERT", "通知");
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(intent);
        // Runs the receiver on the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the broadcast started nothing, as with a received (not opened)
        // notification.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps the list row as a user would and returns the screen it asked for. */
    private static Intent tap(Activity activity, RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled in and laid out first.
        rv.scrollToPosition(position);
        idleFor(100);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String loadedUrl(View root) {
        View web = find(root, v -> v instanceof WebView);
        // Returns null when there is no WebView, or when the WebView has not loaded a URL yet, so
        // callers can wait on it.
        return web == null ? null : shadowOf((WebView) web).getLastLoadedUrl();
    }

    private static View findText(View root, String text) {
        // Requires an exact match and isShown, so text in hidden or detached views is skipped.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown());
    }

    /** The last view under root, in drawing order, that matches. */
    private static View find(View root, Predicate<View> match) {
        // Children are visited last to first, so the topmost drawn match wins, such as a dialog
        // button over page text. A root that is not a ViewGroup starts at -1 and skips the loop.
        for (int i = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        // The root is tested only after all its children, so a deeper match is preferred over an
        // ancestor that also matches.
        return match.test(root) ? root : null;
    }

    private static void clickText(Activity activity, String text) {
        View view = findText(decor(activity), text);
        // Fails with the missing label instead of a NullPointerException.
        assertNotNull("no " + text + " on screen", view);
        view.performClick();
        // Lets the click's effects, such as a dialog or a new screen, settle before the next step.
        idleFor(100);
    }
}
