/*
 * Shows the catalog of one course from a list passed in through the arguments, with no network
 * loading and no paging. Tapping an entry that is not already selected marks it selected and hands
 * it to the hosting CourseDetailActivity through refreshVideo. The cast in the click handler means
 * the fragment only works when it is hosted by that activity.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.activity.college.CourseDetailActivity;
import com.zennevik.life.adapter.CollegeCatalogAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.databinding.FragmentCollegeCatalogBinding;
import com.zennevik.life.entity.CourseDetail;
import com.zennevik.life.entity.PageInfo;
import com.zennevik.life.widget.GridSpaceItemDecoration;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CollegeCatalogFragment extends BaseFragment<FragmentCollegeCatalogBinding> {

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    private PageInfo pageInfo = new PageInfo();

    private CollegeCatalogAdapter mAdapter;

    /**
     * The list is stored as a parcelable array list, so the catalog entries travel in the
     * arguments and come back when the fragment is recreated.
     */
    public static CollegeCatalogFragment getInstance(ArrayList<CourseDetail.Catalog> list) {
        CollegeCatalogFragment fragment = new CollegeCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载布局文件用于初始化
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CollegeCatalogAdapter();
        mBinding.recycler.setAdapter(mAdapter);

        // Inflated against the recycler with attachToRoot false, so the views get the recycler's
        // layout params without being added to it.
        mLoadingView = getLayoutInflater().inflate(R.layout.comm_layout_loading, mBinding.recycler, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.comm_layout_empty, mBinding.recycler, false);
        mErrorView = getLayoutInflater().inflate(R.layout.comm_layout_error, mBinding.recycler, false);
        TextView tv_tip = mEmptyView.findViewById(R.id.tv_tip);
        // The empty view shows a custom tip in place of the layout's default text.
        tv_tip.setText(R.string.collega_empty_tip);

        // 15dp converted to pixels for the current screen, then used as the spacing of a
        // single-column decoration.
        int space = AutoSizeUtils.dp2px(mContext, 15);
        mBinding.recycler.addItemDecoration(new GridSpaceItemDecoration(1, space, 0));

        // Reads back the list given to getInstance, and the adapter shows it at once.
        ArrayList<CourseDetail.Catalog> list = getArguments().getParcelableArrayList("list");
        mAdapter.setList(list);
    }

    /**
     * 用于给控件添加各种事件
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        // The whole catalog arrives through the arguments, so load-more is switched off.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the entry that is already selected does nothing, so the host is not told to
            // reload the same item.
            if (mAdapter.getSelectIndex() != position) {
                mAdapter.setSelectIndex(position);
                ((CourseDetailActivity) getActivity()).refreshVideo(mAdapter.getItem(position));
            }
        });
    }
}
