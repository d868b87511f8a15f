/*
 * Wraps the consumer protocol popup from R.layout.popup_consumer_protocol. Its root is a CardView
 * holding an agree text view and a content text view. inflate builds the tree, and bind looks up
 * both children. bind returns a holder with them in public final fields, or throws if either is
 * absent.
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

public final class PopupConsumerProtocolBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContent;

    private PopupConsumerProtocolBinding(@NonNull CardView rootView, @NonNull TextView tvAgree,
                                         @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupConsumerProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout params from the layout file are not
        // applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupConsumerProtocolBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.popup_consumer_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupConsumerProtocolBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // tv_agree is checked before tv_content, so when both are missing the error names
        // tv_agree.
        missingId: {
            id = R.id.tv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast needs a CardView root; any other root type throws ClassCastException.
            return new PopupConsumerProtocolBinding((CardView) rootView, tvAgree, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
