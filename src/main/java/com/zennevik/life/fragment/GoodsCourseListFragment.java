/*
 * Shows a fixed list of courses, passed in through the fragment arguments, as a vertical list with
 * spacing between rows, and opens a course's detail screen when a row is tapped. getInstance
 * stores the list under the "courselist" key and initView reads it back. initView also creates the
 * adapter that initEvent attaches the click listener to, so initView has to run first.
 */
package com.zennevik.life.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.activity.basic.LoginActivity;
import com.zennevik.life.activity.college.CourseDetailActivity;
import com.zennevik.life.adapter.CourseAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.databinding.FragmentCollegeListBinding;
import com.zennevik.life.entity.Course;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.widget.GridSpaceItemDecoration;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 商城的产品详情信息中：适用的课程
 */
public class GoodsCourseListFragment extends BaseFragment<FragmentCollegeListBinding> {

    private CourseAdapter mAdapter;

    /**
     * Use this factory rather than the constructor, so that the list is carried in the arguments
     * Bundle.
     */
    public static GoodsCourseListFragment getInstance(ArrayList<Course> courseList) {
        GoodsCourseListFragment fragment = new GoodsCourseListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("courselist", courseList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ArrayList<Course> list = getArguments().getParcelableArrayList("courselist");

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CourseAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        // 30dp is converted to pixels for the current screen and passed to a one-column decoration
        // together with half of it, for example 30dp and 15dp.
        int space = AutoSizeUtils.dp2px(mContext, 30);
        mBinding.recycler.addItemDecoration(new GridSpaceItemDecoration(1, space, space/2));

        mAdapter.setList(list);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A null user info counts as not logged in; the handler returns after launching login
            // so the detail screen is not opened.
            if (SPHelper.getUserInfo() == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            startActivity(CourseDetailActivity.actionToActivity(mContext, mAdapter.getItem(position)));
        });
    }
}
