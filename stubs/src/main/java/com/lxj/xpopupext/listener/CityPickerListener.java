/* Stand-in for the XPopupExt library (com.lxj.xpopupext.listener.CityPickerListener): what
 * CityPickerPopup reports. */
package com.lxj.xpopupext.listener;

import android.view.View;

public interface CityPickerListener {
    /** The confirm button: the chosen province, city and district, and the button. */
    void onCityConfirm(String province, String city, String area, View v);

    /** Each time a wheel settles on another row. */
    void onCityChange(String province, String city, String area);
}
