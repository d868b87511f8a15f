/*
 * Gathers the views of the Alipay-binding screen into one object. Either inflate overload builds
 * the activity_bind_alipay tree and passes it to bind. bind looks up the button, the two text
 * fields and the included title section by id, then stores them in final fields. A caller that
 * already holds an inflated tree can call bind directly. If a required view is missing,
 * construction stops with a NullPointerException that names the id, so an instance exists only
 * when every reference was found.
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

public final class ActivityBindAlipayBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNo;

  /**
   * A nested binding over the included title section rather than a plain view, so the title's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ActivityBindAlipayBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull EditText etName, @NonNull EditText etNo, @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etName = etName;
    this.etNo = etNo;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it. The false keeps the
    // inflater from attaching, and attaching happens just below only when asked.
    View root = inflater.inflate(R.layout.activity_bind_alipay, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // one-argument overload passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAlipayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText etNo = rootView.findViewById(id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built only after the included view is found, so the nested binding always wraps a real
      // view.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException.
      return new ActivityBindAlipayBinding((LinearLayout) rootView, btnBind, etName, etNo,
          binding_layoutTitle);
    }
    // If btn_bind is found but et_name is not, the lookup id still holds et_name's id, and the
    // message ends with its full resource name in the form package:id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
