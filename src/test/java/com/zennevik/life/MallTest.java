/*
 * Robolectric tests that drive the mall screens through their views and check what they show, the
 * toasts they raise, the activities they start, and what the shop server holds afterwards. Each
 * test starts the app with start(), then clicks views, waits for the server's answers and asserts
 * on screen text and started intents. The private helpers do the work: tap climbs to a clickable
 * ancestor, find searches the view tree for exact text, api reads server state with the logged-in
 * token, and fakeWeChat swaps MyApp.mWXapi for a proxy that records into wxRequests. fakeWeChat
 * must run before any screen reaches WeChat, and loginAs before the screens that need a user.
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
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.suke.widget.SwitchButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.zennevik.life.activity.basic.ArticleDetailActivity;
import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.mall.AddAddressActivity;
import com.zennevik.life.activity.mall.AddressManagerActivity;
import com.zennevik.life.activity.mall.CategoryDetailActivity;
import com.zennevik.life.activity.mall.EditAddressActivity;
import com.zennevik.life.activity.mall.GoodsDetailActivity;
import com.zennevik.life.activity.mall.MineOrderActivity;
import com.zennevik.life.activity.mall.PhotoPreviewActivity;
import com.zennevik.life.activity.mall.SearchActivity;
import com.zennevik.life.activity.mall.SubmitOrderActivity;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.widget.HomeAlertDialog;
import com.zennevik.life.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * The mall jobs from the app's start against the shop server stand-in: home banners and notice,
 * categories, search, goods detail, cart, checkout and addresses.
 */
public class MallTest extends AppTestBase {

    /**
     * Every request object the app hands to the proxy's sendReq, in order. JUnit 4 builds a new
     * test instance per test, so the list starts empty each time and index 0 is the first request.
     */
    private final List<Object> wxRequests = new ArrayList<>();


    /**
     * Each banner item is bound to a fresh holder and clicked, and the intent it starts is
     * recorded, so started.get(i) belongs to banner i. An expected entry is "SimpleClassName
     * extraValue" split on the space. For example, "GoodsDetailActivity 102" passes when the
     * component's class name ends with ".GoodsDetailActivity" and the extras' toString contains
     * 102.
     */
    @Test
    public void homeBannersOpenTheirScreensByMediaType() {
        MainActivity main = start();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        Banner banner = home.getView().findViewById(R.id.banner_top);
        waitUntil(() -> banner.getAdapter() != null);
        BannerAdapter adapter = banner.getAdapter();
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < adapter.getRealCount(); i++) {
            // The holder is created with view type 0 outside the carousel's own list, so the click
            // reaches the adapter's bound listener without scrolling the banner.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) adapter.onCreateHolder(banner, 0);
            adapter.onBindView(holder, adapter.getData(i), i, adapter.getRealCount());
            holder.itemView.performClick();
            // start() cleared the pending starts, so each click adds exactly the one intent read
            // back here.
            started.add(shadowOf(main).getNextStartedActivity());
        }
        String[] expected = {"WebViewActivity /files/activity.html", "CategoryDetailActivity 1111", "GoodsDetailActivity 102",
                "CollegeActivity 4", "CollegeActivity 1"};
        for (int i = 0; i < expected.length; i++) {
            Intent in = started.get(i);
            String extras = in.getExtras().toString();
            // The extras string is the failure message, so a mismatch shows what was actually
            // passed.
            assertTrue(extras, in.getComponent().getClassName().endsWith("." + expected[i].split(" ")[0]) && extras.contains(expected[i].split(" ")[1]));
        }
    }

    /**
     * Across three launches, closing the notice with iv_close leaves last_notice empty and the
     * dialog returns. Opening the detail stores "503" and starts ArticleDetailActivity. After
     * that, no dialog appears.
     */
    @Test
    public void noticeDialogShowsUntilTheNewestArticleIsOpened() {
        MainActivity main = start();
        Dialog dialog = waitForDialog();
        assertEquals("五一假期发货安排", text(dialog.getWindow().getDecorView(), R.id.tv_tip));
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", SPHelper.getStringSF("last_notice", ""));

        // Clearing the shadow's latest dialog keeps waitForDialog from matching the dialog already
        // handled on the previous launch.
        ShadowDialog.reset();
        start();
        dialog = waitForDialog();
        dialog.findViewById(R.id.tv_detail).performClick();
        assertEquals("503", SPHelper.getStringSF("last_notice", ""));
        assertEquals(ArticleDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ShadowDialog.reset();
        MainActivity again = start();
        // the article list has answered (its titles run in the marquee): no dialog came with it
        ViewGroup marquee = again.findViewById(R.id.marqueeView);
        waitUntil(() -> marquee.getChildCount() > 0);
        // The marquee only proves the list arrived; the extra idle gives a dialog that would
        // follow it time to show before asserting there is none.
        idleFor(500);
        assertNull(ShadowDialog.getLatestDialog());
    }


    /**
     * Tapping item 1 of the top menu switches to the category fragment with its child tab_2
     * visible and tab_1 hidden. 营养食品, the first tab's group in the next test, must not be on
     * screen.
     */
    @Test
    public void xiaoXianMallEntryLandsOnTheSecondCategoryTab() {
        MainActivity main = start();
        tapItem(main.findViewById(R.id.rv_top_menu), 1);
        // 厨房用品 appearing in fl_content is the sign that the category data has answered.
        waitUntil(() -> screenText(main.findViewById(R.id.fl_content)).contains("厨房用品"));
        Fragment category = main.getSupportFragmentManager().findFragmentByTag("category");
        assertFalse(category.isHidden());
        Fragment tab2 = category.getChildFragmentManager().findFragmentByTag("tab_2");
        assertNotNull(tab2);
        assertFalse(tab2.isHidden());
        assertTrue(category.getChildFragmentManager().findFragmentByTag("tab_1").isHidden());
        assertFalse(screenText(category.getView()).contains("营养食品"));
    }

    /**
     * In the first category tab, a group header starts nothing and a leaf opens
     * CategoryDetailActivity. The price sort goes ascending on the first click and descending on
     * the second, and the first row of the descending list opens goodsId 110.
     */
    @Test
    public void categoryItemOpensItsGoodsSortedWithTheRecommendedCard() {
        MainActivity main = start();
        Fragment category = clickTab(main, 1);
        RecyclerView child = category.getView().findViewById(R.id.rv_child);
        waitUntil(() -> child.getAdapter().getItemCount() > 0);
        // 营养食品: header 谷物冲饮 with 燕麦 and 代餐粉 under it, then 食用油
        layout(child);
        tap(find(child, "谷物冲饮"));
        // Header rows of the child list only group their leaves; a tap on one must leave the
        // started-activity queue empty.
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(find(child, "燕麦"));
        CategoryDetailActivity list = next(main, CategoryDetailActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler);
        // the recommended card is the best seller; price sorts up, then down
        waitUntil(() -> goodsNames(rv).size() == 2 && text(list.getWindow().getDecorView(), R.id.tv_recommend_goods).equals("有机燕麦片"));
        // the default order also starts with 有机燕麦片: wait for the new answer's goods
        Object first = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0);
        list.findViewById(R.id.tv_sort_price).performClick();
        // The check compares identity, not equality: the refreshed answer brings new item objects
        // even though its first name is the same.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0) != first && goodsNames(rv).get(0).equals("有机燕麦片"));
        list.findViewById(R.id.tv_sort_price).performClick();
        // The second click on tv_sort_price reverses the order, so 五谷杂粮礼盒 moves to the top and the
        // sort view stays selected.
        waitUntil(() -> goodsNames(rv).get(0).equals("五谷杂粮礼盒"));
        assertTrue(list.findViewById(R.id.tv_sort_price).isSelected());
        tapItem(rv, 0);
        assertEquals("110", shadowOf(list).getNextStartedActivity().getStringExtra("goodsId"));
    }

    /**
     * The list asks for pages of ten. The first answer fills exactly 10 rows, and forcing a
     * load-more brings one more row, for 11 in total.
     */
    @Test
    public void goodsListLoadsTenAPageThenTheRest() {
        MainActivity main = start();
        // The list is built straight from actionToActivity with the name "全部" and id "0" rather
        // than through a category tap.
        CategoryDetailActivity all = Robolectric.buildActivity(CategoryDetailActivity.class,
                CategoryDetailActivity.actionToActivity(main, "全部", "0")).setup().get();
        RecyclerView rv = all.findViewById(R.id.recycler);
        waitUntil(() -> goodsNames(rv).size() == 10);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // loadMoreToLoading triggers the same request the list would make when scrolled to its
        // end.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitUntil(() -> goodsNames(rv).size() == 11);
        // a short page ends the paging
        assertTrue(adapter.getLoadMoreModule().isLoadEndMoreGone());
    }


    /**
     * A hot word fills et_search, hides ll_hot and lists its single match. Typed text searches
     * with no submit button, and a word with no match shows the empty text 暂无商品.
     */
    @Test
    public void searchByHotWordOrTypedWordOpensTheGoods() {
        MainActivity main = start();
        main.findViewById(R.id.ll_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        View hot = search.findViewById(R.id.flow_hot);
        waitUntil(() -> screenText(hot).contains("橄榄油"));
        tap(find(hot, "橄榄油"));
        assertEquals("橄榄油", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.ll_hot).getVisibility());
        RecyclerView rv = search.findViewById(R.id.recycler);
        waitUntil(() -> goodsNames(rv).size() == 1);
        assertEquals("特级初榨橄榄油", goodsNames(rv).get(0));

        ((EditText) search.findViewById(R.id.et_search)).setText("锅");
        waitUntil(() -> goodsNames(rv).size() == 2);
        tapItem(rv, 0);
        GoodsDetailActivity goods = next(search, GoodsDetailActivity.class);
        waitUntil(() -> text(goods.getWindow().getDecorView(), R.id.tv_goods_name).contains("锅"));

        ((EditText) search.findViewById(R.id.et_search)).setText("没有这个");
        waitUntil(() -> screenText(rv).contains("暂无商品"));
    }


    /**
     * Logged in as the first user, the test opens goods 101 while its info request is held, so the
     * first add-cart tap lands before any goods exist. It then checks the shown parts, the HTML
     * picture preview, the spec rules and the add to cart, and that the cart button returns to
     * MainActivity's cart tab.
     */
    @Test
    public void goodsDetailShowsItsPartsAndAddsTheChosenSpecToTheCart() throws Exception {
        loginAs("13800000001");
        MainActivity main = start();
        // a tap before the goods have arrived opens nothing; the popup comes with the goods
        CompletableFuture<Void> tapped = holdBack("/Goods/getGoodsInfo");
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.actionToActivity(main, "101")).setup().get();
        goods.findViewById(R.id.tv_add_cart).performClick();
        idleFor(100);
        tapped.complete(null);
        waitUntil(() -> !text(goods.getWindow().getDecorView(), R.id.tv_goods_name).isEmpty());
        idleFor(100);
        View screen = goods.getWindow().getDecorView();
        String shown = screenText(screen);
        assertTrue(shown, shown.contains("有机燕麦片") && shown.contains("￥39.90") && shown.contains("有机")
                && shown.contains("库存:150") && shown.contains("商品详情") && shown.contains("相关视频"));
        // a goods with a video opens on the video placeholder; the picture tab shows the photos
        assertEquals(View.VISIBLE, goods.findViewById(R.id.fl_video_placeholder).getVisibility());
        goods.findViewById(R.id.tab_pic).performClick();
        assertEquals(View.VISIBLE, goods.findViewById(R.id.banner).getVisibility());
        // the cart count answers apart from the goods
        waitUntil(() -> badgeNumber(goods) == 3);

        // the HTML detail's picture opens the preview
        TextView content = goods.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString(), content.getText().toString().contains("有机燕麦片："));
        // Only ClickableSpans are collected, and the detail HTML yields exactly one, the picture
        // that opens PhotoPreviewActivity with its URL as the single image, titled 1/1.
        ClickableSpan[] pics = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(1, pics.length);
        pics[0].onClick(content);
        PhotoPreviewActivity preview = next(goods, PhotoPreviewActivity.class);
        assertTrue(preview.getIntent().getStringArrayListExtra("images").get(0).endsWith("/files/goods_101_detail.png"));
        assertEquals("1/1", text(preview.getWindow().getDecorView(), R.id.tv_title));

        // spec choice, then add 2 × 1kg
        goods.findViewById(R.id.tv_add_cart).performClick();
        tap(screen.findViewById(R.id.btn_buy));
        // btn_buy with no spec chosen is refused with a toast and no request.
        assertEquals("请先选择规格", lastToast());
        tap(find(screen, "1kg"));
        assertTrue(screenText(screen).contains("已选:重量:1kg"));
        // Stock follows the chosen spec: 1kg shows 50 where the goods as a whole showed 150.
        assertTrue(screenText(screen).contains("库存:50"));
        // The quantity goes from 1 to 2, so the badge must climb from 3 to 5.
        screen.findViewById(R.id.iv_add).performClick();
        // tapAgain because btn_buy was tapped within the last second, which the button's guard
        // would ignore.
        tapAgain(screen.findViewById(R.id.btn_buy));
        waitUntil(() -> badgeNumber(goods) == 5);
        assertEquals("加入购物车成功", lastToast());
        assertEquals("重量:1kg", text(screen, R.id.tv_select));
        // The server's cart now holds the line with item_id 1012, checked through api rather than
        // the screen.
        assertTrue(api("Cart/getCartList", ""), api("Cart/getCartList", "").contains("\"item_id\":\"1012\""));
        // a combination with no price entry is not bought as the one matched before it
        GoodsDetailActivity powder = openGoods(main, "102");
        View powderScreen = powder.getWindow().getDecorView();
        powder.findViewById(R.id.tv_add_cart).performClick();
        idleFor(100);
        tap(find(powderScreen, "香草"));
        tap(find(powderScreen, "袋装"));
        // Both spec rows are selected, so 香草 with 袋装 matched an entry; 巧克力 then replaces the
        // flavour and forms the combination without a price entry.
        assertTrue(screenText(powderScreen).contains("已选:口味:香草 包装:袋装"));
        tap(find(powderScreen, "巧克力"));
        tapAgain(powderScreen.findViewById(R.id.btn_buy));
        assertEquals("请先选择规格", lastToast());
        // No line for item_id 1022 may reach the cart after the refused buy.
        assertFalse(api("Cart/getCartList", "").contains("\"item_id\":\"1022\""));

        // the cart button goes to the cart tab
        goods.findViewById(R.id.ll_cart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
        idleFor(100);
        // After the cart button's start, the existing main screen shows its cart fragment rather
        // than the home tab.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("cart").isHidden());
    }

    /**
     * With the WeChat proxy answering 0, sharing goods 103 to 微信好友 sends one SendMessageToWX
     * request for the chat scene. Saving the poster first asks for storage, and a denial shows the
     * 去设置 prompt. Once both storage permissions are granted, a save shows the success toast and
     * leaves at least one entry in Gallery.saved.
     */
    @Test
    public void shareSendsThePosterToWeChatAndSavesItWithPermission() throws Exception {
        fakeWeChat(0);
        // Gallery is created as the content provider for the authority "media", where the saved
        // poster is written.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        MainActivity main = start();
        GoodsDetailActivity goods = openGoods(main, "103");
        View screen = goods.getWindow().getDecorView();
        goods.findViewById(R.id.iv_share).performClick();
        idleFor(100);
        assertTrue(screenText(screen).contains("特级初榨橄榄油"));
        tap(find(screen, "微信好友"));
        assertEquals(1, wxRequests.size());
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) wxRequests.get(0)).scene);

        // saving asks for the storage permission; denied → the settings prompt
        goods.findViewById(R.id.iv_share).performClick();
        idleFor(100);
        tap(find(screen, "保存图片"));
        // The result is fed back with the request code the activity actually used; -1 is
        // PackageManager.PERMISSION_DENIED.
        goods.onRequestPermissionsResult(shadowOf(goods).getLastRequestedPermission().requestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{-1});
        assertTrue(screenText(screen).contains("去设置"));
        // Granting both permissions up front lets the next save go ahead without a new request.
        shadowOf(goods.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        goods.findViewById(R.id.iv_share).performClick();
        idleFor(100);
        tap(find(screen, "保存图片"));
        assertEquals("已保存至相册!", lastToast());
        assertTrue(Gallery.saved.size() > 0);
    }


    @Test
    public void cartSelectsCountsRemovesAndChecksOut() throws Exception {
        loginAs("13800000001");
        MainActivity main = start();
        Fragment cart = clickTab(main, 2);
        View v = cart.getView();
        RecyclerView rv = v.findViewById(R.id.rv_cart);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("￥39.9", text(v, R.id.tv_total));
        tapItem(rv, 1, R.id.iv_check);
        assertEquals("￥295.9", text(v, R.id.tv_total));
        // select all: everything on, then everything off hides the checkout button
        v.findViewById(R.id.ll_check_all).performClick();
        // Select-all from a partial selection turns every line on; with both already counted, the
        // total stays 295.9.
        assertEquals("￥295.9", text(v, R.id.tv_total));
        v.findViewById(R.id.ll_check_all).performClick();
        // The second select-all turns every line off, and with nothing to pay btn_calc is hidden.
        assertEquals(View.GONE, v.findViewById(R.id.btn_calc).getVisibility());
        // quantities go to the server, and the list comes back with the server's selection
        tapItem(rv, 0, R.id.iv_add);
        waitUntil(() -> api("Cart/getCartSum", "").contains("\"count\":4") && text(v, R.id.tv_total).equals("￥79.8"));
        // The row's item object is kept so the wait below can tell the server's new list from the
        // row the adapter changed locally.
        Object line = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(1);
        tapItem(rv, 1, R.id.iv_sub);
        waitUntil(() -> api("Cart/getCartSum", "").contains("\"count\":3"));
        // minus at 1 asks to remove the line (the row shows 1 at once: wait for the list from the server)
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(1) != line);
        layout(rv);
        // layout is needed again because the new list's rows must be laid out before
        // findViewByPosition can return one.
        assertEquals("1", text(rv.getLayoutManager().findViewByPosition(1), R.id.tv_quantity));
        tapItem(rv, 1, R.id.iv_sub);
        tap(find(main.getWindow().getDecorView(), "确定"));
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("￥79.8", text(v, R.id.tv_total));

        tap(v.findViewById(R.id.btn_calc));
        // Checkout starts SubmitOrderActivity only after its own work, so the test waits for the
        // start before taking it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        SubmitOrderActivity submit = next(main, SubmitOrderActivity.class);
        View s = submit.getWindow().getDecorView();
        waitUntil(() -> screenText(s).contains("体育西路100号"));
        // 79.80 is under 99: freight 10 in 广东省
        assertEquals("￥79.80", text(s, R.id.tv_goods_total_price));
        assertEquals("￥10", text(s, R.id.tv_freight));
        // Pay price is goods plus freight: 79.80 + 10 = 89.80.
        assertEquals("89.80", text(s, R.id.tv_pay_price));
        // 新疆 adds the special fee 15
        chooseAddress(submit, 1);
        assertEquals("￥25", text(s, R.id.tv_freight));
        // Choosing the second address changes the freight to 10 + 15 = 25, so 79.80 + 25 = 104.80.
        assertEquals("104.80", text(s, R.id.tv_pay_price));
        // the card pays the cart's selected lines
        submit.findViewById(R.id.ll_card).performClick();
        tap(submit.findViewById(R.id.tv_pay));
        waitUntil(submit::isFinishing);
        // Paying removes the paid lines, so goods 101 no longer appears in the server's cart, and
        // the card balance reads 195.20.
        assertTrue(api("Cart/getCartList", ""), api("Cart/getCartList", "").contains("\"goods_id\":\"101\"") == false);
        assertTrue(api("User/getUserInfo", "").contains("\"card_money\":\"195.20\""));
    }

    /**
     * The second user has no address, so paying is refused with 请填写地址 and freight shows ￥0. The
     * third user has one address in 浙江省 and no balance, so 59.00 + 10 = 69.00. Paying with no
     * method chosen asks for one, and balance payment ends in 余额不足 with the screen left open.
     */
    @Test
    public void checkoutChecksAddressPayTypeAndBalance() throws Exception {
        loginAs("13800000002");
        MainActivity main = start();
        GoodsDetailActivity goods = openGoods(main, "107");
        SubmitOrderActivity submit = buyNow(goods);
        // Waiting for the address list answer makes the pay tap meet a finished empty list rather
        // than a pending request.
        answered("/api/Address/getAddressList");
        tap(submit.findViewById(R.id.tv_pay));
        assertEquals("请填写地址", lastToast());
        assertEquals("￥0", text(submit.getWindow().getDecorView(), R.id.tv_freight));

        // C: one address in 浙江省, no balance; 59.00 + freight 10
        loginAs("13800000003");
        SubmitOrderActivity c = buyNow(goods);
        View s = c.getWindow().getDecorView();
        waitUntil(() -> screenText(s).contains("文三路20号"));
        assertEquals("￥10", text(s, R.id.tv_freight));
        assertEquals("69.00", text(s, R.id.tv_pay_price));
        tap(c.findViewById(R.id.tv_pay));
        assertEquals("请选择支付方式", lastToast());
        c.findViewById(R.id.ll_balance).performClick();
        tapAgain(c.findViewById(R.id.tv_pay));
        waitUntil(() -> "余额不足".equals(lastToast()));
        assertFalse(c.isFinishing());
    }

    /**
     * Goods 103 at 128.00 is over 99, so no freight applies. The balance shows 1000.00 available
     * and ends at 1000.00 − 128.00 = 872.00. The order, with its remark, is listed under status 2,
     * and MineOrderActivity opens on pos 2.
     */
    @Test
    public void buyNowPaidByBalanceLandsOnThePaidTab() throws Exception {
        loginAs("13800000001");
        MainActivity main = start();
        SubmitOrderActivity submit = buyNow(openGoods(main, "103"));
        View s = submit.getWindow().getDecorView();
        waitUntil(() -> screenText(s).contains("体育西路100号"));
        assertTrue(screenText(s).contains("（可用￥1000.00）"));
        // 128.00 is over 99: no freight
        assertEquals("128.00", text(s, R.id.tv_pay_price));
        ((EditText) submit.findViewById(R.id.et_remark)).setText("请尽快发货");
        submit.findViewById(R.id.ll_balance).performClick();
        tap(submit.findViewById(R.id.tv_pay));
        waitUntil(submit::isFinishing);
        assertEquals("支付成功", lastToast());
        MineOrderActivity orders = next(submit, MineOrderActivity.class);
        assertEquals(2, orders.getIntent().getIntExtra("pos", 0));
        // The balance is read from the server, not the screen, to prove the deduction happened
        // there.
        assertTrue(api("User/getUserInfo", ""), api("User/getUserInfo", "").contains("\"user_money\":\"872.00\""));
        String paid = api("Order/getList", "status=2&page=1&num=50");
        assertTrue(paid, paid.contains("请尽快发货"));
    }

    /**
     * With the proxy answering -2, the WeChat path sends a PayReq built from the server's order.
     * Its prepayId starts with "wx" and its package is "Sign=WXPay". The callback activity reports
     * 支付取消, the checkout finishes onto MineOrderActivity pos 1, and the order stays in the status
     * 1 list. The Alipay path ends with 支付失败 and the same pos 1.
     */
    @Test
    public void weChatAndAlipayGetTheOrderAndAnUnfinishedPaymentStaysUnpaid() throws Exception {
        fakeWeChat(-2);
        loginAs("13800000001");
        MainActivity main = start();
        GoodsDetailActivity goods = openGoods(main, "103");
        SubmitOrderActivity submit = buyNow(goods);
        waitUntil(() -> screenText(submit.getWindow().getDecorView()).contains("体育西路100号"));
        submit.findViewById(R.id.ll_wechat).performClick();
        tap(submit.findViewById(R.id.tv_pay));
        waitUntil(() -> !wxRequests.isEmpty());
        PayReq req = (PayReq) wxRequests.get(0);
        assertTrue(req.prepayId, req.prepayId.startsWith("wx"));
        assertEquals("Sign=WXPay", req.packageValue);
        // WeChat answers "cancelled" through its callback activity
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
        assertEquals("支付取消", lastToast());
        assertTrue(submit.isFinishing());
        assertEquals(1, next(submit, MineOrderActivity.class).getIntent().getIntExtra("pos", 0));
        String unpaid = api("Order/getList", "status=1&page=1&num=50");
        assertTrue(unpaid, unpaid.contains("特级初榨橄榄油"));

        SubmitOrderActivity again = buyNow(goods);
        waitUntil(() -> screenText(again.getWindow().getDecorView()).contains("体育西路100号"));
        again.findViewById(R.id.ll_alipay).performClick();
        tap(again.findViewById(R.id.tv_pay));
        waitUntil(again::isFinishing);
        assertEquals("支付失败", lastToast());
        assertEquals(1, next(again, MineOrderActivity.class).getIntent().getIntExtra("pos", 0));
    }


    /**
     * The third user's single address is listed. Saving a new one reports the first missing field
     * each time, in screen order, and each is then filled. Phone 12345 passes the empty check but
     * fails the format check. With a valid phone and the default switch on, the address is saved
     * with gender 1 and is_default 1. Editing and then deleting the first row change and remove 王五
     * on the server.
     */
    @Test
    public void addressesAreListedAddedEditedAndDeleted() throws Exception {
        loginAs("13800000003");
        start();
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        RecyclerView rv = manager.findViewById(R.id.recycler);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(screenText(rv).contains("王五 女士 13800000003"));

        // the checks, in screen order
        manager.findViewById(R.id.btn_add).performClick();
        AddAddressActivity add = next(manager, AddAddressActivity.class);
        View btn = add.findViewById(R.id.btn);
        String[] tips = {"请输入收货人", "请选择性别", "请输入手机号码", "请选择省市地区", "请输入详细地址"};
        Runnable[] fills = {
                () -> ((EditText) add.findViewById(R.id.et_user)).setText("钱七"),
                () -> add.findViewById(R.id.ll_sir).performClick(),
                () -> ((EditText) add.findViewById(R.id.et_phone)).setText("12345"),
                () -> {
                    add.findViewById(R.id.tv_area).performClick();
                    // Confirming the area picker unchanged picks its starting choice, shown below
                    // as 北京市北京市东城区.
                    tap(find(add.getWindow().getDecorView(), "确定"));
                },
                () -> ((EditText) add.findViewById(R.id.et_detail)).setText("长安街1号")};
        for (int i = 0; i < tips.length; i++) {
            tapAgain(btn);
            assertEquals(tips[i], lastToast());
            fills[i].run();
        }
        assertEquals("北京市北京市东城区", text(add.getWindow().getDecorView(), R.id.tv_area));
        tapAgain(btn);
        waitUntil(() -> "手机号格式错误".equals(lastToast()));
        ((EditText) add.findViewById(R.id.et_phone)).setText("13600000000");
        ((SwitchButton) add.findViewById(R.id.switch_defalut)).toggle();
        idleFor(1000);
        tapAgain(btn);
        waitUntil(add::isFinishing);
        // The manager gets RESULT_OK for the start whose intent matches AddAddressActivity, and
        // that result makes it reload the list to two rows.
        shadowOf(manager).receiveResult(new Intent(manager, AddAddressActivity.class), Activity.RESULT_OK, null);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(api("Address/getAddressList", ""), api("Address/getAddressList", "").contains("长安街1号\",\"gender\":1,\"is_default\":1"));

        // edit the first one
        tapItem(rv, 0, R.id.iv_edit);
        EditAddressActivity edit = next(manager, EditAddressActivity.class);
        assertEquals("王五", ((EditText) edit.findViewById(R.id.et_user)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_detail)).setText("文三路21号");
        tap(edit.findViewById(R.id.btn_save));
        waitUntil(edit::isFinishing);
        assertTrue(api("Address/getAddressList", "").contains("文三路21号"));

        // delete it, after the confirm
        tapItem(rv, 0, R.id.iv_edit);
        EditAddressActivity del = next(manager, EditAddressActivity.class);
        // Delete is reached through the same edit screen and only runs after 确定 in its confirm
        // dialog.
        tap(del.findViewById(R.id.btn_del));
        tap(find(del.getWindow().getDecorView(), "确定"));
        waitUntil(del::isFinishing);
        assertFalse(api("Address/getAddressList", "").contains("王五"));
    }


    // WeChat (a host not here): installed, records what the app sends, answers a payment with payErrCode
    private void fakeWeChat(int payErrCode) {
        // Every IWXAPI call lands in this handler by method name, so the app sees WeChat as
        // installed whatever the device holds.
        MyApp.mWXapi = (IWXAPI) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            switch (m.getName()) {
                case "isWXAppInstalled":
                    return true;
                case "sendReq":
                    wxRequests.add(args[0]);
                    return true;
                case "handleIntent":
                    PayResp resp = new PayResp();
                    resp.errCode = payErrCode;
                    ((IWXAPIEventHandler) args[1]).onResp(resp);
                    return true;
                default:
                    // Any other method gets a default result: false for boolean, 0 for int,
                    // otherwise null.
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    /**
     * Clearing the queue means later reads of started activities see only what the test itself
     * triggered, not the launch's own starts.
     */
    private static MainActivity start() {
        MainActivity main = startApp();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * A goods screen counts as ready once tv_goods_name has text; the short idle after it lets the
     * rest of the answer settle.
     */
    private static GoodsDetailActivity openGoods(Activity from, String goodsId) {
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.actionToActivity(from, goodsId)).setup().get();
        waitUntil(() -> !text(goods.getWindow().getDecorView(), R.id.tv_goods_name).isEmpty());
        idleFor(100);
        return goods;
    }

    /**
     * tv_buy opens the spec popup, and its btn_buy is tapped with tapAgain to get past the
     * one-second guard after the tv_buy click. The goods used here buy without a spec choice.
     */
    private static SubmitOrderActivity buyNow(GoodsDetailActivity goods) throws InterruptedException {
        goods.findViewById(R.id.tv_buy).performClick();
        tapAgain(goods.getWindow().getDecorView().findViewById(R.id.btn_buy));
        waitUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        return next(goods, SubmitOrderActivity.class);
    }

    /**
     * The address picker is opened from the order screen and a row is tapped, which finishes it;
     * its result intent is then handed to the order screen. The wait needs at least position + 1
     * rows, so position 1 waits for two.
     */
    private static void chooseAddress(SubmitOrderActivity submit, int position) {
        submit.findViewById(R.id.ll_address).performClick();
        AddressManagerActivity pick = next(submit, AddressManagerActivity.class);
        RecyclerView rv = pick.findViewById(R.id.recycler);
        waitUntil(() -> rv.getAdapter().getItemCount() > position);
        tapItem(rv, position);
        assertTrue(pick.isFinishing());
        shadowOf(submit).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
    }

    private static Dialog waitForDialog() {
        // The dialog must be a HomeAlertDialog and still showing, so a dismissed dialog or another
        // dialog type does not end the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HomeAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    private static List<String> goodsNames(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object g : ((BaseQuickAdapter<Object, ?>) rv.getAdapter()).getData()) {
            names.add(((com.zennevik.life.entity.Goods) g).goods_name);
        }
        return names;
    }

    /**
     * Reads the private badge field by reflection, then badgeNumber declared on the badge's own
     * runtime class, not a superclass. A hidden badge counts as 0, and any reflective failure
     * fails the test.
     */
    private static int badgeNumber(GoodsDetailActivity goods) {
        try {
            Field f = GoodsDetailActivity.class.getDeclaredField("badge");
            f.setAccessible(true);
            Object badge = f.get(goods);
            Field n = badge.getClass().getDeclaredField("badgeNumber");
            n.setAccessible(true);
            return badge instanceof View && ((View) badge).getVisibility() == View.VISIBLE ? n.getInt(badge) : 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * setDoOutput(true) makes the request a POST, with params as the body and an empty string
     * sending no bytes. The token header makes the answer that of the logged-in user. The raw body
     * comes back as UTF-8 text, and any failure becomes an AssertionError.
     */
    private static String api(String path, String params) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + "/api/" + path).openConnection();
            c.setRequestProperty("token", SPHelper.getStringSF("token"));
            c.setDoOutput(true);
            c.getOutputStream().write(params.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Laying out first creates the rows so findViewByPosition can return one; an extra id taps
     * that child instead of the row, and only the first id is used.
     */
    private static void tapItem(RecyclerView rv, int position, int... childId) {
        layout(rv);
        View row = rv.getLayoutManager().findViewByPosition(position);
        tap(childId.length == 0 ? row : row.findViewById(childId[0]));
    }

    // a second tap on a NoDoubleClickListener button: past its one second of wall clock
    private static void tapAgain(View view) throws InterruptedException {
        // 1001 ms keeps the gap strictly over the guard's 1000.
        Thread.sleep(1001);
        tap(view);
    }

    /**
     * Starting at the view itself, the loop climbs parents to the first view with a click
     * listener, so tapping a label inside a row clicks the row. The idle lets the click's work
     * run.
     */
    private static void tap(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idleFor(100);
    }

    /**
     * Searches depth-first for a TextView whose text equals the argument exactly. Any subtree that
     * is not VISIBLE is skipped, and children are checked last to first, so the view added last
     * wins, such as a dialog's 确定. It returns null when nothing matches.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
