/*
 * Shows one server-side document picked by its docId. The docId arrives as an intent extra built
 * by actionToActivity. loadDetail posts it as doc_id, then sets the screen title and renders the
 * returned HTML into tvContent with RichText. onDestroy cancels the pending request and clears the
 * RichText instance.
 */
package com.zennevik.life.activity.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivitySinglePageDetailBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.SinglePage;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zzhoujay.richtext.RichText;

public class SinglePageDetailActivity extends BaseActivity<ActivitySinglePageDetailBinding> {

    /**
     * Read from the "docId" extra in initView. loadDetail sends it as the doc_id parameter.
     */
    private String docId;

    private RichText richText;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        docId = getIntent().getStringExtra("docId");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // loadDetail depends on docId, which is assigned in initView.
        loadDetail();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void loadDetail() {
        // Cancelling by tag first means only one detail request is pending at a time.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Page/single");
        OkGo.<BaseTResp<SinglePage>>post("https://api.shop.example/api/Page/single")
                .params("doc_id", docId)
                .tag("https://api.shop.example/api/Page/single")
                .execute(new JsonCallback<BaseTResp<SinglePage>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<SinglePage>> response) {
                        // With null data, the title and content stay empty.
                        SinglePage singlePage = response.body().data;
                        if (singlePage != null) {
                            mBinding.layoutTitle.tvTitle.setText(singlePage.doc_title);
                            // autoFix(true) is passed to RichText. The returned instance is kept
                            // so onDestroy can clear it.
                            richText = RichText.fromHtml(singlePage.doc_content)
                                    .autoFix(true)
                                    .into(mBinding.tvContent);

                        }
                    }
                    @Override
                    public void onError(Response<BaseTResp<SinglePage>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Only builds the Intent. The caller has to start it.
     */
    public static Intent actionToActivity(Context context, String docId) {
        Intent intent = new Intent(context, SinglePageDetailActivity.class);
        intent.putExtra("docId", docId);
        return intent;
    }

    @Override
    public void onDestroy() {
        // Cancels before teardown so a response still in flight is dropped, not delivered to this
        // finished screen.
        OkGo.getInstance().cancelTag("https://api.shop.example/api/Page/single");
        super.onDestroy();
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }
}
