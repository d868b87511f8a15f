/* Stand-in for the XPopup library (com.lxj.xpopup.interfaces.OnConfirmListener): the confirm
 * button of asConfirm. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
