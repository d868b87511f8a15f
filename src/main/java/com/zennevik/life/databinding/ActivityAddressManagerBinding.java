/*
 * Wraps the address-manager screen so callers reach its add button, title include, list and
 * refresh layout as final fields. Both inflate overloads finish in bind, which looks up the four
 * views in a fixed order. bind converts the title include into a LayoutTitleBinding and raises an
 * exception naming the first id it can't find.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_address_manager: the title, the address list inside refresh, and the add
 * button.
 */
public final class ActivityAddressManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView recycler;

    /**
     * The SmartRefreshLayout found by the refresh id, a separate view from the LinearLayout root.
     * recycler is looked up from the root rather than from this view.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    /**
     * Private; bind is the only way to build one, so every field is set from a view it actually
     * found.
     */
    private ActivityAddressManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView recycler,
            @NonNull SmartRefreshLayout refresh) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.layoutTitle = layoutTitle;
        this.recycler = recycler;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is created detached, and its layout attributes are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_address_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressManagerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            // Found as a plain View because it is an include; LayoutTitleBinding.bind wraps it on
            // the next line.
            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every lookup succeeded.
            return new ActivityAddressManagerBinding((LinearLayout) rootView, btnAdd,
                    binding_layoutTitle, recycler, refresh);
        }
        // id still holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
