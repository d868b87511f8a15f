/*
 * Binds the activity_enter_express layout, exposing a TextView named btn, a CardView, an EditText,
 * another TextView and the included title layout. inflate creates the view tree and passes it to
 * bind. bind finds each child by id in field-name order. It builds the binding only when all five
 * are present and otherwise throws, naming the first id it could not find.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

/**
 * 录入物流订单号
 */
public final class ActivityEnterExpressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so the view with id btn may be a TextView or any subclass of it, such as
     * Button.
     */
    @NonNull
    public final TextView btn;

    /**
     * A CardView from androidx; the lookup in bind throws ClassCastException if the view with this
     * id is not one.
     */
    @NonNull
    public final CardView cvExpressCompany;

    @NonNull
    public final EditText etNumber;

    /**
     * Nested binding for the included title layout.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvRxpressCompany;

    /**
     * Private; reached only from bind with every view already found.
     */
    private ActivityEnterExpressBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
            @NonNull CardView cvExpressCompany, @NonNull EditText etNumber,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvRxpressCompany) {
        this.rootView = rootView;
        this.btn = btn;
        this.cvExpressCompany = cvExpressCompany;
        this.etNumber = etNumber;
        this.layoutTitle = layoutTitle;
        this.tvRxpressCompany = tvRxpressCompany;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterExpressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterExpressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, and attaching waits for the check below. A
        // true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_enter_express, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterExpressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of the block at once, leaving id set to that
        // lookup's id.
        missingId: {
            id = R.id.btn;
            TextView btn = rootView.findViewById(id);
            if (btn == null) {
                break missingId;
            }

            // If cv_express_company and et_number are both missing, only cv_express_company is
            // named, because it is checked first.
            id = R.id.cv_express_company;
            CardView cvExpressCompany = rootView.findViewById(id);
            if (cvExpressCompany == null) {
                break missingId;
            }

            id = R.id.et_number;
            EditText etNumber = rootView.findViewById(id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Stores a LayoutTitleBinding built from the include, not the View itself.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.tv_rxpress_company;
            TextView tvRxpressCompany = rootView.findViewById(id);
            if (tvRxpressCompany == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast requires the layout root to be a
            // LinearLayout.
            return new ActivityEnterExpressBinding((LinearLayout) rootView, btn, cvExpressCompany,
                    etNumber, binding_layoutTitle, tvRxpressCompany);
        }
        // Reached only by a break. The stored id becomes a package:type/entry name, ending for
        // example in id/tv_rxpress_company.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
