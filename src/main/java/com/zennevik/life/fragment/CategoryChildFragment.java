/*
 * Shows a two-pane category browser for one top-level category id: a vertical list of parent
 * categories and a three-column grid holding the selected parent's children. loadData fetches the
 * categories whose parent_id is that id, fills the parent list, selects the first entry and builds
 * the grid from its children. Tapping a parent marks it selected and rebuilds the grid through
 * refreshChild. Tapping a grid cell that is not a header opens the detail screen with that
 * category's name and id. The click handlers and the network callback all use the two adapters
 * created in initView.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.activity.mall.CategoryDetailActivity;
import com.zennevik.life.adapter.CategoryChildAdapter;
import com.zennevik.life.adapter.CategoryParentAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentCategoryChildBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Category;
import com.zennevik.life.entity.CategorySection;
import com.zennevik.life.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CategoryChildFragment extends BaseFragment<FragmentCategoryChildBinding> {

    /**
     * Top-level id read from the arguments; it is sent as parent_id and is part of the request
     * tag.
     */
    private int categoryId;

    private CategoryParentAdapter parentAdapter;
    private CategoryChildAdapter childAdapter;

    /**
     * The id goes into the arguments bundle rather than a field, so the framework keeps it when it
     * recreates the fragment.
     */
    public static CategoryChildFragment getInstance(int categoryId) {
        CategoryChildFragment fragment = new CategoryChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载布局文件用于初始化
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Falls back to 1 when the arguments lack the key.
        categoryId = getArguments().getInt("categoryId", 1);

        mBinding.rvParent.setLayoutManager(new LinearLayoutManager(mContext));
        parentAdapter = new CategoryParentAdapter();
        mBinding.rvParent.setAdapter(parentAdapter);

        mBinding.rvChild.setLayoutManager(new GridLayoutManager(mContext, 3));
        childAdapter = new CategoryChildAdapter();
        mBinding.rvChild.setAdapter(childAdapter);
    }

    /**
     * 用于给控件添加各种事件
     */
    @Override
    protected void initEvent() {
        super.initEvent();

        parentAdapter.setOnItemClickListener((adapter, view, position) -> {
            parentAdapter.setSelectIndex(position);
            // The grid is rebuilt from the tapped parent's own children list, so its contents
            // always match the highlighted parent.
            refreshChild(parentAdapter.getItem(position).children);
        });

        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            CategorySection item = childAdapter.getItem(position);
            // Header rows hold only a title and no category, so tapping them does nothing.
            if (!item.isHeader()) {
                Category.ChildCategory category = item.category;
                // The numeric cat_id is turned into a String by appending "".
                startActivity(CategoryDetailActivity.actionToActivity(mContext, category.name, category.cat_id + ""));
            }
        });
    }

    /**
     * Flattens one level of nesting into sections. A child with a non-null children list becomes a
     * header with its name, followed by one entry per grandchild. A child whose children is null
     * becomes a single entry. For example, [A{a1,a2}, B] becomes header A, a1, a2, B. A non-null
     * but empty children list produces a header with nothing under it.
     */
    private void refreshChild(List<Category.ChildCategory> categories) {
        List<CategorySection> sections = new ArrayList<>();
        for (Category.ChildCategory c : categories) {
            if (c.children != null) {
                sections.add(new CategorySection(c.name));
                for (Category.ChildCategory child : c.children) {
                    sections.add(new CategorySection(child));
                }
            } else {
                sections.add(new CategorySection(c));
            }
        }
        // Replaces the whole grid, so the previous parent's sections are not kept.
        childAdapter.setList(sections);
    }

    /**
     * 用于数据的加载操作
     */
    @Override
    protected void loadData() {
        super.loadData();
        // Cancels any unfinished request carrying the same tag, so a repeated load cannot deliver
        // two results. The tag includes categoryId, so loads for other ids keep running.
        OkGo.getInstance().cancelTag("https://api.mall.example/api/Goods/getGoodsCategory_" + categoryId);
        OkGo.<BaseTResp<List<Category>>>get("https://api.mall.example/api/Goods/getGoodsCategory")
                .params("parent_id", categoryId)
                .tag("https://api.mall.example/api/Goods/getGoodsCategory_" + categoryId)
                .execute(new JsonCallback<BaseTResp<List<Category>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Category>>> response) {
                        // Replaces the parent list with the server's data before a default is
                        // picked.
                        parentAdapter.setList(response.body().data);
                        // nothing to select when the server returns no categories
                        if (parentAdapter.getData().isEmpty()) {
                            return;
                        }
                        // The first parent is selected by default, and the grid shows its
                        // children.
                        parentAdapter.setSelectIndex(0);
                        refreshChild(parentAdapter.getItem(0).children);
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Category>>> response) {
                        // The base callback handles the error first, then the exception message is
                        // shown as a toast.
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }
}
