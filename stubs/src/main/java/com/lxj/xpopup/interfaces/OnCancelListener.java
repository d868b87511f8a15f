/* Stand-in for the XPopup library (com.lxj.xpopup.interfaces.OnCancelListener): the cancel
 * button of asConfirm. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
