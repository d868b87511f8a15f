/*
 * Lists the user's bound bank cards, deletes one after confirmation, and opens the bind screen to
 * add another. loadData fetches the whole list in one request and replaces the adapter contents.
 * It runs again on pull-to-refresh, after a delete reply, and when the bind screen returns
 * RESULT_OK. Deleting goes through a confirm dialog and then delBankCard, which shows a loading
 * dialog while its request runs.
 */
package com.zennevik.life.activity.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.BankCardAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityBankCardListBinding;
import com.zennevik.life.entity.BankCard;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class BankCardListActivity extends BaseActivity<ActivityBankCardListBinding> {
    private BankCardAdapter mAdapter;
    /**
     * Request code for the bind screen; onActivityResult does not compare it and reloads on any
     * RESULT_OK.
     */
    private final int REQUEST_ADD = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();

        mBinding.layoutTitle.tvTitle.setText(R.string.bankcard_title);

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BankCardAdapter();
        mBinding.recycler.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // BindBankCardActivity sets RESULT_OK after a successful bind, which triggers the reload
        // in onActivityResult.
        mBinding.tvAdd.setOnClickListener(v -> startActivityForResult(new Intent(mContext, BindBankCardActivity.class), REQUEST_ADD));
        mBinding.refresh.setOnRefreshListener(refreshLayout -> {
            loadData();
        });

        // Child clicks reach the listener only for ids registered here, and the delete view is the
        // only one registered.
        mAdapter.addChildClickViewIds(R.id.tv_del);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_del) {
                // The dialog is destroyed on dismiss, so each tap builds a new one. The card at
                // the tapped position is looked up when confirm is pressed, and cancel does
                // nothing.
                new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                        .asConfirm("",
                                getString(R.string.bind_bankcard_unbind_tip),
                                getString(R.string.cancel), getString(R.string.sure),
                                () -> delBankCard(mAdapter.getItem(position).bank_id), null, false)
                        .show();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Drops a list request still running so that an older reply cannot overwrite a newer one.
        OkGo.getInstance().cancelTag("https://wapapp.shop-portal.example/api/Bank/getBankList");
        OkGo.<BaseTResp<List<BankCard>>>post("https://wapapp.shop-portal.example/api/Bank/getBankList")
                .tag("https://wapapp.shop-portal.example/api/Bank/getBankList")
                .execute(new JsonCallback<BaseTResp<List<BankCard>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<BankCard>>> response) {
                        // The whole list is replaced each time; there is no paging here.
                        mBinding.refresh.finishRefresh();
                        mAdapter.setList(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<BankCard>>> response) {
                        super.onError(response);

                        mBinding.refresh.finishRefresh();
                        // A failed load clears the list instead of leaving the previous cards on
                        // screen.
                        mAdapter.setList(null);
                    }
                });
    }

    /**
     * 删除银行卡
     */
    private void delBankCard(String bankId) {
        // A second confirm while a delete is pending cancels the first request.
        OkGo.getInstance().cancelTag("https://wapapp.shop-portal.example/api/Bank/remove");
        OkGo.<BaseResp>post("https://wapapp.shop-portal.example/api/Bank/remove")
                .params("bank_id", bankId)
                .tag("https://wapapp.shop-portal.example/api/Bank/remove")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在删除...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Reloads from the server to show the removal, instead of editing the
                        // adapter locally.
                        loadData();
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
                        super.onError(response);
                        // The exception's message is shown, and the list is left as it was.
                        ToastUtils.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog opened in onStart, after both success and error.
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            loadData();
        }
    }
}
