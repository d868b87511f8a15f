/*
 * Robolectric tests of the order screens: the order list's status tabs and paging, the row
 * actions, order detail, parcel tracking, exchange requests with photos, the after-sale list and
 * detail, and return waybill entry. They run against the test server's seeded orders for user A.
 * Each test reaches MineOrderActivity through openOrders, picks a tab's RecyclerView with list,
 * and taps rows or their buttons with clickRow. It then waits for the server's answer with
 * waitUntil and checks statuses, visible buttons and toasts. The very tall screen qualifier lays
 * out every row of a list at once, which statuses and clickRow rely on to read and tap rows
 * without scrolling. api calls the server directly with the stored token to check what it holds
 * after an action.
 */
package com.zennevik.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.mall.AfterSaleOrderDetailActivity;
import com.zennevik.life.activity.mall.ApplyExchangeActivity;
import com.zennevik.life.activity.mall.EnterExpressActivity;
import com.zennevik.life.activity.mall.ExpressActivity;
import com.zennevik.life.activity.mall.MineOrderActivity;
import com.zennevik.life.activity.mall.OrderDetailActivity;
import com.zennevik.life.base.BaseViewPagerAdapter;
import com.zennevik.life.entity.DeliveryInfo;
import com.zennevik.life.event.RefreshOrderEvent;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My orders (tabs, paging, row actions), order detail, parcel tracking, exchange with photos,
 * after-sale list and detail, the return waybill; user A's seeded orders and after-sale cases.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class OrderTest extends AppTestBase {

    @Test
    public void myOrdersTabsShowRowsByStatusAndRowActionsChangeThem() throws Exception {
        // Opens the list from the Mine tab's general order entry.
        MineOrderActivity orders = openOrders(R.id.ll_mine_order);
        RecyclerView all = list(orders, 0);
        // User A has six seeded orders.
        waitUntil(() -> count(all) == 6);
        // the row buttons follow the status: pay+cancel 1, remind 2, track+receive 3, none after
        assertButtons(all, 0, R.id.tv_pay, R.id.tv_cancel);
        assertButtons(all, 1, R.id.tv_remind);
        assertButtons(all, 2, R.id.tv_express, R.id.tv_receiver);
        // Rows 3 to 5 show no action button at all.
        for (int row = 3; row < 6; row++) {
            assertButtons(all, row);
        }
        assertEquals("待付款 已付款 待收货 已收货 已取消 已完成", statuses(all));
        // Each list call switches the pager to that tab, so the fragments of tabs 1 to 3 are
        // created and start loading their lists.
        RecyclerView unpaid = list(orders, 1), paid = list(orders, 2), shipped = list(orders, 3);
        waitUntil(() -> count(unpaid) == 1 && count(paid) == 1 && count(shipped) == 1);

        clickRow(all, 1, R.id.tv_remind);
        waitUntil(() -> "已发送提醒".equals(lastToast()));

        clickRow(all, 0, R.id.tv_cancel);
        // This clickText taps only a view that has a click listener, so it hits the dialog's
        // confirm button and not a plain label with the same text.
        clickText(orders, "确定");
        waitUntil(() -> "订单已取消".equals(lastToast()));
        // RefreshOrderEvent reloads every list: the unpaid tab is empty now
        waitUntil(() -> statuses(all).startsWith("已取消") && count(unpaid) == 0);
        // The empty tip is looked up from the string resource and searched for under the list's
        // root view.
        assertTrue(screenText(unpaid.getRootView()).contains(orders.getString(R.string.order_empty_tip)));

        clickRow(all, 2, R.id.tv_receiver);
        clickText(orders, "确定");
        // After the cancel, row 0 is cancelled; receiving row 2 changes it to received, and the
        // shipped tab empties.
        waitUntil(() -> statuses(all).equals("已取消 已付款 已收货 已收货 已取消 已完成") && count(shipped) == 0);
    }

    @Test
    public void orderListsPageByTen() throws Exception {
        loginAs("13800000001");
        // Ten new unpaid orders plus the seeded one make 11 in the unpaid tab: a first page of 10,
        // then 1 on the second page.
        for (int i = 0; i < 10; i++) {
            api("Cart/addOrder", "goods_id=103&item_id=0&goods_num=1&type=1&address_id=8001&pay_mode=1&user_note=");
        }
        MineOrderActivity orders = openOrders(R.id.ll_order_status_1);
        RecyclerView unpaid = list(orders, 1);
        // the first page holds 10; reaching its end loads the second
        waitUntil(() -> count(unpaid) == 11);
    }

    @Test
    public void payFromRowHandsTheSignedOrderToWeChatOrAlipay() throws Exception {
        MineOrderActivity orders = openOrders(R.id.ll_mine_order);
        RecyclerView all = list(orders, 0);
        waitUntil(() -> count(all) == 6);
        clickRow(all, 0, R.id.tv_pay);
        // The pay sheet shows the amount of row 0.
        assertTrue(screen(orders).contains("支付￥89.80"));
        orders.findViewById(R.id.btn_pay).performClick();
        // Tapping pay with no method chosen stops at the method check.
        assertEquals("请选择付款方式", lastToast());
        orders.findViewById(R.id.ll_wechat).performClick();
        secondLater(); // the pay button ignores a second tap within a second
        orders.findViewById(R.id.btn_pay).performClick();
        // Payment/paySign answered: WXUtil.pay asks for the WeChat app, which this machine lacks
        waitUntil(() -> "您当前还未安装微信客户端".equals(lastToast()));

        // WeChat's answer, as its SDK delivers it to the pay entry
        Object before = row(all, 0);
        // Counts RefreshOrderEvent posts, so the test can check that a successful payment
        // announces a list refresh.
        RefreshCounter counter = new RefreshCounter();
        EventBus.getDefault().register(counter);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 is the WeChat SDK's success code; the entry activity is built directly and
        // given the response as the SDK would deliver it.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        idleFor(100);
        assertEquals("支付成功", lastToast());
        assertTrue(counter.count > 0);
        // the lists reload: tap the row only once their answer is in (clickRow lays the list out)
        answered("/api/Order/getList");
        // A different object at position 0 shows that the adapter's data was replaced by the
        // reload.
        assertTrue(row(all, 0) != before);

        // Alipay's SDK answers here itself (no Alipay app): failed, the order stays unpaid
        clickRow(all, 0, R.id.tv_pay);
        orders.findViewById(R.id.ll_alipay).performClick();
        orders.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> "支付失败".equals(lastToast()));
        // The first three characters are row 0's status, which is still unpaid.
        assertEquals("待付款", statuses(all).substring(0, 3));
    }

    public static class RefreshCounter {
        int count;

        @Subscribe
        public void onEvent(RefreshOrderEvent event) {
            count++;
        }
    }

    @Test
    public void orderDetailShowsTheOrderAndItsActions() throws Exception {
        MineOrderActivity orders = openOrders(R.id.ll_mine_order);
        RecyclerView all = list(orders, 0);
        waitUntil(() -> count(all) == 6);
        // An id of 0 makes clickRow tap the row itself, which opens the order detail.
        clickRow(all, 0, 0);
        OrderDetailActivity unpaid = next(orders, OrderDetailActivity.class);
        // The order number shows only once the detail has loaded, so the button checks wait for
        // it.
        waitUntil(() -> txt(unpaid, R.id.tv_sn).equals("S2024050100001"));
        assertTrue(visible(unpaid, R.id.tv_pay) && visible(unpaid, R.id.tv_cancel) && !visible(unpaid, R.id.tv_remind));
        unpaid.findViewById(R.id.tv_cancel).performClick();
        clickText(unpaid, "确定");
        // The detail hides its pay and cancel buttons, and the order list reloads with row 0
        // cancelled.
        waitUntil(() -> "订单已取消".equals(lastToast()) && !visible(unpaid, R.id.tv_pay) && !visible(unpaid, R.id.tv_cancel)
                && statuses(all).startsWith("已取消"));

        clickRow(all, 1, 0);
        OrderDetailActivity paid = next(orders, OrderDetailActivity.class);
        waitUntil(() -> visible(paid, R.id.tv_remind));
        paid.findViewById(R.id.tv_remind).performClick();
        waitUntil(() -> "已发送提醒".equals(lastToast()));

        // shipped two days ago: the goods offer an exchange
        clickRow(all, 2, 0);
        OrderDetailActivity shipped = next(orders, OrderDetailActivity.class);
        RecyclerView goods = shipped.findViewById(R.id.rv_pick_list);
        // Three goods lines, and the receive button, show once the shipped order has loaded.
        waitUntil(() -> count(goods) == 3 && visible(shipped, R.id.tv_receiver));
        String screen = screen(shipped);
        assertTrue(screen, screen.contains("S2024042800003") && screen.contains("13800000001"));
        for (int i = 0; i < 3; i++) {
            assertButtons(goods, i, R.id.tv_exchange);
        }
        assertTrue(visible(shipped, R.id.tv_express) && !visible(shipped, R.id.tv_pay));
        // Requesting an exchange opens ApplyExchangeActivity; the detail stays underneath and is
        // used next to confirm receipt.
        clickRow(goods, 2, R.id.tv_exchange);
        next(shipped, ApplyExchangeActivity.class);
        shipped.findViewById(R.id.tv_receiver).performClick();
        clickText(shipped, "确定");
        // the detail reloads: received goods offer neither receipt nor exchange
        waitUntil(() -> statuses(all).contains("已收货 已收货") && !visible(shipped, R.id.tv_receiver));
        for (int i = 0; i < 3; i++) {
            assertButtons(goods, i);
        }
    }

    @Test
    public void exchangeIsOfferedOnlyWithinSevenDaysOfShipping() throws Exception {
        loginAs("13800000001");
        // order 1103 was shipped ten days ago (1003, two days ago, offers it: see above)
        OrderDetailActivity old = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.actionToActivity(RuntimeEnvironment.getApplication(), "1103")).setup().get();
        RecyclerView goods = old.findViewById(R.id.rv_pick_list);
        waitUntil(() -> count(goods) == 1 && visible(old, R.id.tv_receiver));
        // Lets the goods row bind its buttons before checking that none of them show.
        idleFor(100);
        assertButtons(goods, 0);
    }

    @Test
    public void trackingShowsTheParcelTimelineNewestFirst() throws Exception {
        MineOrderActivity orders = openOrders(R.id.ll_order_status_3);
        RecyclerView shipped = list(orders, 3);
        waitUntil(() -> count(shipped) == 1);
        clickRow(shipped, 0, R.id.tv_express);
        ExpressActivity express = next(orders, ExpressActivity.class);
        RecyclerView traces = express.findViewById(R.id.recycler);
        // More than one trace row means the timeline has loaded.
        waitUntil(() -> count(traces) > 1);
        String screen = screen(express);
        assertTrue(screen, screen.contains("物流公司：顺丰速运") && screen.contains("运单编号：SF1000000003"));
        // The later event appears earlier in the screen text, so the timeline lists the newest
        // event first.
        assertTrue(screen, screen.indexOf("快件已到达【目的地转运中心】") < screen.indexOf("商家已发货，快件已揽收"));

        // A waybill the server knows nothing about, built by hand and passed through
        // actionToActivity, makes the screen show the no-tracking toast.
        DeliveryInfo unknown = new DeliveryInfo();
        unknown.shipping_code = "SF";
        unknown.invoice_no = "SF0";
        Robolectric.buildActivity(ExpressActivity.class, ExpressActivity.actionToActivity(express, unknown)).setup();
        waitUntil(() -> "暂无物流信息".equals(lastToast()));
    }

    @Test
    public void exchangeWithPhotosUploadsThemAndOpensTheAfterSaleTab() throws Exception {
        MineOrderActivity orders = openOrders(R.id.ll_order_status_3);
        RecyclerView shipped = list(orders, 3);
        waitUntil(() -> count(shipped) == 1);
        clickRow(shipped, 0, 0);
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        RecyclerView goods = detail.findViewById(R.id.rv_pick_list);
        waitUntil(() -> count(goods) == 3 && visible(detail, R.id.tv_receiver));
        // the first line is already being exchanged: the server refuses a second request
        clickRow(goods, 0, R.id.tv_exchange);
        ApplyExchangeActivity again = next(detail, ApplyExchangeActivity.class);
        // An empty reason is caught before anything is sent.
        again.findViewById(R.id.btn).performClick();
        assertEquals("请填写换货原因", lastToast());
        ((EditText) again.findViewById(R.id.et_reason)).setText("想换");
        // Waits out the one-second double-tap guard so the second submit is not ignored.
        secondLater();
        again.findViewById(R.id.btn).performClick();
        waitUntil(() -> "该商品已在换货中".equals(lastToast()));

        clickRow(goods, 2, R.id.tv_exchange);
        ApplyExchangeActivity apply = next(detail, ApplyExchangeActivity.class);
        assertTrue(screen(apply).contains("x2"));
        apply.findViewById(R.id.iv_add).performClick();
        Intent picker = shadowOf(apply).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // the picker's answer, as PictureSelector hands it back: three compressed photos
        byte[] png = Files.readAllBytes(new File("src/main/res/mipmap-xxhdpi/ic_placeholder.png").toPath());
        List<LocalMedia> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            LocalMedia m = new LocalMedia();
            m.setCompressPath(Files.write(File.createTempFile("photo", ".png").toPath(), png).toString());
            photos.add(m);
        }
        // The picker's static listener receives the three photos as if they had been chosen in the
        // gallery.
        PictureSelectionConfig.listener.onResult(photos);
        idleFor(100);
        // With three photos the add button is hidden.
        assertEquals(View.GONE, apply.findViewById(R.id.iv_add).getVisibility());
        ((EditText) apply.findViewById(R.id.et_reason)).setText("两袋都受潮了");
        apply.findViewById(R.id.btn).performClick();
        waitUntil(apply::isFinishing);

        // Submitting opens the order list on the after-sale tab (index 4).
        MineOrderActivity afterSale = next(apply, MineOrderActivity.class);
        assertEquals(4, ((ViewPager) afterSale.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView returns = list(afterSale, 4);
        // Seven seeded after-sale cases plus the new one make 8.
        waitUntil(() -> count(returns) == 8);
        assertTrue(statuses(returns).startsWith("申请中"));
        // Data item 0 of the server's list is the new case, shown first with the status "申请中".
        JsonObject made = api("ReturnGoods/getList", "page=1&num=10").getAsJsonArray("data").get(0).getAsJsonObject();
        JsonArray imgs = api("ReturnGoods/getInfo", "r_id=" + made.get("r_id").getAsString())
                .getAsJsonObject("data").getAsJsonArray("imgs");
        // The server stored all three photos; the third one is downloaded and compared byte for
        // byte with the picked PNG.
        assertEquals(3, imgs.size());
        try (java.io.InputStream in = new URL(imgs.get(2).getAsString()).openStream()) {
            assertTrue(Arrays.equals(png, in.readAllBytes()));
        }
    }

    @Test
    public void afterSaleListActionsFollowTheStatus() throws Exception {
        MineOrderActivity orders = openOrders(R.id.ll_order_status_4);
        RecyclerView returns = list(orders, 4);
        waitUntil(() -> count(returns) == 7);
        assertEquals("申请中 通过 用户取消 不同意 已提交 已发货 换货完成", statuses(returns));
        // Expected visible buttons for each of the seven rows, in list order; an empty array (row
        // 4) means none show.
        int[][] buttons = {{R.id.tv_cancel}, {R.id.tv_cancel}, {R.id.tv_del}, {R.id.tv_del}, {}, {R.id.tv_comfirm}, {R.id.tv_del}};
        for (int i = 0; i < buttons.length; i++) {
            assertButtons(returns, i, buttons[i]);
        }
        clickRow(returns, 0, R.id.tv_cancel);
        clickText(orders, "确定");
        // Withdrawing row 0 turns its status into "用户取消".
        waitUntil(() -> "申请已撤销".equals(lastToast()) && statuses(returns).startsWith("用户取消"));
        clickRow(returns, 5, R.id.tv_comfirm);
        clickText(orders, "确定");
        // Confirming row 5 makes the last two rows both "换货完成".
        waitUntil(() -> statuses(returns).endsWith("换货完成 换货完成"));
        clickRow(returns, 2, R.id.tv_del);
        clickText(orders, "确定");
        // Deleting row 2 leaves 6 cases.
        waitUntil(() -> "删除成功".equals(lastToast()) && count(returns) == 6);
    }

    @Test
    public void afterSaleDetailReloadsAfterEachActionAndShowsTheSellersParcel() throws Exception {
        MineOrderActivity orders = openOrders(R.id.ll_order_status_4);
        RecyclerView returns = list(orders, 4);
        waitUntil(() -> count(returns) == 7);
        // applied: the user's own reason and photo show; no return address, no seller parcel yet
        clickRow(returns, 0, 0);
        AfterSaleOrderDetailActivity applied = next(orders, AfterSaleOrderDetailActivity.class);
        waitUntil(() -> txt(applied, R.id.tv_status).equals("申请中"));
        String asked = screen(applied);
        assertTrue(asked, asked.contains("口味不喜欢，想换巧克力味") && !asked.contains("查看物流") && !asked.contains("换货地址"));
        RecyclerView photos = applied.findViewById(R.id.rv_pic);
        // The single photo from the user's request is shown in rv_pic.
        assertTrue(photos.isShown() && count(photos) == 1);
        // approved: the return address (where to send the goods) and the waybill entry; cancel reloads this screen
        clickRow(returns, 1, 0);
        AfterSaleOrderDetailActivity approved = next(orders, AfterSaleOrderDetailActivity.class);
        waitUntil(() -> txt(approved, R.id.tv_status).equals("通过"));
        assertTrue(visible(approved, R.id.ll_info) && visible(approved, R.id.tv_enter_express));
        String toSend = screen(approved);
        assertTrue(toSend, toSend.contains("换货地址：广东省广州市天河区示例路1号售后仓") && toSend.contains("颜色发错了") && !toSend.contains("查看物流"));
        approved.findViewById(R.id.tv_cancel).performClick();
        clickText(approved, "确定");
        // After the cancel, the screen reloads with the new status, and the delete button appears.
        waitUntil(() -> txt(approved, R.id.tv_status).equals("用户取消") && visible(approved, R.id.tv_del));
        approved.findViewById(R.id.tv_del).performClick();
        clickText(approved, "确定");
        // Deleting the case from its detail closes the screen.
        waitUntil(approved::isFinishing);

        // the seller shipped the replacement: its parcel, then finishing the exchange
        waitUntil(() -> count(returns) == 6 && statuses(returns).equals("申请中 用户取消 不同意 已提交 已发货 换货完成"));
        // Row 4 is now the case the seller has shipped.
        clickRow(returns, 4, 0);
        AfterSaleOrderDetailActivity sent = next(orders, AfterSaleOrderDetailActivity.class);
        waitUntil(() -> txt(sent, R.id.tv_status).equals("已发货") && visible(sent, R.id.ll_express));
        assertTrue(screen(sent).contains("查看物流") && screen(sent).contains("包装破损"));
        sent.findViewById(R.id.ll_express_detail).performClick();
        ExpressActivity parcel = next(sent, ExpressActivity.class);
        // The parcel screen shows the waybill number of the seller's shipment.
        assertEquals("运单编号：SF4006000002", txt(parcel, R.id.tv_code));
        sent.findViewById(R.id.tv_comfirm).performClick();
        clickText(sent, "确定");
        // Confirming receipt hides the confirm button after the reload.
        waitUntil(() -> txt(sent, R.id.tv_status).equals("换货完成") && !visible(sent, R.id.tv_comfirm));
    }

    @Test
    public void returnWaybillNeedsCompanyAndNumber() throws Exception {
        MineOrderActivity orders = openOrders(R.id.ll_order_status_4);
        RecyclerView returns = list(orders, 4);
        waitUntil(() -> count(returns) == 7);
        clickRow(returns, 1, 0);
        AfterSaleOrderDetailActivity detail = next(orders, AfterSaleOrderDetailActivity.class);
        // the entry shows from the layout on: wait for the loaded case before tapping it
        waitUntil(() -> txt(detail, R.id.tv_status).equals("通过"));
        assertTrue(visible(detail, R.id.tv_enter_express));
        detail.findViewById(R.id.tv_enter_express).performClick();
        EnterExpressActivity enter = next(detail, EnterExpressActivity.class);
        enter.findViewById(R.id.btn).performClick();
        // Submitting with no company chosen stops at the company check.
        assertEquals("请选择物流公司", lastToast());

        enter.findViewById(R.id.cv_express_company).performClick();
        RecyclerView companies = enter.findViewById(R.id.rv_type);
        // The company popup lists three couriers.
        waitUntil(() -> count(companies) == 3);
        enter.findViewById(R.id.iv_close).performClick();
        // Closing the popup removes its list from the view tree, so findViewById returns null.
        assertEquals(null, enter.findViewById(R.id.rv_type));

        enter.findViewById(R.id.cv_express_company).performClick();
        RecyclerView again = enter.findViewById(R.id.rv_type);
        waitUntil(() -> count(again) == 3);
        // Picking row 1 fills in the company field and closes the popup.
        clickRow(again, 1, 0);
        assertEquals("中通快递", txt(enter, R.id.tv_rxpress_company));
        assertEquals(null, enter.findViewById(R.id.rv_type));
        secondLater();
        enter.findViewById(R.id.btn).performClick();
        assertEquals("请输入物流运单号", lastToast());
        ((EditText) enter.findViewById(R.id.et_number)).setText(" ZT123456789 ");
        secondLater();
        enter.findViewById(R.id.btn).performClick();
        waitUntil(() -> "提交成功".equals(lastToast()) && enter.isFinishing());
        // Back on the detail, the case has reloaded as submitted and the waybill entry is hidden.
        waitUntil(() -> txt(detail, R.id.tv_status).equals("已提交") && !visible(detail, R.id.tv_enter_express));
    }

    // ---- helpers ----

    /** NoDoubleClickListener drops taps within a second (of the real clock) of the last one. */
    private static void secondLater() throws InterruptedException {
        // 1100 ms gives a margin over the one-second guard, which counts real time, not looper
        // time.
        Thread.sleep(1100);
    }

    /** Logs in as user A, starts the app and taps the Mine tab's order entry with this id. */
    private static MineOrderActivity openOrders(int entry) throws Exception {
        // Logs in only when no token is stored, so a test that logged in earlier keeps its user.
        if (android.text.TextUtils.isEmpty(SPHelper.getStringSF("token"))) {
            loginAs("13800000001");
        }
        MainActivity main = startApp();
        View mine = clickTab(main, 4).getView();
        mine.findViewById(entry).performClick();
        return next(main, MineOrderActivity.class);
    }

    private static RecyclerView list(MineOrderActivity orders, int page) {
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // Switches only when needed, then idles so the page's fragment view exists before it is
        // read.
        if (pager.getCurrentItem() != page) {
            pager.setCurrentItem(page);
            idleFor(100);
        }
        // The fragment comes from the pager's own adapter, so its list is the one actually shown
        // for that tab.
        return ((BaseViewPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recycler);
    }

    private static int count(RecyclerView rv) {
        // Counts the adapter's data, not the laid-out rows, so rows outside the screen are
        // included.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static Object row(RecyclerView rv, int position) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(position);
    }

    private static String statuses(RecyclerView rv) {
        // Lays the list out first. Only laid-out children are read, joined by single spaces; rows
        // without a status view are skipped. For example, three rows read as "a b c".
        layout(rv);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_status);
            if (tv != null) {
                sb.append(sb.length() > 0 ? " " : "").append(tv.getText());
            }
        }
        return sb.toString();
    }

    /** Taps a row's button (id) or the row itself (0). */
    private static void clickRow(RecyclerView rv, int row, int id) {
        // Laying out first makes sure the row's view holder exists before it is looked up.
        layout(rv);
        View item = rv.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        idleFor(100);
    }

    /** Only the given action buttons of the row show. */
    private static void assertButtons(RecyclerView rv, int row, int... shown) {
        layout(rv);
        View item = rv.findViewHolderForAdapterPosition(row).itemView;
        // Each of these eight action ids that exists in the row must be visible exactly when it is
        // listed in shown; ids missing from the layout are skipped.
        for (int id : new int[]{R.id.tv_pay, R.id.tv_cancel, R.id.tv_remind, R.id.tv_express, R.id.tv_receiver,
                R.id.tv_del, R.id.tv_comfirm, R.id.tv_exchange}) {
            View b = item.findViewById(id);
            if (b != null) {
                boolean expected = Arrays.stream(shown).anyMatch(s -> s == id);
                // The failure message names the row and the button's resource entry name.
                assertEquals("row " + row + " " + item.getResources().getResourceEntryName(id), expected, b.getVisibility() == View.VISIBLE);
            }
        }
    }

    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String screen(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    private static String txt(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Taps the shown confirm popup's 确定. */
    private static void clickText(Activity a, String label) {
        find(a.getWindow().getDecorView(), label).performClick();
        idleFor(100);
    }

    private static View find(View v, String label) {
        // Matches only TextViews with this exact text that have a click listener, so plain labels
        // with the same text are passed over.
        View found = v instanceof TextView && label.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners() ? v : null;
        // Depth-first in child order, stopping at the first match.
        for (int i = 0; v instanceof ViewGroup && found == null && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), label);
        }
        return found;
    }

    /** The server's own answer to a call with the stored token, for checking its state. */
    private static JsonObject api(String path, String body) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST, with the body written as UTF-8 form
        // text.
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + "/api/" + path).openConnection();
        // Sends the token from preferences, so the answer is for the same user the app is logged
        // in as.
        c.setRequestProperty("token", SPHelper.getStringSF("token"));
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        JsonObject r = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Fails unless the server answers with code 1, printing the whole answer.
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        return r;
    }
}
