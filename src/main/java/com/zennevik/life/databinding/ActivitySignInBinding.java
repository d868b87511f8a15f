/*
 * Exposes the sign-in screen's views as typed fields: the sign button, a title bar built from
 * individual views, a scroll container, three lists and several text labels. Unlike the screens
 * that include a title layout, this one looks up its back icon, title and right-hand text
 * directly, so no nested binding is involved. Both inflate methods inflate activity_sign_in and
 * pass the root to bind. bind either returns a fully populated instance or throws, naming the
 * first view it could not find.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, so getRoot returns that type. bind casts the given view to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSign;

  /**
   * A FrameLayout child with id fl_title. It is distinct from the root even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  /**
   * The NestedScrollView found by the id nestScroll. That id uses camel case, unlike the
   * underscore ids around it.
   */
  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final RecyclerView rvSignin;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final RecyclerView rvVideosTask;

  @NonNull
  public final TextView tvCurrentIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes views in the field order after checking each one for null.
   */
  private ActivitySignInBinding(@NonNull FrameLayout rootView, @NonNull Button btnSign,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBack, @NonNull ImageView ivHead,
      @NonNull NestedScrollView nestScroll, @NonNull RecyclerView rvSignin,
      @NonNull RecyclerView rvTask, @NonNull RecyclerView rvVideosTask,
      @NonNull TextView tvCurrentIntegral, @NonNull TextView tvName, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.nestScroll = nestScroll;
    this.rvSignin = rvSignin;
    this.rvTask = rvTask;
    this.rvVideosTask = rvVideosTask;
    this.tvCurrentIntegral = tvCurrentIntegral;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the root, for example via
   * setContentView.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, which bind
    // needs. The parent is used only for layout params. Attaching is done separately, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break carries the missing identifier out of the block.
    // Lookups go in this order: btn_sign, fl_title, iv_back, iv_head, nestScroll, then the three
    // lists and the four labels. The first one not found is the one reported.
    missingId: {
      id = R.id.btn_sign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = rootView.findViewById(id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.rv_signin;
      RecyclerView rvSignin = rootView.findViewById(id);
      if (rvSignin == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      // Three separate RecyclerViews are required, and a layout missing rv_videos_task fails even
      // if rv_signin and rv_task are present.
      id = R.id.rv_videos_task;
      RecyclerView rvVideosTask = rootView.findViewById(id);
      if (rvVideosTask == null) {
        break missingId;
      }

      id = R.id.tv_current_integral;
      TextView tvCurrentIntegral = rootView.findViewById(id);
      if (tvCurrentIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a layout with a different top-level type throws a
      // ClassCastException instead of the missing-view exception.
      return new ActivitySignInBinding((FrameLayout) rootView, btnSign, flTitle, ivBack, ivHead,
          nestScroll, rvSignin, rvTask, rvVideosTask, tvCurrentIntegral, tvName, tvRight, tvTitle);
    }
    // Only a break reaches this point. getResourceName turns the stored id into a name such as
    // package:id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
