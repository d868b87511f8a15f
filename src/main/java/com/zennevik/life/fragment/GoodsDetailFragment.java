/*
 * Renders HTML product detail content, passed as an argument, into a text view that scales images
 * to the screen width. Tapping any image opens a photo preview at that image's position. The
 * RichText handle built in initView is kept so that onDestroy can clear it.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.text.Html;

import com.zennevik.life.activity.mall.PhotoPreviewActivity;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.databinding.FragmentGoodsDetailBinding;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

/**
 * 商品的详情页
 */
public class GoodsDetailFragment extends BaseFragment<FragmentGoodsDetailBinding> {

    private RichText richText;

    public static GoodsDetailFragment getInstance(String content) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Html.fromHtml converts the HTML first, and concatenating with "" turns the resulting
        // Spanned into a plain String for RichText.
        String content = "" + Html.fromHtml(getArguments().getString("content"));

        richText = RichText.from(content)
                .autoFix(true) //图片自适应屏幕宽度
                .imageClick((imageUrls, position) -> {
                    // The image URLs are copied into a new ArrayList, the type handed to the
                    // preview screen.
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(imageUrls);
                    startActivity(PhotoPreviewActivity.actionToActivity(mContext, list, position));
                })
                .into(mBinding.tvContent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView created the handle; setting
        // the field to null prevents a second clear.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }
}
