/*
 * Binds the activity_consumer_protocol layout, exposing its included title layout as a
 * LayoutTitleBinding and its tv_content view as a TextView. inflate builds the tree and delegates
 * to bind. bind checks both ids in turn before it constructs the binding and throws if either is
 * absent.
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

/**
 * 消费者协议
 */
public final class ActivityConsumerProtocolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A binding for the included title layout, not a View, so its inner views are reached through
     * it.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvContent;

    /**
     * Private, so both fields are set only from values bind has already found.
     */
    private ActivityConsumerProtocolBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsumerProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsumerProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here. Attaching happens below, and that needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_consumer_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsumerProtocolBinding bind(@NonNull View rootView) {
        int id;
        // layoutTitle is checked and bound first, so when both views are absent the error names
        // layoutTitle.
        missingId: {
            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new ActivityConsumerProtocolBinding((LinearLayout) rootView,
                    binding_layoutTitle, tvContent);
        }
        // id still holds whichever lookup failed; its resource name is added to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
