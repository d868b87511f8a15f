/*
 * Binds the first screen of the phone-change flow: an action button, code and phone text fields, a
 * close image and a get-code text. The inflate overloads build the activity_change_phone_step_1
 * tree and pass it to bind, which resolves each view by id. The private constructor is called only
 * after all five are found. A missing view ends bind with a NullPointerException naming its
 * resource.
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

public final class ActivityChangePhoneStep1Binding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Two EditText parameters sit next to each other here, so their order matters even though
   * swapping them would compile.
   */
  private ActivityChangePhoneStep1Binding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btn = btn;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static ActivityChangePhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is btn, et_code, et_phone, iv_close, tv_get_code. The first absent view in
    // that order decides which name appears in the exception.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      // The TextView type comes from the assignment, so a view of an unrelated type under
      // tv_get_code throws ClassCastException rather than breaking out.
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other root type throws ClassCastException at this cast.
      return new ActivityChangePhoneStep1Binding((LinearLayout) rootView, btn, etCode, etPhone,
          ivClose, tvGetCode);
    }
    // If btn and et_code are found but et_phone is missing, the lookup id holds et_phone's id, and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
