/*
 * Robolectric tests that drive the pick-up screens through the real UI, against the same server
 * the app talks to. Each test logs in, opens PickActivity from the Mine tab, and works on its two
 * pager pages: the stock page (PickShipFragment) and the shipped page (PickShippedFragment). The
 * helpers wait for lists to be bound, tap row buttons, and tap views by their shown text. ship()
 * carries a chosen set of goods to SubmitPickOrderActivity. api() reads the server's state with
 * the token the app stored, so tests can check balances and orders apart from what the screen
 * shows.
 */
package com.zennevik.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.mall.AddressManagerActivity;
import com.zennevik.life.activity.mall.OrderDetailActivity;
import com.zennevik.life.activity.mall.PickActivity;
import com.zennevik.life.activity.mall.SubmitPickOrderActivity;
import com.zennevik.life.entity.Address;
import com.zennevik.life.fragment.PickShipFragment;
import com.zennevik.life.fragment.PickShippedFragment;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Pick-up (提货): goods in the user's stock, chosen with quantities, shipped for a freight paid by
 * balance, WeChat or nothing; the shipped list and its orders; the empty list's way to the mall.
 */
@Config(qualifiers = "h1200dp")
public class PickTest extends AppTestBase {

    /**
     * The mobile logged in by most tests; the assertions expect its server data: three goods in
     * stock, an address in 广东省 and a balance of 1000.00.
     */
    private static final String A = "13800000001";

    /** Mine tab → 提货券, as the user opens it. */
    private PickActivity openPick(String mobile) throws Exception {
        // With null no login happens, so the screen opens logged out, as
        // loggedOutThePickListsStayEmpty needs.
        if (mobile != null) {
            loginAs(mobile);
        }
        MainActivity main = startApp();
        // Tab index 4 is the Mine tab; its ll_service_6 entry is what starts PickActivity.
        Fragment mine = clickTab(main, 4);
        mine.getView().findViewById(R.id.ll_service_6).performClick();
        return opened(main, PickActivity.class);
    }

    private static <T extends Fragment> T page(PickActivity pick, Class<T> cls) {
        // Both pages sit in the activity's fragment manager, so the first instance of the class is
        // returned; if there is none, the test fails naming the class.
        for (Fragment f : pick.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView list(Fragment f, int count) {
        RecyclerView rv = f.getView().findViewById(R.id.recycler);
        // The count alone is not enough, because the adapter can report rows before they are
        // bound; requiring the last row's text to be non-empty means every row is laid out and
        // readable.
        waitUntil(() -> rv.getAdapter().getItemCount() == count && !row(rv, count - 1).isEmpty());
        return rv;
    }

    private static void tap(RecyclerView rv, int pos, int id, int times) {
        for (int i = 0; i < times; i++) {
            // The position must already have a view holder. The 10 ms idle after each click lets
            // the adapter apply the change before the next tap, so repeated plus taps count one by
            // one.
            rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
            idleFor(10);
        }
    }

    /** The row's text once the list is laid out ("" while the adapter has no such row). */
    private static String row(RecyclerView rv, int pos) {
        // Forcing a layout first makes holders exist for rows bound since the last frame;
        // otherwise a freshly loaded row would read as "".
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        return holder == null ? "" : screenText(holder.itemView);
    }

    /** Taps the shown text (a popup button, a row of a list) under the view. */
    private static boolean clickText(View v, String text) {
        // A match needs the exact text and a shown view, so a hidden page or dismissed popup with
        // the same text is passed over.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            View c = v;
            // The matched TextView is often not clickable itself, so the click goes to the nearest
            // ancestor with a listener, such as the row or button container.
            while (!c.hasOnClickListeners()) {
                c = (View) c.getParent();
            }
            return c.performClick();
        }
        if (v instanceof ViewGroup) {
            // Children are searched last to first, so the view drawn on top (for example, a popup
            // added last) is found before anything under it.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Chooses quantities on the ship page (pos → number) and taps 发货: the freight screen. */
    private SubmitPickOrderActivity ship(PickActivity pick, int... posAndNum) {
        RecyclerView rv = list(page(pick, PickShipFragment.class), 3);
        // Arguments are read in pairs: ship(pick, 1, 1) checks row 1 and taps its plus once.
        // ship(pick) with no pairs ships whatever is already chosen.
        for (int i = 0; i < posAndNum.length; i += 2) {
            tap(rv, posAndNum[i], R.id.iv_check, 1);
            tap(rv, posAndNum[i], R.id.iv_add, posAndNum[i + 1]);
        }
        pick.findViewById(R.id.btn_ship).performClick();
        SubmitPickOrderActivity submit = opened(pick, SubmitPickOrderActivity.class);
        // The freight screen counts as loaded once its location block is visible; the extra 100 ms
        // lets the remaining queued work run before the caller reads freight or totals.
        waitUntil(() -> submit.findViewById(R.id.ll_location).getVisibility() == View.VISIBLE);
        idleFor(100);
        return submit;
    }

    /** The server's own answer for the logged-in user, as JSON text. */
    private static String api(String path, String params) {
        try {
            // The request goes to the app's server with the token saved at login, so the answer is
            // the logged-in user's server-side state, not what the screen shows.
            HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + "/api/" + path).openConnection();
            c.setRequestProperty("token", SPHelper.getStringSF("token"));
            c.setDoOutput(true);
            c.getOutputStream().write(params.getBytes(StandardCharsets.UTF_8));
            try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                // The "\\A" delimiter makes Scanner return the whole response as one token.
                return new Scanner(r).useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any connection or read failure turns into a test failure carrying the cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void stockToShipChoosesGoodsAndQuantities() throws Exception {
        PickActivity pick = openPick(A);
        RecyclerView rv = list(page(pick, PickShipFragment.class), 3);
        assertTrue(row(rv, 0), row(rv, 0).contains("有机燕麦片 | 规格:重量:500g | 数量：5 | 0"));
        // With nothing chosen, the ship button stays hidden.
        assertEquals(View.GONE, pick.findViewById(R.id.btn_ship).getVisibility());
        tap(rv, 2, R.id.iv_check, 1);
        tap(rv, 2, R.id.iv_add, 3);
        // Three plus taps on row 2 go past what may be taken from it, and the toast states that
        // cap of 2.
        assertEquals("当前商品最多只能提取2件", lastToast());
        tap(rv, 1, R.id.iv_add, 1);
        assertEquals("已选 2 件", text(pick.getWindow().getDecorView(), R.id.tv_total));
        // No pairs are passed, so the choice made above is what gets shipped.
        SubmitPickOrderActivity submit = ship(pick);
        String screen = screenText(submit.getWindow().getDecorView());
        System.out.println("Pick order: " + screen);
        assertTrue(screen, screen.contains("复合维生素片"));
        assertTrue(screen, screen.contains("x2"));
        assertFalse(screen, screen.contains("特级初榨橄榄油"));
        assertTrue(screen, screen.contains("广东省广州市天河区体育西路100号"));
        assertEquals("￥178.00", text(submit.getWindow().getDecorView(), R.id.tv_goods_total_price));
    }

    @Test
    public void payTheFreightByBalance() throws Exception {
        PickActivity pick = openPick(A);
        SubmitPickOrderActivity submit = ship(pick, 0, 1);
        View screen = submit.getWindow().getDecorView();
        // Row 0 alone costs a freight of 10 to this address, and the 1000.00 balance covers it.
        assertEquals("￥10", text(screen, R.id.tv_freight));
        assertEquals("（可用￥1000.00）", text(screen, R.id.tv_balance_money));
        submit.findViewById(R.id.ll_balance).performClick();
        assertTrue(submit.findViewById(R.id.iv_balance).isSelected());
        submit.findViewById(R.id.tv_pay).performClick();
        waitUntil(submit::isFinishing);
        assertEquals("支付成功", lastToast());
        // The balance is checked on the server: 1000.00 minus the 10 freight leaves 990.00.
        assertTrue(api("User/getUserInfo", ""), api("User/getUserInfo", "").contains("\"user_money\":\"990.00\""));
        // the stock list is already there from before: wait for the one reloaded after the payment
        RecyclerView rv = list(page(pick, PickShipFragment.class), 3);
        // Shipping one of row 0's goods lowers its stock from 5 to 4 once the list reloads.
        waitUntil(() -> row(rv, 0).contains("数量：4"));
        assertTrue(row(rv, 0), row(rv, 0).contains("数量：4"));
    }

    @Test
    public void afterPayingTheShippedTabShows() throws Exception {
        PickActivity pick = openPick(A);
        // 128.00 reaches the free-shipping amount (99) in 广东省: nothing to pay
        SubmitPickOrderActivity submit = ship(pick, 1, 1);
        assertEquals("￥0", text(submit.getWindow().getDecorView(), R.id.tv_freight));
        submit.findViewById(R.id.ll_wechat).performClick();
        submit.findViewById(R.id.tv_pay).performClick();
        waitUntil(submit::isFinishing);
        ViewPager pager = pick.findViewById(R.id.viewpager);
        // After a successful pay, PickActivity switches its pager to page 1 (shipped), where the
        // new order heads a list of four.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView rv = list(page(pick, PickShippedFragment.class), 4);
        assertTrue(row(rv, 0), row(rv, 0).contains("已付款 | 特级初榨橄榄油"));
    }

    @Test
    public void shippedPickOrdersOpenTheirDetail() throws Exception {
        PickActivity pick = openPick(A);
        RecyclerView rv = list(page(pick, PickShippedFragment.class), 3);
        String unpaid = row(rv, 0);
        assertTrue(unpaid, unpaid.contains("待付款"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity detail = opened(pick, OrderDetailActivity.class);
        // An unpaid order opens its detail flagged as a pick payment, which shows the pay button
        // and the pick freight of 10.00.
        assertTrue(detail.getIntent().getBooleanExtra("isFromPickPay", false));
        waitUntil(() -> detail.findViewById(R.id.tv_pay).getVisibility() == View.VISIBLE);
        assertEquals("10.00", text(detail.getWindow().getDecorView(), R.id.tv_pick_amount_price));

        assertTrue(row(rv, 2), row(rv, 2).contains("待收货"));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        OrderDetailActivity sent = opened(pick, OrderDetailActivity.class);
        // The default here is true, so reading false proves the extra was set to false for an
        // order already sent.
        assertFalse(sent.getIntent().getBooleanExtra("isFromPickPay", true));
        waitUntil(() -> sent.findViewById(R.id.tv_receiver).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, sent.findViewById(R.id.tv_express).getVisibility());
        sent.findViewById(R.id.tv_receiver).performClick();
        // Tapping the receive button brings up a confirm popup; clickText taps its confirm text,
        // and the list row then turns to 已收货.
        assertTrue(clickText(sent.getWindow().getDecorView(), sent.getString(R.string.sure)));
        waitUntil(() -> row(rv, 2).contains("已收货"));
    }

    @Test
    public void emptyListGoesToTheMallTab() throws Exception {
        loginAs("13800000002");
        MainActivity main = startApp();
        clickTab(main, 4).getView().findViewById(R.id.ll_service_6).performClick();
        PickActivity pick = opened(main, PickActivity.class);
        RecyclerView rv = page(pick, PickShipFragment.class).getView().findViewById(R.id.recycler);
        // the empty view is there before the answer: wait for B's (empty) stock list
        answered("/api/PickUpGoods/getUserGoodsList");
        waitUntil(() -> screenText(rv).contains("去逛逛"));
        assertTrue(clickText(rv, "去逛逛"));
        idleFor(100);
        // 去逛逛 closes PickActivity and leaves MainActivity showing the category tab.
        assertTrue(pick.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("category").isVisible());
    }

    @Test
    public void freightFollowsTheAddressAndAPayTypeIsNeeded() throws Exception {
        PickActivity pick = openPick(A);
        SubmitPickOrderActivity submit = ship(pick, 0, 1);
        View screen = submit.getWindow().getDecorView();
        // Tapping pay with no pay type chosen only shows a toast; the screen stays open.
        submit.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择支付方式", lastToast());

        // another address, in a province with the special fee: 10 + 15
        submit.findViewById(R.id.ll_address).performClick();
        // Tapping the address starts AddressManagerActivity for a result, and the chosen Address
        // is fed straight back through the shadow.
        Intent pickAddress = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(AddressManagerActivity.class.getName(), pickAddress.getComponent().getClassName());
        Address far = new Address();
        far.address_id = "8002";
        far.province = "新疆维吾尔自治区";
        far.city = "乌鲁木齐市";
        far.district = "天山区";
        far.address = "解放北路8号";
        shadowOf(submit).receiveResult(pickAddress, Activity.RESULT_OK, new Intent(pickAddress).putExtra("address", far));
        // In this province a special fee of 15 is added to the base 10, and the amount to pay
        // equals the freight.
        assertEquals("￥25", text(screen, R.id.tv_freight));
        assertEquals("25", text(screen, R.id.tv_pay_price));

        // WeChat: a cancelled payment keeps the screen, a paid one closes it on the shipped tab
        submit.findViewById(R.id.ll_wechat).performClick();
        Thread.sleep(1100); // the pay button drops a second tap within a second
        submit.findViewById(R.id.tv_pay).performClick();
        // Polls the server's unpaid order list until an order with a 25.00 shipping price exists,
        // so the order was created with the new freight.
        waitUntil(() -> api("Order/getList", "source=2&status=0&page=1&num=10").contains("\"shipping_price\":\"25.00\""));
        // WeChat answers only after the app has had the order's answer and called it
        answered("/api/PickUpGoods/addOrder");
        // The WeChat callback activity is only constructed, and onResp is called directly to play
        // WeChat's answer: errCode -2 is a cancel, 0 is success.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).get();
        PayResp cancel = new PayResp();
        cancel.errCode = -2;
        wx.onResp(cancel);
        assertFalse(submit.isFinishing());
        PayResp paid = new PayResp();
        paid.errCode = 0;
        wx.onResp(paid);
        idleFor(100);
        assertTrue(submit.isFinishing());
        assertEquals(1, ((ViewPager) pick.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void loggedOutThePickListsStayEmpty() throws Exception {
        PickActivity pick = openPick(null);
        RecyclerView ship = page(pick, PickShipFragment.class).getView().findViewById(R.id.recycler);
        RecyclerView shipped = page(pick, PickShippedFragment.class).getView().findViewById(R.id.recycler);
        // A fixed idle gives any loading time to finish before both empty views and the hidden
        // bottom bar are checked.
        idleFor(500);
        assertTrue(screenText(ship), screenText(ship).contains("去逛逛"));
        assertTrue(screenText(shipped), screenText(shipped).contains("暂无订单"));
        assertEquals(View.GONE, pick.findViewById(R.id.ll_bottom).getVisibility());
    }
}
