/*
 * Inflates or wraps the add-address screen and looks up each of its eleven required views once, so
 * callers read them as final fields instead of calling findViewById. Both inflate overloads end in
 * bind. bind checks the views in a fixed order, wraps the nested title include in a
 * LayoutTitleBinding, and throws on the first one that is absent. The binding holds only view
 * references and keeps no other state.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.suke.widget.SwitchButton;

/**
 * Views of activity_add_address, the twin of activity_edit_address with a single save button
 * (btn) instead of btn_save and btn_del.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the passed view to LinearLayout, so a root of any other type
     * fails with ClassCastException once every lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btn;

    @NonNull
    public final EditText etDetail;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etUser;

    @NonNull
    public final ImageView ivLady;

    @NonNull
    public final ImageView ivSir;

    /**
     * Not a raw view: the binding of the included title layout, built from the view with the
     * layoutTitle id.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llLady;

    @NonNull
    public final LinearLayout llSir;

    /**
     * A SwitchButton from the com.suke.widget library, found by the switch_defalut id.
     */
    @NonNull
    public final SwitchButton switchDefalut;

    @NonNull
    public final TextView tvArea;

    /**
     * Private, so only bind builds one, and only after every lookup returned a view; no argument
     * is ever null.
     */
    private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
            @NonNull EditText etDetail, @NonNull EditText etPhone, @NonNull EditText etUser,
            @NonNull ImageView ivLady, @NonNull ImageView ivSir,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llLady,
            @NonNull LinearLayout llSir, @NonNull SwitchButton switchDefalut,
            @NonNull TextView tvArea) {
        this.rootView = rootView;
        this.btn = btn;
        this.etDetail = etDetail;
        this.etPhone = etPhone;
        this.etUser = etUser;
        this.ivLady = ivLady;
        this.ivSir = ivSir;
        this.layoutTitle = layoutTitle;
        this.llLady = llLady;
        this.llSir = llSir;
        this.switchDefalut = switchDefalut;
        this.tvArea = tvArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is created detached and its layout attributes are
        // not turned into layout params for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            // Lookups follow the order of the constructor arguments. For example, if a layout
            // lacks et_phone, id is left at R.id.et_phone and control leaves the block before
            // et_user is tried.
            id = R.id.btn;
            Button btn = rootView.findViewById(id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.et_detail;
            EditText etDetail = rootView.findViewById(id);
            if (etDetail == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_user;
            EditText etUser = rootView.findViewById(id);
            if (etUser == null) {
                break missingId;
            }

            id = R.id.iv_lady;
            ImageView ivLady = rootView.findViewById(id);
            if (ivLady == null) {
                break missingId;
            }

            id = R.id.iv_sir;
            ImageView ivSir = rootView.findViewById(id);
            if (ivSir == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, before ll_lady and the later ids are
            // checked.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.ll_lady;
            LinearLayout llLady = rootView.findViewById(id);
            if (llLady == null) {
                break missingId;
            }

            id = R.id.ll_sir;
            LinearLayout llSir = rootView.findViewById(id);
            if (llSir == null) {
                break missingId;
            }

            id = R.id.switch_defalut;
            SwitchButton switchDefalut = rootView.findViewById(id);
            if (switchDefalut == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views.
            return new ActivityAddAddressBinding((LinearLayout) rootView, btn, etDetail, etPhone,
                    etUser, ivLady, ivSir, binding_layoutTitle, llLady, llSir, switchDefalut,
                    tvArea);
        }
        // getResourceName turns the int id into its full name, such as
        // com.zennevik.life:id/et_phone, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
