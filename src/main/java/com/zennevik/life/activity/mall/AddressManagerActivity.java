/*
 * Lists the user's saved addresses with pull-to-refresh and opens the add and edit screens. Any
 * RESULT_OK coming back from those screens reloads the list from the server. When started with the
 * isFromSelect extra set, it also serves as a picker: tapping a row returns that address to the
 * caller and closes. Each load cancels the previous list request by tag, so only the latest one
 * reaches the adapter.
 */
package com.zennevik.life.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.AddressAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityAddressManagerBinding;
import com.zennevik.life.entity.Address;
import com.zennevik.life.entity.BaseTResp;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class AddressManagerActivity extends BaseActivity<ActivityAddressManagerBinding> {

    private AddressAdapter mAdapter;

    /**
     * Both request codes are passed when launching, but onActivityResult does not tell them apart.
     */
    private final int REQUEST_ADD = 1;
    private final int REQUEST_EDIT = 2;

    // 是否为选择地址模式
    private boolean isFromSelect = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();

        // Read once here; initEvent uses it to decide whether rows return a result at all.
        isFromSelect = getIntent().getBooleanExtra("isFromSelect", false);
        if (isFromSelect)
            mBinding.layoutTitle.tvTitle.setText(R.string.address_manager_title_select);
        else
            mBinding.layoutTitle.tvTitle.setText(R.string.address_manager_title);

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressAdapter();
        mBinding.recycler.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // A pull to refresh reruns the same request as the first load.
        mBinding.refresh.setOnRefreshListener(refreshLayout -> loadData());
        mBinding.btnAdd.setOnClickListener(v -> {
            startActivityForResult(new Intent(mContext, AddAddressActivity.class), REQUEST_ADD);
        });

        // Only the edit icon inside a row is registered, so taps elsewhere on the row go to the
        // item click listener.
        mAdapter.addChildClickViewIds(R.id.iv_edit);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            startActivityForResult(EditAddressActivity.actionToActivity(mContext, mAdapter.getItem(position)), REQUEST_EDIT);
        });

        if (isFromSelect) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The launching intent is reused as the result, so its extras go back along with
                // the chosen "address".
                Intent data = getIntent();
                data.putExtra("address", mAdapter.getItem(position));
                setResult(Activity.RESULT_OK, data);
                finish();
            });
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

        OkGo.getInstance().cancelTag("https://wapapp.example/api/Address/getAddressList");
        OkGo.<BaseTResp<List<Address>>>post("https://wapapp.example/api/Address/getAddressList")
                .tag("https://wapapp.example/api/Address/getAddressList")
                .execute(new JsonCallback<BaseTResp<List<Address>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Address>>> response) {
                        // The refresh indicator is stopped on both success and error so it never
                        // keeps spinning.
                        mBinding.refresh.finishRefresh();
                        mAdapter.setList(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Address>>> response) {
                        super.onError(response);
                        mBinding.refresh.finishRefresh();
                        // On failure the list is cleared rather than left showing stale entries.
                        mAdapter.setList(null);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful child screen, add or edit, triggers a full reload; cancelled ones leave
        // the list as it is.
        if (Activity.RESULT_OK == resultCode) {
            loadData();
        }
    }
}
