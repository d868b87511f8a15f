/*
 * Edits an existing delivery address passed in the launching Intent, and can also delete it.
 * loadData copies the Address into the form and into the gender and region fields. The sex rows
 * and the city picker update those fields, which the save button then reads. Save checks each
 * input in turn, stops with a toast at the first empty one, and posts all values with the address
 * id. Both save and delete show a loading dialog while they run, and on success they set RESULT_OK
 * and close.
 */
package com.zennevik.life.activity.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityEditAddressBinding;
import com.zennevik.life.entity.Address;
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

public class EditAddressActivity extends BaseActivity<ActivityEditAddressBinding> {

    /**
     * Address read from the Intent; its address_id identifies the record in both the save and the
     * delete request.
     */
    private Address mAddress;

    /**
     * 0 means no choice has been made, and it blocks saving; 1 marks the llSir row and 2 the
     * llLady row, as refreshGender shows.
     */
    private int gender=0;
    /**
     * Region parts sent on save, filled either from the Address or from the city picker and shown
     * joined in tvArea.
     */
    private String mProvince;
    private String  mCity;
    private String mDistrict;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.edit_address_title);
    }

    @Override
    protected void loadData() {
        super.loadData();
        mAddress=(Address) getIntent().getSerializableExtra("address");
        if(mAddress!=null){
            mBinding.etUser.setText(mAddress.consignee);
            gender=mAddress.gender;
            mProvince=mAddress.province;
            mCity=mAddress.city;
            mDistrict=mAddress.district;
            refreshGender();

            mBinding.etPhone.setText(mAddress.mobile);
            // The three parts are joined with no separator; save only checks that this text is
            // non-empty and sends the separate fields.
            mBinding.tvArea.setText(mAddress.province+mAddress.city+mAddress.district);
            mBinding.etDetail.setText(mAddress.address);
            // is_default 1 turns the switch on; any other value leaves it off.
            mBinding.switchDefalut.setChecked(mAddress.is_default==1);
        }
    }

    /**
     * With gender 0, neither row is selected.
     */
    private void refreshGender() {
        mBinding.ivSir.setSelected(gender==1);
        mBinding.ivLady.setSelected(gender==2);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());

        mBinding.tvArea.setOnClickListener(view -> showCityPicker());

        mBinding.llSir.setOnClickListener(view -> {
            gender=1;
            refreshGender();
        });
        mBinding.llLady.setOnClickListener(view -> {
            gender=2;
            refreshGender();
        });

        mBinding.btnSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks run in form order and return on the first empty field, so each tap shows
                // at most one toast.
                String consignee = mBinding.etUser.getText().toString().trim();
                if(TextUtils.isEmpty(consignee)){
                    ToastUtils.showToast("请输入收货人");
                    return;
                }

                if(gender==0){
                    ToastUtils.showToast("请选择性别");
                    return;
                }

                String phone = mBinding.etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                // Checked through the shown text rather than mProvince, which relies on tvArea
                // always being set together with the region fields.
                String area = mBinding.tvArea.getText().toString().trim();
                if(TextUtils.isEmpty(area)){
                    ToastUtils.showToast("请选择省市地区");
                    return;
                }
                String detail = mBinding.etDetail.getText().toString().trim();
                if(TextUtils.isEmpty(detail)){
                    ToastUtils.showToast("请输入详细地址");
                    return;
                }
                // The switch state is sent as is_default, 1 when checked and 0 otherwise.
                addAddress(consignee,gender,phone,mProvince,mCity,mDistrict,detail,mBinding.switchDefalut.isChecked()?1:0);
            }
        });

        // Deletion runs only from the confirm dialog's positive button, and the dialog is
        // destroyed when dismissed.
        mBinding.btnDel.setOnClickListener(v->{
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .asConfirm("", getString(R.string.address_del_tip), getString(R.string.cancel),
                            getString(R.string.sure), () -> delAddress(), null, false).show();
        });
    }

    private void delAddress() {
        // Cancels a still-pending delete under the same tag before posting a new one.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/Address/delAddress");
        OkGo.<BaseResp>post("https://api.mall.example/api/Address/delAddress")
                .params("address_id",mAddress.address_id)
                .tag("https://api.mall.example/api/Address/delAddress")
                .execute(new JsonCallback<BaseResp>() {

                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在删除...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // Reports RESULT_OK to the launching screen before closing.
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
                        // Runs after both success and error, so the loading dialog is always
                        // hidden.
                        hideLoading();
                    }
                });
    }

    /**
     * The gender parameter shadows the field; the caller passes the field's value at the moment of
     * the tap.
     */
    private void addAddress(String consignee,int gender,String phone,String province,String city,String district,String detail,int is_default){
        // Cancels a still-pending save under the same tag, so repeated saves leave only the latest
        // request running.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/Address/editAddress");
        OkGo.<BaseResp>post("https://api.mall.example/api/Address/editAddress")
                .params("address_id",mAddress.address_id)
                .params("consignee",consignee)
                .params("gender",gender)
                .params("mobile",phone)
                .params("province",province)
                .params("city",city)
                .params("district",district)
                .params("address",detail)
                .params("is_default",is_default)
                .tag("https://api.mall.example/api/Address/editAddress")
                .execute(new JsonCallback<BaseResp>() {

                    @Override
                    public void onStart(Request<BaseResp, ? extends Request> request) {
                        super.onStart(request);
                        showLoading("正在保存...");
                    }

                    @Override
                    public void onSuccess(Response<BaseResp> response) {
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

    /**
     * 显示三级城市选择器
     */
    private void showCityPicker() {
        // 1.创建CityPicker弹窗
        CityPickerPopup cityPickerPopup = new CityPickerPopup(mContext);
        // 2. 绑定事件监听器
        cityPickerPopup.setCityPickerListener(new CityPickerListener() {
            @Override
            public void onCityChange(String province, String city, String region) {
            }

            @Override
            public void onCityConfirm(String province, String city, String region, View checkView) {
                // Only a confirmed pick updates the stored region; onCityChange above ignores
                // intermediate picks.
                mProvince = province;
                mCity = city;
                mDistrict = region;
                mBinding.tvArea.setText(mProvince + mCity + mDistrict);
            }

        });
        // 3.显示弹窗
        new XPopup.Builder(mContext)
                .asCustom(cityPickerPopup)
                .show();
    }

    /**
     * Put under the same "address" key that loadData reads back with getSerializableExtra.
     */
    public static Intent actionToActivity(Context context, Address address){
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("address", address);
        return intent;
    }
}
