/*
 * Drives the Mine tab's distribution area end to end in Robolectric against the test base's
 * server. Each test logs a seeded user in and starts the app. It opens a screen by clicking the
 * views a user would, then waits on what the server's answers put on screen. Helpers at the bottom
 * open the distribution and poster screens, check which activity a click starts, and find pager
 * fragments and list adapters. Others decode a QR bitmap with ZXing and call the server's API
 * directly over HttpURLConnection to register members or read a user's points. The asserted
 * strings show that screenText joins visible texts with " | ".
 */
package com.zennevik.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.lzy.okgo.OkGo;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.basic.SharePosterActivity;
import com.zennevik.life.activity.basic.SinglePageDetailActivity;
import com.zennevik.life.activity.user.MineDistributionActivity;
import com.zennevik.life.activity.user.MinePerformanceActivity;
import com.zennevik.life.activity.user.MineTeamActivity;
import com.zennevik.life.activity.user.MoreRewardActivity;
import com.zennevik.life.event.RefreshIntegralEvent;
import com.zennevik.life.utils.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Distribution, team, rewards, performance and the invite poster, reached from the Mine tab.
 */
public class TeamTest extends AppTestBase {

    /**
     * Checks the four reward figures that user A's answer fills in, then that each entry row or
     * button starts its own screen.
     */
    @Test
    public void distributionShowsFiguresAndLeadsToItsScreens() throws Exception {
        loginAs("13800000001");
        MineDistributionActivity dist = openDistribution(startApp());
        View v = dist.getWindow().getDecorView();
        assertEquals("356.00", text(v, R.id.tv_total_reward));
        assertEquals("12.50", text(v, R.id.tv_today_reward));
        assertEquals("50.00", text(v, R.id.tv_freeze_reward));
        assertEquals("120.00", text(v, R.id.tv_more_reward));

        assertOpens(dist, v.findViewById(R.id.ll_more_reward), MoreRewardActivity.class);
        assertOpens(dist, v.findViewById(R.id.ll_mine_performance), MinePerformanceActivity.class);
        assertOpens(dist, v.findViewById(R.id.ll_mine_team), MineTeamActivity.class);
        assertOpens(dist, v.findViewById(R.id.ll_promotion_poster), SharePosterActivity.class);
        assertOpens(dist, v.findViewById(R.id.btn), SharePosterActivity.class);
        // assertOpens returns the started intent, so the help page's docId extra can be read from
        // it: 4 for the title's right text, 2 for the frozen row.
        assertEquals("4", assertOpens(dist, v.findViewById(R.id.tv_right), SinglePageDetailActivity.class).getStringExtra("docId"));
        assertEquals("2", assertOpens(dist, v.findViewById(R.id.ll_freeze_reward), SinglePageDetailActivity.class).getStringExtra("docId"));
    }

    @Test
    public void lostLoginShowsTheErrorViewOnTheTeamList() throws Exception {
        loginAs("13800000001");
        MineDistributionActivity dist = openDistribution(startApp());
        // Overwriting the stored token after the distribution screen has loaded means the next
        // request, the team list's, goes out with a token the server does not accept. The list
        // then shows its load-failure text and a toast asks for a new login.
        SPHelper.setStringSF("token", "expired-elsewhere");
        dist.findViewById(R.id.ll_mine_team).performClick();
        MineTeamActivity team = next(dist, MineTeamActivity.class);
        waitUntil(() -> screenText(team.getWindow().getDecorView()).contains("加载失败，请稍后重试"));
        assertEquals("登录已失效，请重新登录", lastToast());
    }

    @Test
    public void teamListsMembersPageByPage() throws Exception {
        // members join with A's invite code until the team is eleven (B and C are seeded)
        loginAs("13800000001");
        // Counts the team by splitting the referrals answer on the "user_id" key. n members give n
        // + 1 pieces, so two seeded members give 3 − 1 = 2.
        int members = api("Team/referrals").split("\"user_id\"").length - 1;
        // Registers members with A's code 10001 until there are eleven. With two already there, i
        // runs from 2 to 10 and makes 13900000012 to 13900000020, nine new members.
        for (int i = members; i < 11; i++) {
            register("139000000" + (10 + i), "10001");
        }
        MineDistributionActivity dist = openDistribution(startApp());
        dist.findViewById(R.id.ll_mine_team).performClick();
        MineTeamActivity team = next(dist, MineTeamActivity.class);
        RecyclerView rv = team.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = adapter(team.getWindow().getDecorView());
        // The first page holds ten rows, so the eleventh member stays out of the data until the
        // list asks for the next page.
        waitUntil(() -> adapter.getData().size() == 10);

        // a member: name, id, register date, tags, active within three days
        View b = rv.getLayoutManager().findViewByPosition(0);
        View c = rv.getLayoutManager().findViewByPosition(1);
        assertEquals("小仙二号", text(b, R.id.tv_name));
        assertEquals("ID:10002", text(b, R.id.tv_id));
        // 2592000000 ms is 30 × 86400 s, so B's row is expected to show the day thirty days before
        // now.
        long regB = System.currentTimeMillis() - 2592000_000L;
        assertEquals("注册时间:" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(regB)), text(b, R.id.tv_reg_time));
        assertEquals(View.GONE, b.findViewById(R.id.tag_partner).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.tag_mini_store).getVisibility());
        // B's row carries the active mark and no tags, while C's row has the mini-store tag but no
        // active mark.
        assertEquals(View.VISIBLE, b.findViewById(R.id.iv_active).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.tag_mini_store).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.iv_active).getVisibility());

        // The call icon hands the member's number to the dialer as a tel: URI with ACTION_DIAL.
        b.findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(team).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        // the eleventh member comes with the next page, and a refresh starts again at page one
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getData().size() == 11);
        ((SmartRefreshLayout) team.findViewById(R.id.refresh)).autoRefresh();
        waitUntil(() -> adapter.getData().size() == 10);
    }

    @Test
    public void userWithoutTeamOrRewardsSeesTheEmptyTips() throws Exception {
        // User B has no team and no rewards, so every list reached here answers empty and the
        // total reads 0.00.
        loginAs("13800000002");
        MineDistributionActivity dist = openDistribution(startApp());
        assertEquals("0.00", text(dist.getWindow().getDecorView(), R.id.tv_total_reward));

        dist.findViewById(R.id.ll_mine_team).performClick();
        MineTeamActivity team = next(dist, MineTeamActivity.class);
        waitUntil(() -> screenText(team.getWindow().getDecorView()).contains("暂无数据"));

        dist.findViewById(R.id.ll_more_reward).performClick();
        MoreRewardActivity more = next(dist, MoreRewardActivity.class);
        // The tip is read from the app's own string resource, so the check follows any change to
        // its wording.
        String tip = more.getString(R.string.reward_empty_tip);
        // the tip comes with the records, the 0/0 header with its own request
        waitUntil(() -> screenText(page(more, 0).getView()).contains(tip) && screenText(page(more, 0).getView()).contains("0/0"));
        assertTrue(screenText(page(more, 0).getView()).contains("0/0"));
    }

    @Test
    public void rewardsShowFourTabsWithFiguresAndRecords() throws Exception {
        loginAs("13800000001");
        MineDistributionActivity dist = openDistribution(startApp());
        dist.findViewById(R.id.ll_more_reward).performClick();
        MoreRewardActivity more = next(dist, MoreRewardActivity.class);
        ViewPager pager = more.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // One row of expected texts per reward tab, in pager order. Each entry must appear as one
        // whole text on that tab's page.
        String[][] expected = {
                {"10000/500", "20", "2.00", "40.00", "+40.00", "+36.00"},
                {"5%", "8600.00", "4月团队奖励", "+230.00", "3月团队奖励", "+200.00"},
                {"60.00", "3.00", "6000", "20", "4月推广奖励", "+60.00"},
                {"88.00", "游戏任务奖励", "+8.00", "答题奖励", "+80.00"}};
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            int tab = i;
            // header figures and records come by two requests: wait for every figure of both
            waitUntil(() -> page(more, tab) != null && Arrays.stream(expected[tab])
                    .allMatch(s -> (" | " + screenText(page(more, tab).getView())).contains(" | " + s + " |")));
            String screen = " | " + screenText(page(more, tab).getView());
            for (String s : expected[i]) {
                assertTrue(s + " in " + screen, screen.contains(" | " + s + " |"));
            }
        }
        // The rewards screen's help link uses docId 5.
        assertEquals("5", assertOpens(more, more.findViewById(R.id.tv_right), SinglePageDetailActivity.class).getStringExtra("docId"));

        // turning the screen rebuilds the reward pages from the saved state
        ActivityController<MoreRewardActivity> turned = Robolectric.buildActivity(MoreRewardActivity.class, more.getIntent()).setup();
        turned.recreate();
        waitUntil(() -> page(turned.get(), 0) != null && screenText(page(turned.get(), 0).getView()).contains("10000/500"));
        ((ViewPager) turned.get().findViewById(R.id.viewpager)).setCurrentItem(3);
        turned.recreate();
        waitUntil(() -> page(turned.get(), 3) != null && screenText(page(turned.get(), 3).getView()).contains("88.00"));
    }

    @Test
    public void performanceTabsListRebatesByStatus() throws Exception {
        loginAs("13800000001");
        MineDistributionActivity dist = openDistribution(startApp());
        dist.findViewById(R.id.ll_mine_performance).performClick();
        MinePerformanceActivity perf = next(dist, MinePerformanceActivity.class);
        // tabs 全部, 已解冻 (status 2), 冻结中 (status 1)
        String[] orders = {"S2024050100011 S2024042000012 S2024031000013", "S2024042000012 S2024031000013", "S2024050100011"};
        for (int i = 0; i < 3; i++) {
            int tab = i;
            int rows = orders[i].split(" ").length;
            waitUntil(() -> page(perf, tab) != null && adapter(page(perf, tab).getView()).getData().size() == rows);
            String screen = screenText(page(perf, tab).getView());
            for (String sn : orders[i].split(" ")) {
                assertTrue(screen, screen.contains("订单编号:" + sn));
            }
        }
        // The only frozen rebate, S2024050100011, is row 0 of the third tab and shows the freeze
        // icon.
        View frozen = ((RecyclerView) page(perf, 2).getView().findViewById(R.id.recycler)).getLayoutManager().findViewByPosition(0);
        assertEquals("小仙二号 | 订单编号:S2024050100011 | 12.50 | ", screenText(frozen));
        assertEquals(View.VISIBLE, frozen.findViewById(R.id.iv_freeze).getVisibility());
        // a rebate without a buyer shows no name
        View noBuyer = ((RecyclerView) page(perf, 0).getView().findViewById(R.id.recycler)).getLayoutManager().findViewByPosition(2);
        assertEquals("订单编号:S2024031000013 | 8.00 | ", screenText(noBuyer));
    }

    @Test
    public void posterShowsGroupsAndTheInviteQrCodeWithTheUserId() throws Exception {
        loginAs("13800000001");
        MainActivity main = startApp();
        // the order that once left the poster without its QR: the groups answer first, the invite link last
        CompletableFuture<Void> groupsShown = holdBack("/Mall/links");
        clickTab(main, 4).getView().findViewById(R.id.ll_service_3).performClick();
        SharePosterActivity share = next(main, SharePosterActivity.class);
        View v = share.getWindow().getDecorView();
        waitUntil(() -> text(v, R.id.tv_desc).length() > 0);
        groupsShown.complete(null);
        answered("/api/Mall/links");
        // The invite link carries user A's id 10001 as ref. The card's QR and the first banner
        // page's QR must both decode to it.
        String invite = serverUrl() + "/files/register.html?from=invite&ref=10001";
        ViewPager banner = ((com.zhouwei.mzbanner.MZBannerView) share.findViewById(R.id.banner)).getViewPager();
        assertEquals(invite, qrText(share.findViewById(R.id.iv_qrcode)));
        assertEquals(invite, qrText(banner.getChildAt(0).findViewById(R.id.iv_qrcode)));
        RecyclerView categories = share.findViewById(R.id.rv_category);
        assertEquals("邀请海报 | 节日海报 | ", screenText(categories));
        assertTrue(categories.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_category).isSelected());
        assertEquals("一起来小仙生活", text(v, R.id.tv_desc));
        assertEquals("邀请码:10001", text(v, R.id.tv_qrcode));

        // another group fills the card and the banner with its posters
        categories.getLayoutManager().findViewByPosition(1).performClick();
        idleFor(50);
        assertEquals("春季健康节", text(v, R.id.tv_desc));
        assertTrue(categories.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_category).isSelected());
        assertEquals(1, banner.getAdapter().getCount());
        assertEquals(invite, qrText(share.findViewById(R.id.iv_qrcode)));

        // copy a poster's text
        banner.getChildAt(0).findViewById(R.id.ll_copy).performClick();
        ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("春季健康节", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", lastToast());
    }

    @Test
    public void shareHandsThePosterToWeChatAndMomentsRunTheShareTask() throws Exception {
        loginAs("13800000001");
        SharePosterActivity share = openPoster(startApp());
        // Keeps A's points answer so it can be compared after each share.
        String before = api("Integral/index");

        // WeChat is not installed here: the app says so and reports nothing
        share.findViewById(R.id.ll_friend).performClick();
        assertEquals("您还未安装微信客户端", lastToast());
        idleFor(500);
        assertEquals(before, api("Integral/index"));

        // with WeChat present: chat gets the card image, no share task
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI real = MyApp.mWXapi;
        // A dynamic proxy replaces the app's WeChat API object. It records each sendReq and
        // answers every boolean method with true, so the app sees WeChat as installed. Int methods
        // get 0 and all others get null.
        MyApp.mWXapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) {
                sent.add((BaseReq) a[0]);
            }
            Class<?> r = m.getReturnType();
            return r == boolean.class ? Boolean.TRUE : r == int.class ? 0 : null;
        });
        // Events counts each RefreshIntegralEvent posted on the default bus. It is registered
        // before the taps so that every post is counted.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            share.findViewById(R.id.ll_wechat).performClick();
            // The first request is the chat share: scene WXSceneSession, with the card as image
            // data and a thumbnail. No event follows, so a chat share runs no task.
            SendMessageToWX.Req chat = (SendMessageToWX.Req) sent.get(0);
            assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
            assertTrue(((WXImageObject) chat.message.mediaObject).imageData.length > 0);
            assertTrue(chat.message.thumbData.length > 0);
            idleFor(500);
            assertEquals(0, events.count);

            share.findViewById(R.id.ll_friend).performClick();
            // The moments share uses WXSceneTimeline and runs the share task. The test expects one
            // event, is_share set to 1 and 20 more points; for example, 2000 before gives 2020
            // after.
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(1)).scene);
            waitUntil(() -> events.count == 1);
            String after = api("Integral/index");
            assertTrue(after, after.contains("\"is_share\":1"));
            assertEquals(integral(before) + 20, integral(after));
        } finally {
            MyApp.mWXapi = real;
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void savingThePosterAsksForStorageFirst() throws Exception {
        loginAs("13800000001");
        SharePosterActivity share = openPoster(startApp());
        // Only WRITE_EXTERNAL_STORAGE is requested, and the same array goes back in both simulated
        // answers.
        String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        File dir = share.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // denied (and not to be asked again): a prompt leads to the app's settings, nothing saved
        share.findViewById(R.id.ll_save_pic).performClick();
        assertEquals(1, shadowOf(share).getLastRequestedPermission().requestCode);
        share.onRequestPermissionsResult(1, perm, new int[]{PackageManager.PERMISSION_DENIED});
        idleFor(100);
        // After a denial the screen shows a prompt naming the storage permission. The pictures
        // folder is either absent or empty.
        assertTrue(screenText(share.getWindow().getDecorView()).contains("读写手机存储权限"));
        assertEquals(0, dir.exists() ? dir.list().length : 0);

        // granted: the card goes to the gallery (played by the test base's Gallery)
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perm);
        share.onRequestPermissionsResult(1, perm, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("已保存至相册!", lastToast());
        // The file written to the app's pictures folder must match, byte for byte in size, what
        // Gallery received, and must not be empty.
        File saved = new File(dir, dir.list()[0]);
        assertEquals(saved.length(), Gallery.saved.size());
        assertTrue(Gallery.saved.size() > 0);
    }

    public static class Events {
        int count;

        @Subscribe
        public void on(RefreshIntegralEvent e) {
            count++;
        }
    }

    /**
     * Opens the distribution screen from the Mine tab, index 4. Returns only once the total reward
     * text is filled, so callers can read the figures at once.
     */
    private static MineDistributionActivity openDistribution(MainActivity main) {
        clickTab(main, 4).getView().findViewById(R.id.ll_service_1).performClick();
        MineDistributionActivity dist = next(main, MineDistributionActivity.class);
        waitUntil(() -> text(dist.getWindow().getDecorView(), R.id.tv_total_reward).length() > 0);
        return dist;
    }

    /**
     * Waits until the invite code text is set and OkGo has no call in flight, then idles briefly
     * so the last answer reaches the screen.
     */
    private static SharePosterActivity openPoster(MainActivity main) {
        clickTab(main, 4).getView().findViewById(R.id.ll_service_3).performClick();
        SharePosterActivity share = next(main, SharePosterActivity.class);
        // both the poster groups and the invite link have come
        waitUntil(() -> text(share.getWindow().getDecorView(), R.id.tv_qrcode).length() > 0
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idleFor(10);
        return share;
    }

    /**
     * Clicks the view and takes the next activity Robolectric recorded as started from the given
     * one. It checks that activity's class and returns the intent. If nothing was started,
     * getComponent is called on null and throws.
     */
    private static Intent assertOpens(Activity from, View view, Class<? extends Activity> expected) {
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Takes the list under R.id.recycler in the given root. The cast expects its adapter to be a
     * BaseQuickAdapter.
     */
    private static BaseQuickAdapter<?, ?> adapter(View root) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.recycler)).getAdapter();
    }

    /** The pager's fragment at a position (FragmentPagerAdapter's own tag). */
    private static Fragment page(androidx.fragment.app.FragmentActivity activity, int position) {
        // Returns null while the pager has not yet created that page, which is why callers check
        // for null inside their waits.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /**
     * Reads the ImageView's bitmap pixels into an ARGB array and decodes them with ZXing.
     * PURE_BARCODE tells the reader the image holds only the code. decode throws if no QR is
     * found.
     */
    private static String qrText(ImageView view) throws Exception {
        Bitmap bm = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bm.getWidth();
        int h = bm.getHeight();
        int[] px = new int[w * h];
        bm.getPixels(px, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private static int integral(String indexJson) {
        // Replaces the whole answer with the digits of user_integral; for example,
        // ..."user_integral":"2020"... gives 2020. A missing key leaves the text as it is, and
        // parseInt then throws.
        return Integer.parseInt(indexJson.replaceAll(".*\"user_integral\":\"(\\d+)\".*", "$1"));
    }

    /** A member joins with the inviter's code, the way the register screen does it. */
    private void register(String mobile, String ref) throws Exception {
        // Fetches a captcha to get its unique_id, then sends the SMS with the captcha answer taken
        // from the test server. It registers with the last SMS code sent to that number, and the
        // answer must contain "code":1.
        String captcha = post("Verify/verifyCode", "");
        String id = captcha.replaceAll(".*\"unique_id\":\"(\\w+)\".*", "$1");
        post("Sms/send", "mobile=" + mobile + "&scene=1&unique_id=" + id + "&img_code=" + server.captchaText(id));
        String r = post("Account/register", "mobile=" + mobile + "&password=123456&code=" + server.lastSmsCode(mobile) + "&ref=" + ref);
        assertTrue(r, r.contains("\"code\":1"));
    }

    /** The server's answer for the stored user. */
    private static String api(String path) throws Exception {
        // Sends the stored token as a form field. URLEncoder keeps characters such as + or = in
        // the token from breaking the body.
        return post(path, "token=" + URLEncoder.encode(SPHelper.getStringSF("token"), "UTF-8"));
    }

    private static String post(String path, String body) throws Exception {
        // setDoOutput makes the connection a POST. Reading the input stream sends the body, and an
        // HTTP error status throws an IOException there.
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
