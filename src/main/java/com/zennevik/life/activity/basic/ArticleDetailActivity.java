/*
 * Displays one article. The title comes from the Article passed in the launching intent. The body
 * is fetched from the server by article_id and rendered into the content text view with RichText.
 * actionToActivity builds the intent that carries the Article, initView reads it, loadData
 * triggers the fetch, and onDestroy releases the RichText instance that the fetch stored.
 */
package com.zennevik.life.activity.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityArticleDetailBinding;
import com.zennevik.life.entity.Article;
import com.zennevik.life.entity.BaseTResp;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zzhoujay.richtext.RichText;

public class ArticleDetailActivity extends BaseActivity<ActivityArticleDetailBinding> {

    private Article article;
    /**
     * Set only when the detail request returns data, and kept so onDestroy can clear it.
     */
    private RichText richText;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        // The extra must be present, as actionToActivity puts it there. Both the title and the
        // detail request's article_id are read from this object.
        article = (Article) getIntent().getSerializableExtra("article");
        mBinding.layoutTitle.tvTitle.setText(article.title);
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadDetail();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }

    private void loadDetail() {
        // Cancelling by the same tag that the new request uses drops any earlier detail request
        // still in flight, so only the latest one renders.
        OkGo.getInstance().cancelTag("https://app.example/api/Article/getArticleDetail");
        OkGo.<BaseTResp<Article>>post("https://app.example/api/Article/getArticleDetail")
                .tag("https://app.example/api/Article/getArticleDetail")
                .params("article_id", article.article_id)
                .execute(new JsonCallback<BaseTResp<Article>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<Article>> response) {
                        // This local shadows the field. The field keeps the Article from the
                        // intent, while this server copy supplies the content.
                        Article article = response.body().data;
                        if (article != null) {
                            // The HTML is parsed into a Spanned, then turned into its String form
                            // before RichText renders it with autoFix on.
                            Spanned content = Html.fromHtml(article.content);
                            richText = RichText.from("" + content)
                                    .autoFix(true)
                                    .into(mBinding.tvContent);
                        }
                    }
                    @Override
                    public void onError(Response<BaseTResp<Article>> response) {
                        super.onError(response);
                    }
                });
    }

    public static Intent actionToActivity(Context context, Article article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article", article);
        return intent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when the detail request never returned data. Otherwise the instance is
        // cleared and its reference dropped.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }
}
