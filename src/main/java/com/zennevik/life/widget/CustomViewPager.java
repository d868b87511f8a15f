/*
 * A ViewPager that lets the pager handle every touch event first, then remembers where a press
 * started. On each move it compares the distance from that start point and answers false when the
 * finger has gone further vertically than horizontally, so the event is reported as not consumed.
 * The down and move cases share the stored start coordinates.
 */
package com.zennevik.life.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 防止VP 内部滑动冲突
 */

public class CustomViewPager extends ViewPager {
    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 记录拦截点击事件x,y坐标值
     */
    private float mDownX;
    private float mDownY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);

        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                //按下时，记录坐标
                mDownY = ev.getY();
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                /**
                 * 移动时，纵向偏移大于横向偏移则不消费事件
                 */
                float moveX = ev.getX();
                float moveY = ev.getY();
                // differenceValueX holds the vertical distance and differenceValueY the horizontal
                // one; e.g. down at (100,100) and move to (110,160) gives 60 against 10, so false
                // is returned.
                float differenceValueX = Math.abs(moveY - mDownY);
                float differenceValueY = Math.abs(moveX - mDownX);
                if (differenceValueX - differenceValueY > 0) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return result;
    }
}
