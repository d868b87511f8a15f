/*
 * Renders an HTML string from the arguments into a text view through RichText, and releases the
 * RichText instance when the fragment is destroyed.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.text.Html;

import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.databinding.FragmentCollegeInfoBinding;
import com.zzhoujay.richtext.RichText;

public class CollegeInfoFragment extends BaseFragment<FragmentCollegeInfoBinding> {

    private RichText richText;

    public static CollegeInfoFragment getInstance(String content) {
        CollegeInfoFragment fragment = new CollegeInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载布局文件用于初始化
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Html.fromHtml turns the markup into styled text, and appending "" calls toString on it.
        // RichText therefore receives the plain characters without the HTML tags.
        richText = RichText.from(Html.fromHtml(getArguments().getString("content")) + "").autoFix(true).into(mBinding.tvContent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView ran. Clearing and then
        // nulling the field means onDestroy does not touch the instance a second time.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }
}
