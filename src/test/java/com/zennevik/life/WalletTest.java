/*
 * Drives the wallet screens of the app under Robolectric, from the Mine tab through balance,
 * withdraw, withdraw records, bank cards, Alipay and the gift card, asserting the text shown, the
 * toasts raised and what screens further back show afterwards. Each test begins with startAppAs,
 * which logs in by mobile number and waits until the Mine tab shows the server's nickname, so
 * later screens start from a loaded user. The shop server keeps the money state, so later
 * assertions in a test depend on its earlier steps. The helpers at the end find overlays by
 * scanning the content root from its top child down, wait for asynchronous answers before
 * asserting, and space guarded button taps more than a second apart.
 */
package com.zennevik.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zennevik.life.activity.basic.MainActivity;
import com.zennevik.life.activity.user.BalanceActivity;
import com.zennevik.life.activity.user.BalanceRecordActivity;
import com.zennevik.life.activity.user.BankCardListActivity;
import com.zennevik.life.activity.user.BindAlipayActivity;
import com.zennevik.life.activity.user.BindBankCardActivity;
import com.zennevik.life.activity.user.CardListActivity;
import com.zennevik.life.activity.user.VipPrivilegeActivity;
import com.zennevik.life.activity.user.WithdrawActivity;
import com.zennevik.life.activity.user.WithdrawRecordActivity;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.widget.popup.SelectWithdrawTypePopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The wallet from the Mine tab: balance and its records, withdraw (amount filter, limits, the
 * account popup), withdraw records, bank cards, the Alipay account and the gift card.
 */
public class WalletTest extends AppTestBase {

    @Test
    public void balanceRefreshesFromServerAndRecordsPageByTen() throws Exception {
        MainActivity main = startAppAs("13800000001");
        for (int i = 0; i < 5; i++) {
            // Five withdrawals of 1.00 take the whole balance from 1000.00 to 995.00 and the
            // withdrawable part from 500.00 to 495.00, the figures asserted below.
            post("User/withdrawal", "money=1&bank_id=6001"); // 6 seeded records + 5 = 11
        }
        // the stored user still holds 1000.00: only the balance screen's own answer gives 995.00
        BalanceActivity balance = open(main, R.id.ll_balance, BalanceActivity.class);
        // The screen first shows whatever it holds and then the server's answer, so this waits for
        // the server's figure before asserting the layout.
        waitUntil(() -> text(content(balance), R.id.tv_balance).equals("¥995.00"));
        // each figure under its own label: the whole balance, then what can be withdrawn
        assertEquals("账户余额(元) | ¥995.00 | 可提现余额： | ¥495.00 | ", screenText(balance.findViewById(R.id.ll_balance)));

        // The title bar's right action opens the balance records.
        balance.findViewById(R.id.tv_right).performClick();
        BalanceRecordActivity records = next(balance, BalanceRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        waitUntil(() -> screenText(list).contains("提现到招商银行"));
        // Only the first page of ten is loaded, newest first, which is why a withdrawal heads the
        // list.
        assertEquals(10, itemCount(list));
        assertTrue(screenText(list), screenText(list).startsWith("提现到招商银行 | "));
        assertTrue(screenText(list), screenText(list).contains("-1.00"));
        // Scrolling to the last row asks for the next page; eleven rows means it brought the one
        // remaining record.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> itemCount(list) == 11);
        // Scrolled again and idled so that the new last row, the oldest record (the 1000.00
        // recharge), is bound and drawn before its text is read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        assertTrue(screenText(list), screenText(list).contains("余额充值 | "));
        assertTrue(screenText(list), screenText(list).contains("+1000.00"));
    }

    @Test
    public void withdrawToBankCardLowersBalanceEverywhere() throws Exception {
        MainActivity main = startAppAs("13800000001");
        BalanceActivity balance = open(main, R.id.ll_balance, BalanceActivity.class);
        balance.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = next(balance, WithdrawActivity.class);
        // The withdraw screen shows only the withdrawable 500.00, with a space after the sign,
        // unlike the balance screen.
        assertEquals("¥ 500.00", text(content(withdraw), R.id.tv_balance));

        SelectWithdrawTypePopup popup = choose(withdraw, 2);
        String sheet = screenText(popup);
        // This user already has an Alipay account, so its row shows the number and an edit link
        // instead of an add icon.
        assertTrue(sheet, sheet.contains("支付宝 | 13800000001 | 修改"));
        assertTrue(sheet, sheet.contains("招商银行(5678) | 工商银行(3445)"));
        // Picking a card row sets it as the target and closes the popup.
        clickRow(popup, 0);
        assertEquals("招商银行(5678)", text(content(withdraw), R.id.tv_to));
        assertFalse(popup.isShow());

        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100");
        submit(withdraw, "提交申请成功");
        // 500.00 - 100 = 400.00 once the screen reloads after the success toast.
        waitUntil(() -> text(content(withdraw), R.id.tv_balance).equals("¥ 400.00"));
        assertEquals("", text(content(withdraw), R.id.et_money));
        // The balance screen underneath also updates: 1000.00 - 100 = 900.00 in total and 400.00
        // withdrawable, and the Mine tab shows the new total too.
        assertEquals("¥900.00", text(content(balance), R.id.tv_balance));
        assertEquals("¥400.00", text(content(balance), R.id.tv_flow_balance));
        assertTrue(screenText(content(main)).contains("¥900.00"));

        balance.findViewById(R.id.tv_right).performClick();
        RecyclerView list = next(balance, BalanceRecordActivity.class).findViewById(R.id.recycler);
        // The new withdrawal is the newest record, so it comes first.
        waitUntil(() -> screenText(list).startsWith("提现到招商银行 | "));
        assertTrue(screenText(list), screenText(list).contains("-100.00"));
    }

    @Test
    public void withdrawAmountFilterEmptyFieldsAndLimits() throws Exception {
        BalanceActivity balance = open(startAppAs("13800000001"), R.id.ll_balance, BalanceActivity.class);
        balance.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = next(balance, WithdrawActivity.class);
        EditText money = withdraw.findViewById(R.id.et_money);

        // typed key by key, the filter keeps digits, one point after a digit and two decimals
        String[][] typedKept = {{"12a", "12"}, {".5", "5"}, {"1.234", "1.23"}, {"1.2.3", "1.23"}, {"-1", "1"}, {"0.50", "0.50"}};
        // Each key is appended on its own so the input filter judges it as typing would; for
        // "1.2.3" the second point is dropped and the 3 is kept, giving 1.23, and for ".5" the
        // leading point is dropped.
        for (String[] c : typedKept) {
            money.setText("");
            for (char key : c[0].toCharArray()) {
                money.append(String.valueOf(key));
            }
            // The typed keys serve as the failure message, naming the case that broke.
            assertEquals(c[0], c[1], money.getText().toString());
        }

        money.setText("");
        // The amount is checked before the withdraw method, so an empty field fails first even
        // with no target chosen.
        submit(withdraw, "请输入提现金额");
        money.setText("10");
        submit(withdraw, "请选择提现方式");

        SelectWithdrawTypePopup popup = choose(withdraw, 2);
        // A bound Alipay row selects Alipay as the target.
        popup.findViewById(R.id.ll_alipay).performClick();
        assertEquals("支付宝", text(content(withdraw), R.id.tv_to));
        money.setText("0");
        submit(withdraw, "提现金额必须大于0");
        money.setText("500.01");
        // 500.01 is one cent above the 500.00 withdrawable; the field keeps the amount so it can
        // be corrected.
        submit(withdraw, "可提现金额不足");
        assertEquals("500.01", money.getText().toString());

        // The all link fills in the whole withdrawable amount.
        withdraw.findViewById(R.id.tv_all).performClick();
        assertEquals("500.00", money.getText().toString());
        submit(withdraw, "提交申请成功");
        waitUntil(() -> text(content(withdraw), R.id.tv_balance).equals("¥ 0.00"));
        money.setText("0.01");
        // With 500.00 - 500.00 = 0.00 left, even one cent is refused.
        submit(withdraw, "可提现金额不足");
    }

    @Test
    public void withdrawRecordsShowEachStatusTab() throws Exception {
        BalanceActivity balance = open(startAppAs("13800000001"), R.id.ll_balance, BalanceActivity.class);
        balance.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = next(balance, WithdrawActivity.class);
        withdraw.findViewById(R.id.tv_record).performClick();
        WithdrawRecordActivity records = next(withdraw, WithdrawRecordActivity.class);
        String tabs = screenText(records.findViewById(R.id.slidingTab));
        assertTrue(tabs, tabs.contains("审核中 | 已完成"));

        ViewPager pager = records.findViewById(R.id.viewpager);
        // Page 0 is the pending tab; waiting for 200.00 shows its list has loaded. It must hold
        // 200.00 and 50.00 but not the finished 300.00.
        waitUntil(() -> screenText(pager.getChildAt(0)).contains("200.00"));
        String pending = screenText(pager.getChildAt(0));
        assertTrue(pending, pending.contains("50.00"));
        assertFalse(pending, pending.contains("300.00"));
        pager.setCurrentItem(1);
        // The child count check keeps getChildAt(1) from being read before the second page exists.
        waitUntil(() -> pager.getChildCount() > 1 && screenText(pager.getChildAt(1)).contains("300.00"));
        String done = screenText(pager.getChildAt(1));
        assertTrue(done, done.contains("100.00"));
        assertFalse(done, done.contains("200.00"));

        // a user without withdrawals sees the empty tip
        loginAs("13800000002");
        // Built directly rather than through the withdraw screen, so it loads the second user's
        // records.
        WithdrawRecordActivity empty = org.robolectric.Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        waitUntil(() -> screenText(content(empty)).contains("暂无提现记录"));
    }

    @Test
    public void bankCardsListAddAndRemove() throws Exception {
        // The fourth service row on the Mine tab opens the bank card list.
        BankCardListActivity cards = open(startAppAs("13800000001"), R.id.ll_service_4, BankCardListActivity.class);
        RecyclerView list = cards.findViewById(R.id.recycler);
        waitUntil(() -> itemCount(list) == 2);
        assertTrue(screenText(list), screenText(list).contains("招商银行 | 解绑 | 张三 | **** **** **** 5678"));

        cards.findViewById(R.id.tv_add).performClick();
        BindBankCardActivity bind = next(cards, BindBankCardActivity.class);
        // The checks run in field order: bank name, card number, account holder, and only then the
        // card number format.
        submit(bind, R.id.btn_bind, "请输入银行名称");
        ((EditText) bind.findViewById(R.id.et_bank)).setText(" 建设银行 ");
        submit(bind, R.id.btn_bind, "请输入银行卡号");
        ((EditText) bind.findViewById(R.id.et_card_no)).setText("6217 0000");
        submit(bind, R.id.btn_bind, "请输入开户人");
        ((EditText) bind.findViewById(R.id.et_opener)).setText("张三");
        // "6217 0000" is refused only once all fields are filled, and the screen stays open.
        submit(bind, R.id.btn_bind, "银行卡号格式错误");
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.et_card_no)).setText("6217000011112222");
        // No toast is awaited here: on success the screen closes, which is what the next line
        // waits for.
        tap(bind, R.id.btn_bind);
        waitUntil(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Robolectric does not pass results back on its own, so the bind screen's OK is delivered
        // to the list by hand, which then reloads.
        shadowOf(cards).receiveResult(shadowOf(cards).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitUntil(() -> itemCount(list) == 3);
        list.scrollToPosition(2);
        idleFor(100);
        // The new card comes last, its number masked down to the last four digits, 2222; the
        // spaces typed around the bank name do not show.
        assertTrue(screenText(list), screenText(list).contains("建设银行 | 解绑 | 张三 | **** **** **** 2222"));

        list.scrollToPosition(0);
        idleFor(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        // The unbind confirmation is attached as the top child of the list screen's content root.
        View confirm = popupOver(cards);
        assertTrue(screenText(confirm), screenText(confirm).contains("确定解绑该银行卡吗？"));
        clickText(confirm, cards.getString(R.string.sure));
        waitUntil(() -> itemCount(list) == 2);
        assertFalse(screenText(list), screenText(list).contains("招商银行"));
    }

    @Test
    public void cardAddedFromWithdrawPopupShowsThere() throws Exception {
        BalanceActivity balance = open(startAppAs("13800000001"), R.id.ll_balance, BalanceActivity.class);
        balance.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = next(balance, WithdrawActivity.class);
        // The add row inside the popup leads to the same bind screen.
        choose(withdraw, 2).findViewById(R.id.ll_add).performClick();
        BindBankCardActivity bind = next(withdraw, BindBankCardActivity.class);
        ((EditText) bind.findViewById(R.id.et_bank)).setText("建设银行");
        ((EditText) bind.findViewById(R.id.et_card_no)).setText("6217000011112222");
        ((EditText) bind.findViewById(R.id.et_opener)).setText("张三");
        bind.findViewById(R.id.btn_bind).performClick();
        waitUntil(bind::isFinishing);
        // After binding, the popup still over the withdraw screen reloads and now lists three
        // cards, the new one last.
        SelectWithdrawTypePopup again = shown(withdraw, 3);
        assertTrue(screenText(again), screenText(again).contains("招商银行(5678) | 工商银行(3445) | 建设银行(2222)"));
        clickRow(again, 2);
        assertEquals("建设银行(2222)", text(content(withdraw), R.id.tv_to));
    }

    @Test
    public void alipayBindThenEditFromWithdrawPopup() throws Exception {
        // The second user has no Alipay account, so the row shows the add icon and no edit link.
        BalanceActivity balance = open(startAppAs("13800000002"), R.id.ll_balance, BalanceActivity.class);
        balance.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = next(balance, WithdrawActivity.class);
        SelectWithdrawTypePopup popup = choose(withdraw, 0);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.iv_add_alipay).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.tv_edit_alipay).getVisibility());
        // With nothing bound, tapping the Alipay row opens the bind screen instead of choosing
        // Alipay, and the popup stays up.
        popup.findViewById(R.id.ll_alipay).performClick();
        assertTrue(popup.isShow());
        BindAlipayActivity bind = next(withdraw, BindAlipayActivity.class);
        assertEquals("", text(content(bind), R.id.et_no));
        submit(bind, R.id.btn_bind, "请输入支付宝号");
        ((EditText) bind.findViewById(R.id.et_no)).setText("b@example.com");
        ((EditText) bind.findViewById(R.id.et_name)).setText("  ");
        // A name of only spaces counts as empty.
        submit(bind, R.id.btn_bind, "请输入真实姓名");
        ((EditText) bind.findViewById(R.id.et_name)).setText("李四");
        tap(bind, R.id.btn_bind);
        waitUntil(bind::isFinishing);

        SelectWithdrawTypePopup bound = findPopup(withdraw);
        // The popup updates with the new account once the bind screen closes, so this waits for
        // it.
        waitUntil(() -> "b@example.com".equals(text(bound, R.id.tv_alipay)));
        assertEquals(View.VISIBLE, bound.findViewById(R.id.tv_edit_alipay).getVisibility());
        bound.findViewById(R.id.tv_edit_alipay).performClick();
        BindAlipayActivity edit = next(withdraw, BindAlipayActivity.class);
        // The edit screen opens filled with the bound number and name.
        assertEquals("b@example.com", text(content(edit), R.id.et_no));
        assertEquals("李四", text(content(edit), R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_no)).setText("13800000002");
        edit.findViewById(R.id.btn_bind).performClick();
        waitUntil(edit::isFinishing);
        SelectWithdrawTypePopup edited = findPopup(withdraw);
        waitUntil(() -> "13800000002".equals(text(edited, R.id.tv_alipay)));
        // Now that an account is bound, the same row chooses Alipay.
        edited.findViewById(R.id.ll_alipay).performClick();
        assertEquals("支付宝", text(content(withdraw), R.id.tv_to));
    }

    @Test
    public void giftCardShowsCardMoneyAndLeadsToMall() throws Exception {
        MainActivity main = startAppAs("13800000001");
        // The Mine tab shows the gift card money before the stored copy is changed.
        assertEquals("¥300.00", text(clickTab(main, 4).getView(), R.id.tv_card));
        UserInfo user = SPHelper.getUserInfo();
        user.card_money = "1.00"; // a stale stored user: the screen asks the server again
        SPHelper.saveUserInfo(user);
        CardListActivity cards = open(main, R.id.ll_card, CardListActivity.class);
        RecyclerView list = cards.findViewById(R.id.recycler);
        // The list uses the full-width yuan sign, unlike the Mine tab.
        waitUntil(() -> screenText(list).contains("￥300.00"));
        assertEquals(1, itemCount(list));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_info).performClick();
        next(cards, VipPrivilegeActivity.class);
        // Use closes the card list and switches the main screen to the category tab.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).performClick();
        assertTrue(cards.isFinishing());
        idleFor(100);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("category").isVisible());

        // without a stored user the screen closes at once
        SPHelper.saveUserInfo(null);
        // With no stored user, the activity is already finishing by the end of setup.
        assertTrue(org.robolectric.Robolectric.buildActivity(CardListActivity.class).setup().get().isFinishing());
    }

    // ---- helpers ----

    /**
     * Logs in, starts the app and waits for its own user-info answer: the stored user's nickname
     * is made stale first, so only that answer puts the real one on the Mine tab.
     */
    private static MainActivity startAppAs(String mobile) throws Exception {
        UserInfo user = loginAs(mobile);
        String name = user.nickname;
        user.nickname = "-";
        SPHelper.saveUserInfo(user);
        // startApp follows saveUserInfo, so the app reads the stale nickname first.
        MainActivity main = startApp();
        View mine = clickTab(main, 4).getView();
        waitUntil(() -> text(mine, R.id.tv_name).equals(name));
        return main;
    }

    /** Taps a row of the Mine tab and starts the screen it opens. */
    private static <T extends Activity> T open(MainActivity main, int rowId, Class<T> screen) {
        // Tab 4 is the Mine tab, which holds every row that tests open with this helper.
        View mine = clickTab(main, 4).getView();
        mine.findViewById(rowId).performClick();
        return next(main, screen);
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The rows the list's adapter holds. */
    private static int itemCount(RecyclerView list) {
        // Idling lets pending adapter updates land first; the count is taken from the adapter's
        // data, so rows scrolled off screen are counted too.
        idleFor(50);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps the withdraw screen's "to" row and waits for the Alipay row and the cards to arrive. */
    private static SelectWithdrawTypePopup choose(WithdrawActivity withdraw, int cards) {
        withdraw.findViewById(R.id.ll_to).performClick();
        return shown(withdraw, cards);
    }

    /** The withdraw popup shown over the screen, once its Alipay row and its cards have arrived. */
    private static SelectWithdrawTypePopup shown(Activity activity, int cards) {
        SelectWithdrawTypePopup popup = findPopup(activity);
        // Both checks are needed: the Alipay row appears once its answer arrives and the card rows
        // arrive separately; the idle lets the rows be laid out for clickRow.
        waitUntil(() -> popup.findViewById(R.id.ll_alipay).getVisibility() == View.VISIBLE
                && itemCount(popup.findViewById(R.id.rv_type)) == cards);
        idleFor(100);
        return popup;
    }

    private static SelectWithdrawTypePopup findPopup(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // Searching from the last child down returns the topmost popup when more than one is
        // attached.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            if (root.getChildAt(i) instanceof SelectWithdrawTypePopup) {
                return (SelectWithdrawTypePopup) root.getChildAt(i);
            }
        }
        throw new AssertionError("no withdraw popup shown");
    }

    private static View popupOver(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // The last child of the content root is taken as the dialog most recently shown over the
        // screen.
        return root.getChildAt(root.getChildCount() - 1);
    }

    private static void clickRow(SelectWithdrawTypePopup popup, int position) {
        RecyclerView rv = popup.findViewById(R.id.rv_type);
        // The row must already be laid out, or findViewHolderForAdapterPosition gives null, so
        // shown idles before this is used.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void clickText(View root, String label) {
        // The search goes depth first and clicks every TextView whose text matches, not just the
        // first one.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    private static void submit(WithdrawActivity withdraw, String toast) throws InterruptedException {
        submit(withdraw, R.id.btn_withdraw, toast);
    }

    /** Taps a button guarded against double taps (one second apart) and waits for its toast. */
    private static void submit(Activity activity, int buttonId, String toast) throws InterruptedException {
        // Clearing earlier toasts keeps an earlier toast with the same text from satisfying the
        // wait.
        ShadowToast.reset();
        tap(activity, buttonId);
        waitUntil(() -> toast.equals(lastToast()));
    }

    private static void tap(Activity activity, int buttonId) throws InterruptedException {
        // 1010 ms is just past the one-second window that the double-tap guard ignores.
        Thread.sleep(1010);
        activity.findViewById(buttonId).performClick();
    }

    /** Posts to the shop server as the stored user, as the app would. */
    private static void post(String path, String body) throws Exception {
        // The request carries the stored login token as the app does; the body is sent
        // form-encoded in UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", SPHelper.getStringSF("token"));
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Reading the response sends the request; code 1 is the server's success answer.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
    }
}
