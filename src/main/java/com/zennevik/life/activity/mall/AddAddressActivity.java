/*
 * Collects a new delivery address and saves it to the server. The consignee, gender, phone, region
 * and street fields are checked one at a time, and the first empty one stops the submit with a
 * toast. The region comes from a city picker that stores province, city and district separately,
 * and those three fields are sent in place of the combined text shown on screen. On a successful
 * save the screen returns RESULT_OK and closes, which the address list uses as its cue to reload.
 */
package com.zennevik.life.activity.mall;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityAddAddressBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.utils.NoDoubleClickListener;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CityPickerListener;
import com.lxj.xpopupext.popup.CityPickerPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class AddAddressActivity extends BaseActivity<ActivityAddAddressBinding> {

    /**
     * Set only by a confirmed picker choice and sent as separate fields; they stay null until the
     * user confirms a region.
     */
    private String mProvince, mCity, mDistrict;
    /**
     * 0 means not chosen yet and blocks submit; 1 and 2 are set by the two gender options.
     */
    private int gender = 0;



    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.add_address_title);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());

        mBinding.tvArea.setOnClickListener(v -> showCityPicker());

        mBinding.llSir.setOnClickListener(v -> {
            // The gender choices are exclusive: each tap overwrites the value and refreshGender
            // redraws both indicators.
            gender = 1;
            refreshGender();
        });

        mBinding.llLady.setOnClickListener(v -> {
            gender = 2;
            refreshGender();
        });

        mBinding.btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks run in screen order and return at the first failure, so only one toast
                // shows per tap.
                String name = mBinding.etUser.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入收货人");
                    return;
                }
                if (gender == 0) {
                    ToastUtils.showToast("请选择性别");
                    return;
                }
                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                // The area text is used only for the empty check; the request takes the separate
                // picker fields instead.
                String area = mBinding.tvArea.getText().toString().trim();
                if (TextUtils.isEmpty(area)) {
                    ToastUtils.showToast("请选择省市地区");
                    return;
                }
                String detail = mBinding.etDetail.getText().toString().trim();
                if (TextUtils.isEmpty(detail)) {
                    ToastUtils.showToast("请输入详细地址");
                    return;
                }
                // The default switch maps to is_default 1 when checked and 0 otherwise.
                addAddress(name, gender, phone, mProvince, mCity, mDistrict, detail, mBinding.switchDefalut.isChecked() ? 1 : 0);
            }
        });
    }

    private void refreshGender() {
        mBinding.ivSir.setSelected(gender == 1);
        mBinding.ivLady.setSelected(gender == 2);
    }

    private void addAddress(String name, int gender, String phone, String province, String city, String district, String address, int defalut) {
        // Cancelling by the same tag drops any earlier save still in flight before the new one is
        // sent.
        OkGo.getInstance().cancelTag("https://wapapp.example/api/Address/addAddress");
        OkGo.<BaseResp>post("https://wapapp.example/api/Address/addAddress")
                .params("consignee", name)
                .params("gender", gender)
                .params("mobile", phone)
                .params("province", province)
                .params("city", city)
                .params("district", district)
                .params("address", address)
                .params("is_default", defalut)
                .tag("https://wapapp.example/api/Address/addAddress")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish, which runs after
                        // the success or the error callback.
                        showLoading("正在保存...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // RESULT_OK makes the address list that started this screen reload its
                        // entries.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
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

    private void showCityPicker() {
        CityPickerPopup cityPickerPopup = new CityPickerPopup(mContext);
        cityPickerPopup.setCityPickerListener(new CityPickerListener() {
            @Override
            public void onCityConfirm(String prov, String city, String area, View v) {
                mProvince = prov;
                mCity = city;
                mDistrict = area;
                mBinding.tvArea.setText(mProvince + mCity + mDistrict);
            }

            @Override
            public void onCityChange(String prov, String city, String area) {

            }
        });
        new XPopup.Builder(mContext).asCustom(cityPickerPopup).show();
    }
}
