/*
 * Binds the reset password layout's button, two EditTexts and an ImageView to final fields, with
 * no nested title binding. inflate builds the tree, and bind looks up btn, et_pw, et_pw_2 and
 * iv_close in that order. It constructs the binding only when all four exist and otherwise throws
 * a NullPointerException that names the first missing id.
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

public final class ActivityResetPwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final EditText etPw2;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private. Since etPw and etPw2 share a type, swapping them in the call at the end of bind would
   * still compile, so the order there matters.
   */
  private ActivityResetPwBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText etPw, @NonNull EditText etPw2, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btn = btn;
    this.etPw = etPw;
    this.etPw2 = etPw2;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root as the return value for bind; a true attachToParent also
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_reset_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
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

      // Casting here means bind accepts only a LinearLayout root.
      return new ActivityResetPwBinding((LinearLayout) rootView, btn, etPw, etPw2, ivClose);
    }
    // For an absent et_pw_2, the message ends in ":id/et_pw_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
