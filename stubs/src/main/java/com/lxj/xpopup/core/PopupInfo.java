/* Stand-in for the XPopup library (com.lxj.xpopup.core.PopupInfo): the options XPopup.Builder
 * sets on a popup. Only the options the app sets. */
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public boolean isDarkTheme = false;
}
