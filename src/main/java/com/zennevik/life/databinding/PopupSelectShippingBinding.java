/*
 * Wraps the shipping selection popup from R.layout.popup_select_shipping, a LinearLayout root with
 * a close icon and a RecyclerView named rvType. inflate builds the tree, and bind finds both
 * children. bind returns a holder with them in public final fields, or throws for the first one
 * missing.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class PopupSelectShippingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvType;

    /**
     * Only bind calls this, after both lookups succeed.
     */
    private PopupSelectShippingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                       @NonNull RecyclerView rvType) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvType = rvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSelectShippingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSelectShippingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching needs a non-null parent, as addView below is called on it directly.
        View root = inflater.inflate(R.layout.popup_select_shipping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSelectShippingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // iv_close is checked before rv_type, so if both are missing only iv_close is reported.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_type;
            RecyclerView rvType = rootView.findViewById(id);
            if (rvType == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new PopupSelectShippingBinding((LinearLayout) rootView, ivClose, rvType);
        }
        // Reached only by a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
