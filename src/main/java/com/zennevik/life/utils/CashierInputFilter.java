/*
 * Judges each edit to a money field by building the text the edit would produce and testing it as
 * a whole. Returning null keeps the edit; returning an empty string drops it.
 */
package com.zennevik.life.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤器: digits and one point, at most two decimals, no leading point.
 */
public class CashierInputFilter implements InputFilter {
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: dest "12.3" with "45" typed at the end gives "12.345". Three digits follow the
        // point, more than POINTER_LENGTH, so the edit is refused.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d*)?") || result.startsWith(POINTER)) {
            return "";
        }
        int index = result.indexOf(POINTER);
        if (index >= 0 && result.length() - index - 1 > POINTER_LENGTH) {
            return "";
        }
        return null;
    }
}
