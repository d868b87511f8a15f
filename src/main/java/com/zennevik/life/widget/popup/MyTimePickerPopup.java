/*
 * A year/month/day picker built from three wheel views whose item lists are rebuilt after every
 * turn. The chosen date lives in year, month and day. Each wheel callback writes one of them from
 * the wheel index plus that wheel's current minimum, then refreshWheels clamps all three into the
 * range and rebuilds the month and day lists. The range setter must run before the sheet is first
 * created, because onCreate reads startYear and endYear once to fill the year wheel.
 */
package com.zennevik.life.widget.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.zennevik.life.R;
import com.zennevik.life.databinding.XpopupMyExtTimePickerBinding;
import com.zennevik.life.utils.MyTimePickerListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期选择: a bottom sheet with year / month / day wheels kept inside the range set by
 * setDateRang (1900-01-01 to 2100-12-31 by default). The hour, minute and second wheels of the
 * layout stay hidden. Cancel calls onCancel, confirm calls onTimeConfirm with the date at 00:00;
 * both close the sheet.
 */
public class MyTimePickerPopup extends BottomPopupView {
    private XpopupMyExtTimePickerBinding mBinding;
    private MyTimePickerListener timePickerListener;
    /**
     * These are inclusive range limits, with months 1-12 like the chosen date.
     */
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    /**
     * The chosen date; month is 1-12.
     */
    private int year, month, day;

    /**
     * Starts on today. refreshWheels later pulls this date into the range if today falls outside
     * it.
     */
    public MyTimePickerPopup(@NonNull Context context) {
        super(context);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Only stores the date. It is clamped into the range when the wheels are built.
     */
    public MyTimePickerPopup setDefaultDate(Calendar date) {
        year = date.get(Calendar.YEAR);
        month = date.get(Calendar.MONTH) + 1;
        day = date.get(Calendar.DAY_OF_MONTH);
        return this;
    }

    /**
     * Converts the 0-based Calendar months to 1-12 for both ends.
     */
    public MyTimePickerPopup setDateRang(Calendar startDate, Calendar endDate) {
        startYear = startDate.get(Calendar.YEAR);
        startMonth = startDate.get(Calendar.MONTH) + 1;
        startDay = startDate.get(Calendar.DAY_OF_MONTH);
        endYear = endDate.get(Calendar.YEAR);
        endMonth = endDate.get(Calendar.MONTH) + 1;
        endDay = endDate.get(Calendar.DAY_OF_MONTH);
        return this;
    }

    public MyTimePickerPopup setTimePickerListener(MyTimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_my_ext_time_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = XpopupMyExtTimePickerBinding.bind(getPopupImplView());
        mBinding.hour.setVisibility(GONE);
        mBinding.min.setVisibility(GONE);
        mBinding.second.setVisibility(GONE);
        mBinding.year.setLabel("年");
        mBinding.month.setLabel("月");
        mBinding.day.setLabel("日");

        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        mBinding.year.setItems(years);
        refreshWheels();

        mBinding.year.setOnItemSelectedListener(index -> {
            // Year items start at startYear, so index 0 is startYear.
            year = startYear + index;
            onDateChanged();
        });
        mBinding.month.setOnItemSelectedListener(index -> {
            // The year is unchanged since the month list was built, so minMonth() returns the same
            // minimum that list started from.
            month = minMonth() + index;
            onDateChanged();
        });
        mBinding.day.setOnItemSelectedListener(index -> {
            day = minDay() + index;
            onDateChanged();
        });
        mBinding.btnCancel.setOnClickListener(v -> {
            if (timePickerListener != null) {
                timePickerListener.onCancel();
            }
            dismiss();
        });
        mBinding.btnConfirm.setOnClickListener(v -> {
            if (timePickerListener != null) {
                timePickerListener.onTimeConfirm(getDate(), v);
            }
            dismiss();
        });
    }

    private void onDateChanged() {
        refreshWheels();
        if (timePickerListener != null) {
            timePickerListener.onTimeChanged(getDate());
        }
    }

    /**
     * Pulls the date back inside the range and refills month and day for the chosen year and
     * month.
     */
    private void refreshWheels() {
        // Order matters: the month's bounds depend on the clamped year, and the day's bounds on
        // the clamped month. With range 2020-03-15 to 2024-06-10, turning from 2023-08-31 to 2024
        // clamps the month to 6 and the day to 10 (June's 30 days, capped at endDay 10).
        year = clamp(year, startYear, endYear);
        month = clamp(month, minMonth(), maxMonth());
        day = clamp(day, minDay(), maxDay());
        setRange(mBinding.month, minMonth(), maxMonth(), month);
        setRange(mBinding.day, minDay(), maxDay(), day);
        mBinding.year.setCurrentItem(year - startYear);
    }

    private void setRange(WheelView wheel, int min, int max, int current) {
        List<String> items = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            items.add(String.valueOf(i));
        }
        wheel.setItems(items);
        // current is already clamped into min..max, so the index is inside the new list.
        wheel.setCurrentItem(current - min);
    }

    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int minDay() {
        // The first day is limited only in the start year and start month.
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay() {
        // clear() drops every field, so only year, month and day 1 are set before
        // getActualMaximum. It gives 29 for February 2024 and 28 for February 2023.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The last day is capped by endDay only in the end year and end month.
        return year == endYear && month == endMonth ? Math.min(days, endDay) : days;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private Date getDate() {
        // clear() zeroes the time fields, so the returned Date is midnight of the chosen day in
        // the default time zone.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }
}
