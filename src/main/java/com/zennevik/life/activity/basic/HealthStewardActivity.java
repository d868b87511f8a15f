/*
 * Opens a web-based health page once the user profile has both a gender and a birthday. loadData
 * checks the cached user info, and if either is missing it asks the user to complete it.
 * perfectUserInfo then steps through a gender list and a date picker, with each callback
 * re-entering perfectUserInfo until both fields are set and updateUserInfo sends them. A
 * successful update, or a complete profile at start, leads to getHome; it fetches the page URL,
 * and loadHome shows it in an AgentWeb view whose key handling and lifecycle the activity
 * forwards. Declining the first prompt or cancelling the date picker closes the activity.
 */
package com.zennevik.life.activity.basic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityHealthStewardBinding;
import com.zennevik.life.entity.BaseResp;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.HealthInfo;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.utils.DateUtil;
import com.zennevik.life.utils.MyTimePickerListener;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.widget.popup.MyTimePickerPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.Date;

public class HealthStewardActivity extends BaseActivity<ActivityHealthStewardBinding> {

    /**
     * Stays null until a URL arrives in loadHome; every lifecycle and key override checks for null
     * because of this.
     */
    private AgentWeb mAgentWeb;
    /**
     * Read from SPHelper in loadData, then edited in place by the pickers before it is sent to the
     * server and saved again.
     */
    private UserInfo userInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();

        mBinding.layoutTitle.tvTitle.setText(R.string.health_steward_title);

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mBinding.layoutTitle.ivBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void loadData() {
        super.loadData();
        userInfo = SPHelper.getUserInfo();
        // Gender 0 counts as unset; the gender picker stores 1 or 2.
        if (userInfo.gender == 0 || TextUtils.isEmpty(userInfo.birthday)) {
            // The dialog cannot be dismissed by touch or Back, so the user must choose: the
            // confirm button starts perfectUserInfo and the cancel button finishes the activity.
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .asConfirm("提示", "使用健康管家需先完善个人信息", "暂不完善", "立即完善", () -> {
                        perfectUserInfo();
                    }, () -> finish(), false)
                    .show();
        } else {
            getHome();
        }
    }

    /**
     * Works as a small state machine driven by the picker callbacks: it opens the picker for the
     * first missing field and, once both are present, sends the update. Example: gender 0 and
     * empty birthday opens the gender list. Choosing "女" (position 1) sets gender 2 and calls back
     * here, which opens the birthday picker. Confirming a date sets the birthday and calls back
     * again, which runs updateUserInfo.
     */
    private void perfectUserInfo() {

        if (userInfo.gender == 0) {
            showGenderPicker();
        } else if (TextUtils.isEmpty(userInfo.birthday)) {
            showBirthdayPicker();
        } else {
            updateUserInfo();
        }
    }

    private void updateUserInfo() {
        // Cancelling by the same tag first drops any earlier request still in flight, so only the
        // latest profile update delivers a callback.
        OkGo.<BaseResp>getInstance().cancelTag("https://app.example/api/User/profile");
        OkGo.<BaseResp>post("https://app.example/api/User/profile")
                .params("birthday", userInfo.birthday)
                .params("gender", userInfo.gender)
                .tag("https://app.example/api/User/profile")
                .execute(new JsonCallback<BaseResp>() {
                    @Override
                    public void onSuccess(Response<BaseResp> response) {
                        // The local copy is stored only after the server accepts the values; on
                        // error nothing is saved and getHome is never called, so no web page is
                        // loaded.
                        SPHelper.saveUserInfo(userInfo);
                        getHome();
                    }

                    @Override
                    public void onError(Response<BaseResp> response) {
                        super.onError(response);
                    }
                });
    }

    private void getHome() {
        OkGo.<BaseTResp<HealthInfo>>getInstance().cancelTag("https://app.example/api/Health/getUrl");
        OkGo.<BaseTResp<HealthInfo>>post("https://app.example/api/Health/getUrl")
                .tag("https://app.example/api/Health/getUrl")
                .execute(new JsonCallback<BaseTResp<HealthInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<HealthInfo>> response) {
                        // The cached user info is written here as well, so even the path that
                        // skipped the profile update saves it again.
                        SPHelper.saveUserInfo(userInfo);
                        // If the response carries no data, no web view is created and the content
                        // area stays empty.
                        if (response.body().data != null) {
                            loadHome(response.body().data.url);
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<HealthInfo>> response) {
                        super.onError(response);
                    }
                });
    }

    private void showGenderPicker() {
        new XPopup.Builder(mContext)
                .isDarkTheme(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asBottomList("请选择性别", new String[]{"男", "女"}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // List position 0 becomes gender 1 and position 1 becomes gender 2, which
                        // keeps 0 free to mean unset.
                        userInfo.gender = position + 1;
                        perfectUserInfo();
                    }
                }).show();
    }

    private void showBirthdayPicker() {
        // Calendar months are zero-based, so set(1900, 0, 1) is 1 January 1900. The upper bound is
        // the current moment, so a future birthday cannot be chosen, and the picker opens on 1
        // January 2000.
        Calendar minDate = Calendar.getInstance();
        minDate.set(1900, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.set(2000, 0, 1);
        MyTimePickerPopup myTimePickerPopup = new MyTimePickerPopup(mContext)
                .setDefaultDate(defaultDate)
                .setDateRang(minDate, maxDate)
                .setTimePickerListener(new MyTimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // Stored as text such as 2000-01-01; this is the same string that loadData
                        // checks with TextUtils.isEmpty and updateUserInfo sends.
                        userInfo.birthday = DateUtil.formatDate(date, "yyyy-MM-dd");
                        perfectUserInfo();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the date picker abandons the whole flow and leaves the
                        // activity; a gender picked earlier was only set in memory and is not
                        // saved.
                        finish();
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }
                });

        new XPopup.Builder(mContext)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(myTimePickerPopup)
                .show();
    }

    /**
     * The web view is attached inside llContent and fills it, since -1 is MATCH_PARENT for both
     * width and height.
     */
    private void loadHome(String url) {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mBinding.llContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets each key first, so Back can step through web history. Only when it
        // does not consume the key does the activity handle it.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Forwarded before super so the web content pauses along with the activity; onResume and
        // onDestroy follow the same pattern.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

}
