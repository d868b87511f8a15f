/*
 * Lists FAQ entries in an expandable question list and, for a signed-in user, also reports the
 * study task to the points endpoint. loadData fires both requests. Each request first cancels any
 * earlier one with the same tag (its URL), so repeated loads do not overlap. A successful study
 * report broadcasts RefreshIntegralEvent on EventBus. The list response fills QuestionAdapter,
 * whose single open position is toggled by item clicks.
 */
package com.zennevik.life.activity.basic;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.QuestionAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityUserGuideBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Question;
import com.zennevik.life.event.RefreshIntegralEvent;
import com.zennevik.life.utils.SPHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户引导
 */
public class UserGuideActivity extends BaseActivity<ActivityUserGuideBinding> {

    private QuestionAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.user_guide_title);

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new QuestionAdapter();
        mBinding.recycler.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A null from SPHelper.getUserInfo() is treated as signed out, and the study report is
        // skipped.
        if (SPHelper.getUserInfo() != null) {
            finishStudyTask();
        }
        loadList();
    }

    private void finishStudyTask() {
        OkGo.<BaseTResp>getInstance().cancelTag("https://api.lifeapp.example/api/Integral/study");
        PostRequest<BaseTResp> request = OkGo.<BaseTResp>post("https://api.lifeapp.example/api/Integral/study")
                .tag("https://api.lifeapp.example/api/Integral/study");
        request.execute(new JsonCallback<BaseTResp>() {
            @Override
            public void onSuccess(Response<BaseTResp> response) {
                // Subscribers refresh their points on this event. A failed report posts nothing
                // and is otherwise ignored.
                EventBus.getDefault().post(new RefreshIntegralEvent());
            }

            @Override
            public void onError(Response<BaseTResp> response) {

            }
        });
    }

    private void loadList() {
        OkGo.<BaseTResp<List<Question>>>getInstance().cancelTag("https://api.lifeapp.example/api/Faq/getList");
        PostRequest<BaseTResp<List<Question>>> request = OkGo.<BaseTResp<List<Question>>>post("https://api.lifeapp.example/api/Faq/getList")
                .tag("https://api.lifeapp.example/api/Faq/getList");
        request.execute(new JsonCallback<BaseTResp<List<Question>>>() {
            @Override
            public void onSuccess(Response<BaseTResp<List<Question>>> response) {
                // Replaces the adapter's items with the returned data list.
                mAdapter.setList(response.body().data);
            }

            @Override
            public void onError(Response<BaseTResp<List<Question>>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
        // At most one item is open: tapping 5 while 2 is open opens 5, and tapping 2 again passes
        // -1, which closes it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != mAdapter.getOpenPos()) {
                mAdapter.updateOpenPos(position);
            } else {
                mAdapter.updateOpenPos(-1);
            }
        });
    }
}
