/*
 * Exercises the VIP, points and sign-in screens in Robolectric against the test base's server,
 * reaching each one from the Mine tab or building it directly. A proxy over the app's WeChat API
 * records each request and answers pay intents as paid. For Alipay, the order string is read from
 * the log and result messages are posted to the activity's private handler. shopNotified posts the
 * paid notice to the server. Tests then wait for the stored user, toasts or screen figures to
 * change. Shared helpers find banner pages, popups and laid-out list rows, and drive the exchange
 * popup.
 */
package com.zennevik.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.basic.SharePosterActivity;
import com.zennevik.life.activity.basic.UserGuideActivity;
import com.zennevik.life.activity.mall.ExchangeGoodsDetailActivity;
import com.zennevik.life.activity.mall.GoodsDetailActivity;
import com.zennevik.life.activity.mall.SubmitExchangeOrderActivity;
import com.zennevik.life.activity.user.IntegralCenterActivity;
import com.zennevik.life.activity.user.IntegralExchangeRecordActivity;
import com.zennevik.life.activity.user.IntegralRuleActivity;
import com.zennevik.life.activity.user.SignInActivity;
import com.zennevik.life.activity.user.VipPrivilegeActivity;
import com.zennevik.life.activity.user.VipPrivilegeDetailActivity;
import com.zennevik.life.activity.user.VipSetMealDetailActivity;
import com.zennevik.life.adapter.VipPrivilegeAdapter;
import com.zennevik.life.alipay.AilPay;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.wxapi.WXPayEntryActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * VIP plans, privilege pages, set-meal records, points centre and exchange, points records and
 * rules, daily sign-in and its tasks. The test plays WeChat and Alipay: it keeps what the app hands
 * to their SDKs, sends their paid notice to the shop server and answers as the app receives it.
 */
public class VipPointsTest extends AppTestBase {

    /**
     * Each request the app sends through the WeChat proxy, in order. JUnit creates a new instance
     * per test, so every test starts with an empty list.
     */
    private final List<BaseReq> wxSent = new CopyOnWriteArrayList<>();
    /**
     * The app's main activity, set by openVip, openCenter or the test itself. Later steps reuse it
     * to reopen the Mine tab or to check which fragment shows.
     */
    private MainActivity main;

    @Test
    public void partnerCardPaidByWeChatMakesUserPartner() throws Exception {
        // User B buys the partner card, and the banner must show both cards with their prices. The
        // pay request must carry the app's WeChat app id and the fixed package value Sign=WXPay.
        loginAs("13800000002");
        playWeChat();
        VipPrivilegeActivity vip = openVip();
        String cards = screenText(vip.findViewById(R.id.banner));
        assertTrue(cards, cards.contains("迷你店 | 创业无忧 | ￥3800") && cards.contains("合伙人 | 共赢未来 | ￥20000"));
        buyPartner(vip, R.id.ll_wechat);
        waitUntil(() -> !wxSent.isEmpty());
        PayReq req = (PayReq) wxSent.get(0);
        assertEquals("wx0000000000000000", req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        // Marks the prepay id as paid on the server, then starts WXPayEntryActivity. Its
        // handleIntent goes to the proxy, which reports a PayResp, so the app toasts success and
        // the stored user becomes a partner.
        shopNotified("prepay_id", req.prepayId);
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        assertEquals("支付成功", lastToast());
        waitUntil(() -> SPHelper.getUserInfo().is_partner == 1);
        // the real SDK still runs on AilPay's thread: let its own answer land within this test
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().values().stream()
                .anyMatch(st -> Arrays.stream(st).anyMatch(e -> e.getClassName().startsWith(AilPay.class.getName())))) {
            idleFor(50);
            Thread.sleep(50);
        }
        idleFor(100);
    }

    @Test
    public void vipCardBranches() throws Exception {
        loginAs("13800000001");
        playWeChat();
        VipPrivilegeActivity vip = openVip();
        // The mini-store card opens the goods detail for goods 1 rather than a pay popup.
        card(vip, "迷你店").findViewById(R.id.tv_buy).performClick();
        Intent goods = shadowOf(vip).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName() + " 1", goods.getComponent().getClassName() + " " + goods.getStringExtra("goodsId"));

        card(vip, "合伙人").findViewById(R.id.tv_buy).performClick();
        // Cancelling the letter is refused with a toast. Agreeing brings the pay popup, which will
        // not pay until a method is picked.
        popup(vip).findViewById(R.id.tv_cancel).performClick();
        assertEquals("成为合伙人需先同意《城市CEO合伙人》确认函", lastToast());
        card(vip, "合伙人").findViewById(R.id.tv_buy).performClick();
        popup(vip).findViewById(R.id.tv_agree).performClick();
        popup(vip).findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择付款方式", lastToast());
        popup(vip).findViewById(R.id.ll_wechat).performClick();
        Thread.sleep(1100);
        popup(vip).findViewById(R.id.btn_pay).performClick();
        // user A is a partner already: the server refuses and nothing goes to WeChat
        waitUntil(() -> "您已是合伙人".equals(lastToast()));
        assertTrue(wxSent.isEmpty());
    }

    @Test
    public void partnerCardByAlipayFailsThenSucceeds() throws Exception {
        loginAs("13800000002");
        VipPrivilegeActivity vip = openVip();
        buyPartner(vip, R.id.ll_alipay);
        // AilPay logs the order string it hands to Alipay's PayTask
        waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("orderInfo====app_id=2021000000000000&")));
        // Takes the first logged order line. Its JSON must hold the amount 20000.00, matching the
        // partner card's price.
        String order = ShadowLog.getLogs().stream().filter(l -> l.msg.contains("orderInfo====")).findFirst().get().msg;
        assertTrue(order, order.contains("\"total_amount\":\"20000.00\""));

        // Posts results straight to the activity's private mHandler with what = 1 and a map
        // holding resultStatus. 6001 gives a failure toast and leaves is_partner at 2; 9000, after
        // the shop notice, gives success.
        Handler handler = (Handler) field(vip, "mHandler");
        handler.sendMessage(Message.obtain(handler, 1, Collections.singletonMap("resultStatus", "6001")));
        idleFor(100);
        assertEquals("支付失败", lastToast());
        assertEquals(2, SPHelper.getUserInfo().is_partner);
        // The out_trade_no is cut from the logged order. (?s) lets . cross line breaks, so the
        // regex still matches if the line holds newlines.
        shopNotified("out_trade_no", order.replaceAll("(?s).*\"out_trade_no\":\"([^\"]+)\".*", "$1"));
        handler.sendMessage(Message.obtain(handler, 1, Collections.singletonMap("resultStatus", "9000")));
        idleFor(100);
        assertEquals("支付成功", lastToast());
        waitUntil(() -> SPHelper.getUserInfo().is_partner == 1);
        // the real SDK still runs on AilPay's thread: let its own answer land within this test
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().values().stream()
                .anyMatch(st -> Arrays.stream(st).anyMatch(e -> e.getClassName().startsWith(AilPay.class.getName())))) {
            idleFor(50);
            Thread.sleep(50);
        }
        idleFor(100);
    }

    @Test
    public void privilegeGridOpensItsDetailPage() throws Exception {
        // Adds a 900dp screen-height qualifier before the app starts. row() can only return rows
        // the grid has laid out.
        RuntimeEnvironment.setQualifiers("+h900dp");
        loginAs("13800000001");
        VipPrivilegeActivity vip = openVip();
        // The grid is reached through the activity's private mAdapter field. The first card lists
        // seven privileges.
        RecyclerView grid = ((VipPrivilegeAdapter) field(vip, "mAdapter")).getRecyclerView();
        assertEquals(7, grid.getAdapter().getItemCount());
        ((MZBannerView) vip.findViewById(R.id.banner)).getViewPager().setCurrentItem(1);
        // the partner card lists its own five privileges; 团队奖 keeps pos 2
        assertEquals(5, grid.getAdapter().getItemCount());
        // Tapping 团队奖 opens the detail page with both the pager and the top tab at position 2.
        assertEquals("团队奖", text(row(grid, 2), R.id.tv_title));
        row(grid, 2).performClick();
        VipPrivilegeDetailActivity detail = next(vip, VipPrivilegeDetailActivity.class);
        RecyclerView tabs = detail.findViewById(R.id.rv_top);
        ViewPager pages = ((MZBannerView) detail.findViewById(R.id.banner)).getViewPager();
        assertEquals(2, pages.getCurrentItem());
        assertTrue(row(tabs, 2).findViewById(R.id.tv_name).isSelected());

        // Tapping top tab 6 moves the pager to page 6 and clears the earlier tab's selection. The
        // page is then found by its title text.
        row(tabs, 6).performClick();
        idleFor(100);
        assertEquals(6, pages.getCurrentItem());
        assertFalse(row(tabs, 2).findViewById(R.id.tv_name).isSelected());
        String page = screenText(page(pages, "娱乐奖"));
        assertTrue(page, page.contains("游客") && page.contains("合伙人权益：") && page.contains("看视频广告得钱"));
    }

    @Test
    public void setMealRecordsListBuyersAndEmptyTip() throws Exception {
        loginAs("13800000001");
        main = startApp();
        Fragment mine = clickTab(main, 4);
        // User A's Mine tab shows A's card level.
        assertEquals("金卡", text(mine.getView(), R.id.tv_vip));
        mine.getView().findViewById(R.id.ll_vip).performClick();
        VipSetMealDetailActivity records = next(main, VipSetMealDetailActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        // A's record list has two entries and the total text agrees. Row 0 is B's purchase.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", text(records.getWindow().getDecorView(), R.id.tv_total));
        assertEquals("小仙二号 | 13800000002 | V2024040100001 | 2024-04-01 10:20:00 | ", screenText(row(list, 0)));

        // Logged in as B, the screen built directly shows the empty tip instead.
        loginAs("13800000002");
        VipSetMealDetailActivity empty = Robolectric.buildActivity(VipSetMealDetailActivity.class).setup().get();
        waitUntil(() -> screenText(empty.getWindow().getDecorView()).contains("暂无套餐记录"));
    }

    @Test
    public void exchangeGoodsWithPointsLowersPoints() throws Exception {
        loginAs("13800000001");
        IntegralCenterActivity center = openCenter();
        View centerScreen = center.getWindow().getDecorView();
        // A starts with 2000 points. The exchange groups come with their own request, hence the
        // wait for two groups.
        assertEquals("2000", text(centerScreen, R.id.tv_integral));
        RecyclerView groups = center.findViewById(R.id.rv_exchange_group);
        waitUntil(() -> groups.getAdapter().getItemCount() == 2);
        String shown = screenText(groups);
        assertTrue(shown, shown.startsWith("热门兑换 | 积分当钱花 | 小仙环保购物袋 | 200积分") && shown.contains("厨房好物"));
        // Taps the first goods of the first group (200 points) and goes through its detail to the
        // submit screen. The wait on the address ensures it has loaded before exchanging.
        row(row(groups, 0).findViewById(R.id.rv_goods), 0).performClick();
        SubmitExchangeOrderActivity submit = toSubmit(next(center, ExchangeGoodsDetailActivity.class));
        View screen = submit.getWindow().getDecorView();
        waitUntil(() -> text(screen, R.id.tv_location).equals("广东省广州市天河区体育西路100号"));
        // One tap on plus makes two items: 2 × 200 = 400 points.
        submit.findViewById(R.id.iv_add).performClick();
        assertEquals("400积分", text(screen, R.id.tv_total_integral));
        exchange(submit, "123456");
        // After success the submit screen finishes and the center drops to 2000 − 400 = 1600. The
        // Mine tab, reopened on main, shows the same.
        waitUntil(() -> "兑换成功".equals(lastToast()));
        assertTrue(submit.isFinishing());
        waitUntil(() -> "1600".equals(text(centerScreen, R.id.tv_integral)));
        assertEquals("1600", text(clickTab(main, 4).getView(), R.id.tv_integral));
    }

    @Test
    public void exchangeChecksQuantityAddressPasswordPointsAndLimit() throws Exception {
        loginAs("13800000001");
        SubmitExchangeOrderActivity submit = toSubmit(goodsDetail("902"));
        View screen = submit.getWindow().getDecorView();
        // Minus at quantity 1 stays at 1, so one unit of goods 902 costs 500 points.
        submit.findViewById(R.id.iv_sub).performClick();
        assertEquals("1 500积分", text(screen, R.id.tv_quantity) + " " + text(screen, R.id.tv_total_integral));
        waitUntil(() -> screen.findViewById(R.id.ll_location).getVisibility() == View.VISIBLE);
        // A password of spaces counts as empty and is refused without a server answer.
        exchange(submit, "  ");
        assertEquals("密码不能为空", lastToast());
        Thread.sleep(1100);
        exchange(submit, "654321");
        waitUntil(() -> "支付密码错误".equals(lastToast()));
        // Two taps on plus make three items. That is above the two-per-person limit, so the server
        // refuses and the screen stays open.
        submit.findViewById(R.id.iv_add).performClick();
        submit.findViewById(R.id.iv_add).performClick();
        Thread.sleep(1100);
        exchange(submit, "123456");
        waitUntil(() -> "每人限兑2件".equals(lastToast()));
        assertFalse(submit.isFinishing());

        // User C lacks the points for goods 901 and is refused by the server.
        loginAs("13800000003");
        SubmitExchangeOrderActivity poor = toSubmit(goodsDetail("901"));
        waitUntil(() -> poor.findViewById(R.id.ll_location).getVisibility() == View.VISIBLE);
        exchange(poor, "123456");
        waitUntil(() -> "积分不足".equals(lastToast()));

        loginAs("13800000002");
        SubmitExchangeOrderActivity noAddress = toSubmit(goodsDetail("901"));
        // B's empty address list changes nothing on screen: wait until it has been answered
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount()
                + OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0);
        idleFor(10);
        // With no address loaded, the exchange button stops before the password popup.
        noAddress.findViewById(R.id.tv_exchange).performClick();
        assertEquals("请填写地址", lastToast());
    }

    @Test
    public void pointsRecordsAndRules() throws Exception {
        loginAs("13800000001");
        IntegralCenterActivity center = openCenter();
        center.findViewById(R.id.exchange_record).performClick();
        IntegralExchangeRecordActivity records = next(center, IntegralExchangeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        // Waits for more than one row, since the first two are both checked. Row 0 is a sign-in
        // gain of 10; row 1 is an exchange spending 500.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("签到奖励 +10", text(row(list, 0), R.id.tv_title) + " " + text(row(list, 0), R.id.tv_integral));
        assertEquals("兑换 燕麦片试用装 -500", text(row(list, 1), R.id.tv_title) + " " + text(row(list, 1), R.id.tv_integral));

        center.findViewById(R.id.tv_right).performClick();
        IntegralRuleActivity rules = next(center, IntegralRuleActivity.class);
        // Idles so the rules list is laid out. Items read as number, title and body.
        idleFor(100);
        String shown = screenText(rules.findViewById(R.id.rv_rule));
        assertTrue(shown, shown.startsWith("01 | 每日签到 | ") && shown.contains("03 | 积分兑换 | "));
    }

    @Test
    public void signInAddsTodaysPoints() throws Exception {
        loginAs("13800000001");
        IntegralCenterActivity center = openCenter();
        center.findViewById(R.id.ll_signin).performClick();
        SignInActivity sign = next(center, SignInActivity.class);
        TextView button = sign.findViewById(R.id.btn_sign);
        RecyclerView days = sign.findViewById(R.id.rv_signin);
        // the layout already reads 点击签到: the seven days come only with Integral/index's answer
        waitUntil(() -> days.getAdapter().getItemCount() == 7);
        idleFor(50);
        assertEquals("点击签到", button.getText().toString());
        assertEquals("当前积分：2000", text(sign.getWindow().getDecorView(), R.id.tv_current_integral));
        // The seven days give 5, 10, 15, 20, 25, 30 and 50 points. A has two days signed, so today
        // is day 3: 2000 + 15 = 2015.
        assertEquals("+5 | 1天 | +10 | 2天 | +15 | 3天 | +20 | 4天 | +25 | 5天 | +30 | 6天 | +50 | 7天 | ", screenText(days));
        assertEquals(2, signedDays(days));

        button.performClick();
        waitUntil(() -> "已签到".equals(button.getText().toString()));
        assertEquals("签到成功", lastToast());
        // After signing, the button is disabled and a third day is marked. The center behind this
        // screen updates to 2015 too.
        assertFalse(button.isEnabled());
        assertEquals(3, signedDays(days));
        assertEquals("当前积分：2015", text(sign.getWindow().getDecorView(), R.id.tv_current_integral));
        waitUntil(() -> "2015".equals(text(center.getWindow().getDecorView(), R.id.tv_integral)));
    }

    @Test
    public void signInStreakGivesDayPointsAndRestartsWhenBroken() throws Exception {
        // user C signed six days in a row: day 7 gives 50; user B broke the streak: day 1 gives 5
        for (String[] c : new String[][]{{"13800000003", "6", "100"}, {"13800000002", "0", "105"}}) {
            loginAs(c[0]);
            SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
            TextView button = sign.findViewById(R.id.btn_sign);
            RecyclerView days = sign.findViewById(R.id.rv_signin);
            // the button is enabled from the start: wait for the days Integral/index's answer gives
            waitUntil(() -> days.getAdapter().getItemCount() == 7);
            assertTrue(button.isEnabled());
            assertEquals(Integer.parseInt(c[1]), signedDays(days));
            button.performClick();
            waitUntil(() -> "已签到".equals(button.getText().toString()));
            assertFalse(button.isEnabled());
            assertEquals(Integer.parseInt(c[1]) + 1, signedDays(days));
            assertEquals("当前积分：" + c[2], text(sign.getWindow().getDecorView(), R.id.tv_current_integral));
        }
    }

    @Test
    public void videoStudyShareAndShoppingTasks() throws Exception {
        loginAs("13800000002");
        main = startApp();
        ActivityController<SignInActivity> ctl = Robolectric.buildActivity(SignInActivity.class).setup();
        SignInActivity sign = ctl.get();
        RecyclerView videos = sign.findViewById(R.id.rv_videos_task);
        RecyclerView tasks = sign.findViewById(R.id.rv_task);
        // Five video tasks and four other tasks come with the sign-in answers.
        waitUntil(() -> videos.getAdapter().getItemCount() == 5 && tasks.getAdapter().getItemCount() == 4);
        // the reward video plays through the ad stand-in and reports a verified reward
        row(videos, 0).findViewById(R.id.tv_status).performClick();
        waitUntil(() -> "已完成".equals(text(row(videos, 0), R.id.tv_status)));
        assertEquals("去完成", text(row(videos, 1), R.id.tv_status));
        // One video adds 10 points, taking B from 100 to 110 on screen and in the stored user.
        assertEquals("当前积分：110", text(sign.getWindow().getDecorView(), R.id.tv_current_integral));
        waitUntil(() -> "110".equals(SPHelper.getUserInfo().user_integral));
        // the other four; then a tap on a done row, with no video left, keeps the screen and the points
        for (int i = 1; i < 5; i++) {
            int done = i;
            row(videos, done).findViewById(R.id.tv_status).performClick();
            waitUntil(() -> "已完成".equals(text(row(videos, done), R.id.tv_status)));
        }
        // Five videos in all: 100 + 5 × 10 = 150.
        waitUntil(() -> "150".equals(SPHelper.getUserInfo().user_integral)
                && "当前积分：150".equals(text(sign.getWindow().getDecorView(), R.id.tv_current_integral)));
        row(videos, 4).findViewById(R.id.tv_status).performClick();
        idleFor(500);
        assertFalse(sign.isFinishing());
        assertEquals("当前积分：150", text(sign.getWindow().getDecorView(), R.id.tv_current_integral));

        // Task row 2 opens the user guide and adds 20 points, for 170. The row reads done only
        // after the screen is paused and resumed.
        row(tasks, 2).findViewById(R.id.tv_status).performClick();
        next(sign, UserGuideActivity.class);
        waitUntil(() -> "170".equals(SPHelper.getUserInfo().user_integral));
        ctl.pause().resume();
        waitUntil(() -> "已完成".equals(text(row(tasks, 2), R.id.tv_status)));

        // Row 3 opens the share poster. Row 0 finishes the sign-in screen and leaves main showing
        // the fragment tagged category.
        row(tasks, 3).findViewById(R.id.tv_status).performClick();
        next(sign, SharePosterActivity.class);
        row(tasks, 0).findViewById(R.id.tv_status).performClick();
        assertTrue(sign.isFinishing());
        idleFor(100);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("category").isVisible());
    }

    /**
     * Starts the app, keeps it in main and opens the VIP screen from the Mine tab. Then idles 100
     * ms before callers read the banner.
     */
    private VipPrivilegeActivity openVip() {
        main = startApp();
        clickTab(main, 4).getView().findViewById(R.id.ll_vip_privilege).performClick();
        VipPrivilegeActivity vip = next(main, VipPrivilegeActivity.class);
        idleFor(100);
        return vip;
    }

    /**
     * Same path to the points center, without an idle; callers wait on what they need.
     */
    private IntegralCenterActivity openCenter() {
        main = startApp();
        clickTab(main, 4).getView().findViewById(R.id.ll_integral).performClick();
        return next(main, IntegralCenterActivity.class);
    }

    /**
     * Taps buy on the partner card, agrees to the letter, picks the pay row given as payRow, then
     * pays.
     */
    private static void buyPartner(VipPrivilegeActivity vip, int payRow) {
        card(vip, "合伙人").findViewById(R.id.tv_buy).performClick();
        popup(vip).findViewById(R.id.tv_agree).performClick();
        popup(vip).findViewById(payRow).performClick();
        popup(vip).findViewById(R.id.btn_pay).performClick();
    }

    private static View card(VipPrivilegeActivity vip, String name) {
        return page(((MZBannerView) vip.findViewById(R.id.banner)).getViewPager(), name);
    }

    /**
     * Searches only the pager's current children, matching by tv_title or, where that is absent,
     * tv_name. Throws AssertionError when none matches, so a page not yet created fails as not
     * found.
     */
    private static View page(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            TextView t = p.findViewById(R.id.tv_title) != null ? p.findViewById(R.id.tv_title) : p.findViewById(R.id.tv_name);
            if (title.equals(t.getText().toString())) {
                return p;
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** The popup shown last over the activity. */
    private static View popup(Activity activity) {
        // Idles first so a popup just requested is attached. The popup must be the last child of
        // the content view.
        idleFor(100);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static View row(RecyclerView rv, int position) {
        // Idles and forces layout so the holder exists. A position that is not laid out gives
        // null, and reading itemView then throws.
        idleFor(50);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A day counts as signed when its icon is selected. Exactly seven rows are read.
     */
    private static int signedDays(RecyclerView days) {
        int n = 0;
        for (int i = 0; i < 7; i++) {
            n += row(days, i).findViewById(R.id.iv_icon).isSelected() ? 1 : 0;
        }
        return n;
    }

    private static ExchangeGoodsDetailActivity goodsDetail(String id) {
        // Builds the exchange goods screen straight from the intent actionToActivity makes for the
        // id.
        return Robolectric.buildActivity(ExchangeGoodsDetailActivity.class,
                ExchangeGoodsDetailActivity.actionToActivity(RuntimeEnvironment.getApplication(), id)).setup().get();
    }

    private static SubmitExchangeOrderActivity toSubmit(ExchangeGoodsDetailActivity detail) {
        // Waits until the exchange button is visible before clicking it.
        View exchange = detail.findViewById(R.id.tv_exchange);
        waitUntil(() -> exchange.getVisibility() == View.VISIBLE);
        exchange.performClick();
        return next(detail, SubmitExchangeOrderActivity.class);
    }

    /**
     * Opens the password popup, types the password and confirms. It does not wait for the answer,
     * so callers wait on the toast.
     */
    private static void exchange(SubmitExchangeOrderActivity submit, String password) {
        submit.findViewById(R.id.tv_exchange).performClick();
        View popup = popup(submit);
        ((EditText) popup.findViewById(R.id.et_password)).setText(password);
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Reads a private field declared on the object's own class. getDeclaredField does not search
     * superclasses.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** WeChat, installed: keeps what the app sends and answers a pay request as paid. */
    private void playWeChat() {
        // handleIntent hands the app's handler a fresh PayResp, whose errCode is left at 0.
        // Methods not listed answer false, 0 or null by return type.
        MyApp.mWXapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            switch (m.getName()) {
                case "isWXAppInstalled":
                    return true;
                case "sendReq":
                    wxSent.add((BaseReq) args[0]);
                    return true;
                case "handleIntent":
                    PayResp resp = new PayResp();
                    ((IWXAPIEventHandler) args[1]).onResp(resp);
                    return true;
                default:
                    return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? (Object) 0 : null;
            }
        });
    }

    /** The pay platform's notice to the shop server that an order is paid. */
    private static void shopNotified(String key, String value) throws Exception {
        // Posts key=value as the body to Recharge/notify and requires "code":1 in the answer.
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + "/api/Recharge/notify").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write((key + "=" + value).getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"code\":1"));
    }

}
