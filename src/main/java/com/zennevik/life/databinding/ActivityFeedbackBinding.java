/*
 * Binds the views of the activity_feedback layout: three edit fields, a submit button, an image, a
 * card, a RecyclerView and a nested title binding. Callers either go through inflate, which then
 * calls bind on the new root, or call bind on an existing tree. bind checks the eight IDs in a
 * fixed order, throws naming the first absent one, and otherwise builds the object with every
 * reference set once.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvAddPic;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivPic;

  /**
   * A nested binding for the title section rather than that section's root view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Private, so an instance can only come from bind, which passes it eight views that were all
   * found.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvAddPic, @NonNull EditText etContent, @NonNull EditText etPhone,
      @NonNull EditText etUser, @NonNull ImageView ivPic, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvAddPic = cvAddPic;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.etUser = etUser;
    this.ivPic = ivPic;
    this.layoutTitle = layoutTitle;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the returned view is the layout
    // root; attaching, when requested, is the manual addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The lookup order decides which ID is reported when several are missing: with both et_phone
    // and rv_type absent, et_phone is reported because it is checked first.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_add_pic;
      CardView cvAddPic = rootView.findViewById(id);
      if (cvAddPic == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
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

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped only after it is found, and this nested bind runs before rv_type
      // is looked up.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, cvAddPic, etContent,
          etPhone, etUser, ivPic, binding_layoutTitle, rvType);
    }
    // id holds the ID of the failed lookup, turned here into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
