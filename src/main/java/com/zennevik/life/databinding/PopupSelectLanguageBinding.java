/*
 * Wraps the language selection popup from R.layout.popup_select_language. Its LinearLayout root
 * holds a RecyclerView for the languages and a cancel text view. inflate builds the tree, and bind
 * finds both children. bind returns a holder with them in public final fields, or throws if either
 * is missing.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class PopupSelectLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final TextView tvCancel;

    /**
     * Called only by bind, after both children are found.
     */
    private PopupSelectLanguageBinding(@NonNull LinearLayout rootView,
                                       @NonNull RecyclerView rvLanguage, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.rvLanguage = rvLanguage;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_select_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSelectLanguageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // rv_language is looked up first. If it is missing, tv_cancel is never checked and the
        // message names rv_language.
        missingId: {
            id = R.id.rv_language;
            RecyclerView rvLanguage = rootView.findViewById(id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root has to be a LinearLayout, or this cast throws ClassCastException.
            return new PopupSelectLanguageBinding((LinearLayout) rootView, rvLanguage, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
