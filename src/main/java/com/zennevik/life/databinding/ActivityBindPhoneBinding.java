/*
 * Binds the phone-binding screen: an action button, two text fields and a close image, with no
 * nested bindings. The inflate overloads create the activity_bind_phone tree and pass it to bind,
 * which checks each required view in turn. bind builds the object only when all four are present.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Root of the tree, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final ImageView ivClose;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText etPhone, @NonNull EditText etPw, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btn = btn;
    this.etPhone = etPhone;
    this.etPw = etPw;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself. It is added to parent only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order of checks is btn, et_phone, et_pw, iv_close. The first missing view in that order
    // decides the error message.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = rootView.findViewById(id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The ImageView type is inferred from the assignment, so a different view type under
      // iv_close throws ClassCastException instead of breaking out.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout. Otherwise the cast throws before any object
      // is built.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btn, etPhone, etPw, ivClose);
    }
    // If only iv_close is missing, the three earlier lookups succeed, the lookup id holds
    // iv_close's id, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
