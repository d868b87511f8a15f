/*
 * Exposes the fourteen required views of the registration layout as final typed fields: a button,
 * six EditTexts, three ImageViews and four TextViews. inflate builds the tree, and bind finds each
 * id in turn. The binding is built only after the last view is found, so no field is ever null in
 * a returned instance.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPicCode;

  @NonNull
  public final EditText etPw;

  /**
   * Bound from the et_pw_2 id; the field name drops the underscore before the digit.
   */
  @NonNull
  public final EditText etPw2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicCode;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Private, so that instances come only from bind. Parameter order must match the constructor
   * call at the end of bind, since several arguments share a type and a swap would still compile.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText etCode, @NonNull EditText etInviteCode, @NonNull EditText etPhone,
      @NonNull EditText etPicCode, @NonNull EditText etPw, @NonNull EditText etPw2,
      @NonNull ImageView ivClose, @NonNull ImageView ivPicCode, @NonNull ImageView ivProtocol,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvPrivateProtocol,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.btn = btn;
    this.etCode = etCode;
    this.etInviteCode = etInviteCode;
    this.etPhone = etPhone;
    this.etPicCode = etPicCode;
    this.etPw = etPw;
    this.etPw2 = etPw2;
    this.ivClose = ivClose;
    this.ivPicCode = ivPicCode;
    this.ivProtocol = ivProtocol;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root for bind. The parent, if given,
    // only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of name, from btn to tv_user_protocol. With et_phone
      // and iv_close both absent, the break fires at et_phone and only that id is reported.
      id = R.id.btn;
      // Each lookup searches the whole tree under rootView, so the views may be nested at any
      // depth.
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = rootView.findViewById(id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pic_code;
      EditText etPicCode = rootView.findViewById(id);
      if (etPicCode == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = rootView.findViewById(id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.et_pw_2;
      EditText etPw2 = rootView.findViewById(id);
      if (etPw2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic_code;
      ImageView ivPicCode = rootView.findViewById(id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      ImageView ivProtocol = rootView.findViewById(id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_private_protocol;
      TextView tvPrivateProtocol = rootView.findViewById(id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast accepts only a LinearLayout root; any other root passes all fourteen lookups and
      // then throws ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, btn, etCode, etInviteCode, etPhone,
          etPicCode, etPw, etPw2, ivClose, ivPicCode, ivProtocol, tvGetCode, tvLogin,
          tvPrivateProtocol, tvUserProtocol);
    }
    // getResourceName yields "package:type/name", so the example above produces a message ending
    // in ":id/et_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
