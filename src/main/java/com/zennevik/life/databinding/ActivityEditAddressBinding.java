/*
 * Binds the activity_edit_address layout, giving typed access to two Buttons, three EditTexts, two
 * ImageView and LinearLayout pairs, a SwitchButton, a TextView and the included title. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks each id up in field-name
 * order and builds the binding only when all twelve are present. The first absent id aborts with
 * an exception that carries its resource name, so callers never see a partly filled binding.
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

public final class ActivityEditAddressBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDel;

    @NonNull
    public final Button btnSave;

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
     * Nested binding for the included title layout rather than a bare View.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llLady;

    @NonNull
    public final LinearLayout llSir;

    /**
     * Typed as SwitchButton, so the view at switch_defalut must be that class or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final SwitchButton switchDefalut;

    @NonNull
    public final TextView tvArea;

    /**
     * Private, so the only way to get an instance is bind, which supplies thirteen non-null views.
     */
    private ActivityEditAddressBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDel, @NonNull Button btnSave, @NonNull EditText etDetail,
            @NonNull EditText etPhone, @NonNull EditText etUser, @NonNull ImageView ivLady,
            @NonNull ImageView ivSir, @NonNull LayoutTitleBinding layoutTitle,
            @NonNull LinearLayout llLady, @NonNull LinearLayout llSir,
            @NonNull SwitchButton switchDefalut, @NonNull TextView tvArea) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.btnSave = btnSave;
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
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters, and false defers attaching to the
        // step below. A null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditAddressBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure path knows which id was last searched.
        int id;
        // Labeled block: any null result breaks out of it. When both btn_del and tv_area are
        // missing, only btn_del is reported, because it comes first.
        missingId: {
            id = R.id.btn_del;
            Button btnDel = rootView.findViewById(id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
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
            // Wraps the include in its own binding so the layoutTitle field holds a
            // LayoutTitleBinding.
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

            // The find result is cast to SwitchButton on assignment. A view of another class here
            // throws rather than taking the break.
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

            // Reached only when all twelve lookups succeeded. The cast requires the layout root to
            // be a LinearLayout.
            return new ActivityEditAddressBinding((LinearLayout) rootView, btnDel, btnSave,
                    etDetail, etPhone, etUser, ivLady, ivSir, binding_layoutTitle, llLady, llSir,
                    switchDefalut, tvArea);
        }
        // Reached only by a break. getResourceName gives the failed id in package:type/entry form,
        // so a missing et_phone is reported with a name ending in id/et_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
