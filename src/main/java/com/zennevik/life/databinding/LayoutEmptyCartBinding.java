/*
 * Wraps the empty-cart layout. inflate builds the view tree from R.layout.layout_empty_cart and
 * passes its root to bind. bind looks up the button and tip text views under that root and packs
 * them, together with the root, into one holder. Callers reach the inner views through the public
 * final fields and the root through getRoot.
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

public final class LayoutEmptyCartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so every instance comes from bind, which has already checked that each view exists.
     */
    private LayoutEmptyCartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtn,
                                   @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvBtn = tvBtn;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed only so the inflater can apply the root's layout params. Attaching
        // is done by hand below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_empty_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyCartBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // Each lookup stores its id before searching. If tv_btn is absent, tv_tip is never
        // searched at all.
        missingId: {
            id = R.id.tv_btn;
            TextView tvBtn = rootView.findViewById(id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout. Any other root type fails this cast with
            // ClassCastException instead of raising the missing-view error.
            return new LayoutEmptyCartBinding((LinearLayout) rootView, tvBtn, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
