/*
 * Wraps the password-entry popup from R.layout.popup_enter_password. Its CardView root holds a
 * password EditText and cancel and confirm text views. inflate builds the tree and passes the root
 * to bind, which checks the three children in order. bind either returns a holder with them in
 * public final fields or throws, naming the first absent id.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class PopupEnterPasswordBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Only bind calls this, so each field is non-null as the annotations promise.
     */
    private PopupEnterPasswordBinding(@NonNull CardView rootView, @NonNull EditText etPassword,
                                      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. Attaching, if asked for, happens in the
        // next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_enter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupEnterPasswordBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // The order is et_password, tv_cancel, tv_confirm. With tv_cancel missing, tv_confirm is
        // never looked up and the message names tv_cancel.
        missingId: {
            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root itself must be a CardView, or the cast throws ClassCastException.
            return new PopupEnterPasswordBinding((CardView) rootView, etPassword, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
