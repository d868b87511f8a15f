/* Stand-in for the XPopupExt library (com.lxj.xpopupext.popup.CityPickerPopup): a bottom sheet
 * with cancel / confirm and three wheels (province, city, district) over the small region table
 * below. Changing a province or city resets the wheels after it to their first row. Only the
 * members the app calls. */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CityPickerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerPopup extends BottomPopupView {

    // One row per province: the province, then "city:district,district,..." for each city.
    private static final String[][] REGIONS = {
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区,丰台区"},
            {"上海市", "上海市:黄浦区,徐汇区,静安区,浦东新区"},
            {"广东省", "广州市:天河区,越秀区,海珠区,白云区", "深圳市:福田区,罗湖区,南山区,宝安区",
                    "佛山市:禅城区,南海区,顺德区"},
            {"浙江省", "杭州市:上城区,拱墅区,西湖区,滨江区", "宁波市:海曙区,江北区,鄞州区"},
            {"江苏省", "南京市:玄武区,秦淮区,鼓楼区", "苏州市:姑苏区,吴中区,相城区"},
            {"四川省", "成都市:锦江区,青羊区,武侯区,成华区", "绵阳市:涪城区,游仙区"},
    };

    private CityPickerListener listener;
    private WheelView wvProvince;
    private WheelView wvCity;
    private WheelView wvArea;

    public CityPickerPopup(Context context) {
        super(context);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        Context c = getContext();
        LinearLayout sheet = new LinearLayout(c);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(c);
        TextView btnCancel = button(c, "取消", 0xFF888888);
        TextView btnConfirm = button(c, "确定", 0xFF2196F3);
        View gap = new View(c);
        bar.addView(btnCancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(btnConfirm);
        sheet.addView(bar);

        LinearLayout wheels = new LinearLayout(c);
        wvProvince = new WheelView(c);
        wvCity = new WheelView(c);
        wvArea = new WheelView(c);
        for (WheelView wv : new WheelView[]{wvProvince, wvCity, wvArea}) {
            wv.setTextSize(16);
            wheels.addView(wv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        sheet.addView(wheels);

        List<String> provinces = new ArrayList<>();
        for (String[] row : REGIONS) {
            provinces.add(row[0]);
        }
        wvProvince.setItems(provinces);
        fillCities();
        wvProvince.setOnItemSelectedListener(index -> {
            fillCities();
            changed();
        });
        wvCity.setOnItemSelectedListener(index -> {
            fillAreas();
            changed();
        });
        wvArea.setOnItemSelectedListener(index -> changed());

        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCityConfirm(province(), city(), area(), v);
            }
        });
        return sheet;
    }

    private TextView button(Context c, String s, int color) {
        TextView tv = new TextView(c);
        tv.setText(s);
        tv.setTextSize(15);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                c.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private String[] provinceRow() {
        return REGIONS[wvProvince.getCurrentItem()];
    }

    private void fillCities() {
        String[] row = provinceRow();
        List<String> cities = new ArrayList<>();
        for (int i = 1; i < row.length; i++) {
            cities.add(row[i].substring(0, row[i].indexOf(':')));
        }
        wvCity.setItems(cities);
        wvCity.setCurrentItem(0);
        fillAreas();
    }

    private void fillAreas() {
        String entry = provinceRow()[wvCity.getCurrentItem() + 1];
        wvArea.setItems(Arrays.asList(entry.substring(entry.indexOf(':') + 1).split(",")));
        wvArea.setCurrentItem(0);
    }

    private void changed() {
        if (listener != null) {
            listener.onCityChange(province(), city(), area());
        }
    }

    private String province() {
        return provinceRow()[0];
    }

    private String city() {
        String entry = provinceRow()[wvCity.getCurrentItem() + 1];
        return entry.substring(0, entry.indexOf(':'));
    }

    private String area() {
        String entry = provinceRow()[wvCity.getCurrentItem() + 1];
        return entry.substring(entry.indexOf(':') + 1).split(",")[wvArea.getCurrentItem()];
    }
}
