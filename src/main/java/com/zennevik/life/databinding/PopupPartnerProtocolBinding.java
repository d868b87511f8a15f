/*
 * Wraps the partner protocol popup from R.layout.popup_partner_protocol, a CardView root with
 * agree, cancel and content text views. inflate builds the tree and hands the root to bind, which
 * finds the three text views. bind packs them into a holder with public final fields, or throws
 * when one is absent.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class PopupPartnerProtocolBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private PopupPartnerProtocolBinding(@NonNull CardView rootView, @NonNull TextView tvAgree,
                                        @NonNull TextView tvCancel, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupPartnerProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPartnerProtocolBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView below is called on
        // it directly.
        View root = inflater.inflate(R.layout.popup_partner_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPartnerProtocolBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // Lookups run tv_agree, tv_cancel, tv_content. Only the first missing id is reported, even
        // if later ones are also absent.
        missingId: {
            id = R.id.tv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires a CardView root and throws ClassCastException otherwise.
            return new PopupPartnerProtocolBinding((CardView) rootView, tvAgree, tvCancel, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
