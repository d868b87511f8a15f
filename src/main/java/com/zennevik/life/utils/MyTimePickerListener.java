package com.zennevik.life.utils;

import android.view.View;

import java.util.Date;

/**
 * Callbacks of MyTimePickerPopup.
 */
public interface MyTimePickerListener {
    /**
     * The wheels were turned to a new date.
     */
    void onTimeChanged(Date date);

    /**
     * The confirm button was tapped with this date; v is the button.
     */
    void onTimeConfirm(Date date, View v);

    /**
     * The cancel button was tapped.
     */
    void onCancel();
}
