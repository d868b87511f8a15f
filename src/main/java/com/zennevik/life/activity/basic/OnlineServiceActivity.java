/*
 * Shows a support screen: a two-column grid of service entries, an expandable FAQ list and a call
 * row. loadData fires two independent POST requests. The service-info reply is kept in onlineInfo
 * and pushed into the grid and call row by refresh. The FAQ reply goes straight into the question
 * adapter. The call row is made visible only once a non-empty phone number arrives; tapping it
 * then opens the dialer with that number.
 */
package com.zennevik.life.activity.basic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.OnlineServiceAdapter;
import com.zennevik.life.adapter.QuestionAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityOnlineServiceBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.OnlineInfo;
import com.zennevik.life.entity.Question;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class OnlineServiceActivity extends BaseActivity<ActivityOnlineServiceBinding>{
    private QuestionAdapter mAdapter;
    private OnlineServiceAdapter onlineServiceAdapter;
    /**
     * Last service info received. It is null until a successful response carries data, and it is
     * read by refresh and by the call row's click handler.
     */
    private OnlineInfo onlineInfo;
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.online_service_title);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new QuestionAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        mBinding.rvService.setLayoutManager(new GridLayoutManager(mContext, 2));
        onlineServiceAdapter = new OnlineServiceAdapter();
        mBinding.rvService.setAdapter(onlineServiceAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadServiceInfo();
        loadFaq();
    }

    private void loadServiceInfo() {
        String url = "https://api.example/api/Page/online";
        // Cancelling by the URL tag first drops any still-pending request to the same endpoint, so
        // only the latest request's callback updates the screen.
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseTResp<OnlineInfo>>post(url)
                .tag(url)
                .execute(new JsonCallback<BaseTResp<OnlineInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<OnlineInfo>> response) {
                        // A response without data leaves the previous onlineInfo and the views as
                        // they were.
                        if (response.body().data != null) {
                            onlineInfo = response.body().data;
                            refresh();
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<OnlineInfo>> response) {
                        super.onError(response);
                    }
                });
    }

    private void loadFaq() {
        String url = "https://api.example/api/Faq/getList";
        OkGo.getInstance().cancelTag(url);
        OkGo.<BaseTResp<List<Question>>>post(url)
                .tag(url)
                .execute(new JsonCallback<BaseTResp<List<Question>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Question>>> response) {
                        // The received list replaces the question adapter's items as delivered.
                        mAdapter.setList(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Question>>> response) {
                        super.onError(response);
                    }
                });
    }

    private void refresh() {
        if (onlineInfo != null) {
            onlineServiceAdapter.setList(onlineInfo.service);
            // The call row and the online-hours text are shown together, only when tel is
            // non-empty, and nothing here hides them again.
            if (!TextUtils.isEmpty(onlineInfo.tel)) {
                mBinding.llCall.setVisibility(View.VISIBLE);
                mBinding.tvOnlineTime.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // Tapping a question toggles it. A different position becomes the open one, and tapping
        // the open one again passes -1 to close it. For example, with 2 open, tapping 2 gives -1
        // and tapping 4 gives 4.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != mAdapter.getOpenPos()) {
                mAdapter.updateOpenPos(position);
            } else {
                mAdapter.updateOpenPos(-1);
            }
        });
        mBinding.llCall.setOnClickListener(v -> call(onlineInfo.tel));
    }

    private void call(String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call.
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }
}
