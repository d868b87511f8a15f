/*
 * Shows the tracking history of one shipment. The `DeliveryInfo` passed as a serializable extra
 * supplies the courier name and waybill number shown at the top. It also supplies the
 * `shipping_code` and `invoice_no` that loadData posts. A non-null result fills the TraceAdapter
 * with `Traces`, and a null result shows a "no tracking info" toast.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.TraceAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityExpressBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.DeliveryInfo;
import com.zennevik.life.entity.ExpressDetail;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ExpressActivity extends BaseActivity<ActivityExpressBinding> {

    /**
     * Must be present in the launch intent, because initView and loadDetail both dereference it
     * without a null check.
     */
    private DeliveryInfo delivery;
    /**
     * Created in initView; the load callback fills it.
     */
    private TraceAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();

        delivery = (DeliveryInfo) getIntent().getSerializableExtra("delivery");

        mBinding.layoutTitle.tvTitle.setText(R.string.express_title);

        mBinding.tvCompany.setText("物流公司：" + delivery.shipping_name);
        mBinding.tvCode.setText("运单编号：" + delivery.invoice_no);

        // The adapter is attached here, empty, and is filled only when the tracking request
        // returns.
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TraceAdapter();
        mBinding.recycler.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadDetail();
    }

    private void loadDetail() {
        String url = "https://app.example/api/Order/getExpress";
        // Cancelling by tag drops any earlier tracking request still in flight.
        OkGo.<BaseTResp<ExpressDetail>>getInstance().cancelTag(url);
        OkGo.<BaseTResp<ExpressDetail>>post(url)
                .params("shipping_code", delivery.shipping_code)
                .params("invoice_no", delivery.invoice_no)
                .tag(url)
                .execute(new JsonCallback<BaseTResp<ExpressDetail>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<ExpressDetail>> response) {
                        ExpressDetail detail = response.body().data;
                        if (detail != null) {
                            mAdapter.setList(detail.Traces);
                            // The state label is a fixed string, not derived from the returned
                            // traces.
                            mAdapter.setState("运输中");
                        } else {
                            ToastUtils.showToast("暂无物流信息");
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<ExpressDetail>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }

    public static Intent actionToActivity(Context context, DeliveryInfo delivery) {
        Intent intent = new Intent(context, ExpressActivity.class);
        // Stored as a Serializable extra, matching the getSerializableExtra cast in initView.
        intent.putExtra("delivery", delivery);
        return intent;
    }
}
