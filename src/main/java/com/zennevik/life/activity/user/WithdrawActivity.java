/*
 * Screen for asking to withdraw part of the user's balance. It shows the withdrawable amount from
 * the cached user info in SPHelper and lets the user pick one payout target, a bank card or the
 * Alipay option, from a popup. It checks the amount and the target, then posts the withdrawal
 * request. On success it fetches the user info again, saves it and posts a RefreshBalanceEvent.
 * This activity receives that event itself and redraws the balance through loadData, while the two
 * bind events reopen the selector popup.
 */
package com.zennevik.life.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityWithdrawBinding;
import com.zennevik.life.entity.AlipayInfo;
import com.zennevik.life.entity.BankCard;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.event.BindAlipayEvent;
import com.zennevik.life.event.BindBankCardEvent;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshBalanceEvent;
import com.zennevik.life.utils.CashierInputFilter;
import com.zennevik.life.utils.KeyboardUtils;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.widget.popup.SelectWithdrawTypePopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> {

    /**
     * Cached user snapshot, read again in loadData. When it is null the balance label keeps its
     * layout text and the "all" shortcut does nothing.
     */
    private UserInfo userInfo;
    /**
     * Kept so that a new selector, or onDestroy, can dismiss the previous popup instance.
     */
    private SelectWithdrawTypePopup popup;
    //选择的提现方式信息
    private BankCard mBankCard;
    /**
     * At most one of mBankCard and mAlipay is set, because each popup callback clears the other.
     * Both stay null until the user picks a target, and that blocks submission.
     */
    private AlipayInfo mAlipay;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.withdraw_title);
        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.etMoney.setFilters(filters);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // This runs again on every RefreshBalanceEvent, so the label follows the copy that
        // loadUserInfo saves.
        userInfo = SPHelper.getUserInfo();
        if (userInfo != null) {
            mBinding.tvBalance.setText("¥ " + userInfo.withdraw_money);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.llTo.setOnClickListener(v -> {
            selectWithdrawType();
        });
        mBinding.btnWithdraw.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The keyboard is hidden before any validation toast or loading dialog appears.
                KeyboardUtils.hideSoftInput(WithdrawActivity.this);
                //提现金额
                String money = mBinding.etMoney.getText().toString();
                // Only emptiness is checked here. A non-empty amount goes to the server as typed,
                // and the response code decides whether it is accepted.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(R.string.withdraw_tip_enter_money);
                    return;
                }
                //提现方式
                String bankId = "";
                // The popup callbacks keep only one target set, so checking Alipay first never
                // overrides a chosen card.
                if (mAlipay != null) {
                    bankId = mAlipay.bank_id;
                } else if (mBankCard != null) {
                    bankId = mBankCard.bank_id;
                }
                // This also rejects a chosen target whose bank_id is empty or null, not only the
                // case where nothing was chosen.
                if (TextUtils.isEmpty(bankId)) {
                    ToastUtils.showToast(R.string.withdraw_select_type);
                    return;
                }
                //提交申请
                withdraw(money, bankId);
            }
        });
        // Copies the full cached withdrawable balance string into the amount field.
        mBinding.tvAll.setOnClickListener(v -> {
            if (userInfo == null) {
                return;
            }
            mBinding.etMoney.setText(userInfo.withdraw_money);
        });
        mBinding.tvRecord.setOnClickListener(v -> {
            startActivity(new Intent(mContext, WithdrawRecordActivity.class));
        });
    }

    /**
     * Dismissing the old popup first keeps repeated taps or bind events from stacking two
     * selectors. A new popup is built each time, with a shadow background and dragging disabled.
     */
    private void selectWithdrawType() {
        if (popup != null) {
            popup.dismiss();
        }
        popup = (SelectWithdrawTypePopup) new XPopup.Builder(this)
                .hasShadowBg(true)
                .enableDrag(false)
                .asCustom(new SelectWithdrawTypePopup(this, new SelectWithdrawTypePopup.CallBack() {
                    @Override
                    public void onSelect(BankCard bankCard) {
                        mBankCard = bankCard;
                        //互斥
                        mAlipay = null;
                        // The card number must have at least four characters. For example, a
                        // number ending in 1234 is shown as bank_name(1234).
                        int length = bankCard.bank_card.length();
                        mBinding.tvTo.setText(bankCard.bank_name + "(" + bankCard.bank_card.substring(length - 4, length) + ")");
                    }

                    @Override
                    public void onSelect(AlipayInfo alipayInfo) {
                        mAlipay = alipayInfo;
                        //互斥
                        mBankCard = null;
                        mBinding.tvTo.setText("支付宝");
                    }

                }));
        popup.show();
    }

    //提现申请
    private void withdraw(String money, String bankId) {
        // The tag is the endpoint URL. Cancelling it first means only the latest submission's
        // callbacks run.
        OkGo.getInstance().cancelTag("https://app.shop.example/api/User/withdrawal");
        PostRequest<BaseTResp<List<String>>> request = OkGo.<BaseTResp<List<String>>>post("https://app.shop.example/api/User/withdrawal")
                .tag("https://app.shop.example/api/User/withdrawal");
        request.params("money", money);
        request.params("bank_id", bankId);
        // onStart shows the loading dialog and onFinish hides it, after either onSuccess or
        // onError.
        request.execute(new JsonCallback<BaseTResp<List<String>>>() {
            @Override
            public void onStart(Request<BaseTResp<List<String>>, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在提交...");
            }

            @Override
            public void onSuccess(Response<BaseTResp<List<String>>> response) {
                // Code 1 means the request was accepted. Any other code shows the server's msg and
                // keeps the typed amount so it can be corrected.
                if (1 == response.body().code) {
                    //申请成功
                    ToastUtils.showToast("提交申请成功");
                    mBinding.etMoney.setText("");
                    //刷新数据
                    loadUserInfo();
                } else {
                    ToastUtils.showToast(response.body().msg);
                }
            }

            @Override
            public void onError(Response<BaseTResp<List<String>>> response) {
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * Saves the new profile and broadcasts RefreshBalanceEvent only when data is non-null, so an
     * empty response leaves the cached balance as it was.
     */
    private void loadUserInfo() {
        OkGo.getInstance().cancelTag("https://app.shop.example/api/User/getUserInfo");
        PostRequest<BaseTResp<UserInfo>> request = OkGo.<BaseTResp<UserInfo>>post("https://app.shop.example/api/User/getUserInfo")
                .tag("https://app.shop.example/api/User/getUserInfo");
        request.execute(new JsonCallback<BaseTResp<UserInfo>>() {
            @Override
            public void onSuccess(Response<BaseTResp<UserInfo>> response) {
                if (response.body().data != null) {
                    SPHelper.saveUserInfo(response.body().data);
                    EventBus.getDefault().post(new RefreshBalanceEvent());
                }
            }
        });
    }

    /**
     * Delivered on the main thread because each branch touches views. Subscription is on because
     * isRegisterEvent returns true. After a card or Alipay account is bound, the selector reopens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof BindBankCardEvent) {
            selectWithdrawType();
        } else if (event instanceof RefreshBalanceEvent) {
            loadData();
        } else if (event instanceof BindAlipayEvent) {
            selectWithdrawType();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * The popup is dismissed and released so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
