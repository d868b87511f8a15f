/*
 * Holds the views of the item_signin_record layout: a LinearLayout root, an icon, a day label and
 * an integral view typed as the app's GradientTextView. Either inflate overload inflates the
 * layout and passes the root to bind, which resolves the three children in order and then builds
 * the holder.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.zennevik.life.widget.GradientTextView;

public final class ItemSigninRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final GradientTextView tvIntegral;

  private ItemSigninRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDay, @NonNull GradientTextView tvIntegral) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDay = tvDay;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below, and a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_signin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      // The generic findViewById infers GradientTextView from the assignment, so a plain TextView
      // under tv_integral fails here with ClassCastException instead of being reported as missing.
      GradientTextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      return new ItemSigninRecordBinding((LinearLayout) rootView, ivIcon, tvDay, tvIntegral);
    }
    // Only a null lookup lands here, and id then names that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
