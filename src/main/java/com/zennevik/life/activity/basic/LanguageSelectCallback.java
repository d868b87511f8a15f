/*
 * Receives the chosen language index from SelectLanguagePopup for the settings screen that created
 * it.
 */
package com.zennevik.life.activity.basic;

import com.zennevik.life.widget.popup.SelectLanguagePopup;

class LanguageSelectCallback implements SelectLanguagePopup.CallBack {
    final SettingActivity activity;

    LanguageSelectCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int index) {

    }
}
