/*
 * Wraps the login type popup from R.layout.popup_login_type, a LinearLayout root with cancel,
 * login and register text views. inflate builds the tree, and bind looks up the three text views.
 * bind returns a holder that exposes them through public final fields alongside getRoot.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class PopupLoginTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvRegister;

    /**
     * Private, and reached only from bind once all three views are found.
     */
    private PopupLoginTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
                                  @NonNull TextView tvLogin, @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater never attaches the layout itself. addView below attaches it when asked, and
        // throws if parent is null at that point.
        View root = inflater.inflate(R.layout.popup_login_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLoginTypeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // Checked in the order tv_cancel, tv_login, tv_register. The first miss ends the search,
        // and its id is the one reported.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new PopupLoginTypeBinding((LinearLayout) rootView, tvCancel, tvLogin, tvRegister);
        }
        // getResourceName gives the package-qualified name of the id, which reads better in a
        // crash log than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
