/*
 * Binds the bank-card form to typed fields: a submit button, three text fields and the included
 * title section. Both inflate overloads build the activity_bind_bank_card tree and hand it to
 * bind, which resolves each view by id in a fixed order. The constructor is private, so an
 * instance comes only from bind, and only after every lookup has succeeded. Otherwise bind throws
 * a NullPointerException carrying the missing view's resource name.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityBindBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etOpener;

  /**
   * Holds a binding for the included title, not the raw included view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ActivityBindBankCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull EditText etBank, @NonNull EditText etCardNo, @NonNull EditText etOpener,
      @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etBank = etBank;
    this.etCardNo = etCardNo;
    this.etOpener = etOpener;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters for the root. It must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBankCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run as btn_bind, et_bank, et_card_no, et_opener, layoutTitle. When several views
    // are missing, only the first in that order is reported.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_bank;
      // findViewById infers EditText from the assignment. A view of another type under this id
      // throws ClassCastException rather than taking the missing-view path.
      EditText etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_card_no;
      EditText etCardNo = rootView.findViewById(id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_opener;
      EditText etOpener = rootView.findViewById(id);
      if (etOpener == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title section is wrapped only once it is known to exist. Its inner lookups happen
      // inside LayoutTitleBinding.bind.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      // The three EditText arguments share a type, so swapping two of them would still compile but
      // wire the wrong fields. Their order must match the constructor.
      return new ActivityBindBankCardBinding((LinearLayout) rootView, btnBind, etBank, etCardNo,
          etOpener, binding_layoutTitle);
    }
    // If only et_opener is absent, the first three lookups pass, the lookup id is left at
    // et_opener's id, and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
