/* Stand-in for the XPopup library (com.lxj.xpopup.interfaces.OnSelectListener): the row chosen
 * in asBottomList. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
