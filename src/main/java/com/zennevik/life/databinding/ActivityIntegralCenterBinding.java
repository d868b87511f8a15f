/*
 * Binds the activity_integral_center layout, a LinearLayout root, to six typed fields, one of them
 * a nested LayoutTitleBinding for the layoutTitle include. The inflate methods build the tree and
 * pass its root to bind, which looks up each view in turn and throws a NullPointerException naming
 * the first id it cannot find. Fields are final and set once by the private constructor.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityIntegralCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exchangeRecord;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llSignin;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final RecyclerView rvExchangeGroup;

  @NonNull
  public final TextView tvIntegral;

  private ActivityIntegralCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exchangeRecord, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llSignin, @NonNull LinearLayout llVideos,
      @NonNull RecyclerView rvExchangeGroup, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.exchangeRecord = exchangeRecord;
    this.layoutTitle = layoutTitle;
    this.llSignin = llSignin;
    this.llVideos = llVideos;
    this.rvExchangeGroup = rvExchangeGroup;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_integral_center, parent, false);
    // With attachToParent true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // exchange_record is checked before layoutTitle, so if both are missing the error names
    // exchange_record.
    missingId: {
      id = R.id.exchange_record;
      LinearLayout exchangeRecord = rootView.findViewById(id);
      if (exchangeRecord == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include's view is wrapped by LayoutTitleBinding.bind before the later lookups run, and
      // only the wrapped binding is stored.
      LayoutTitleBinding binding__layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_signin;
      LinearLayout llSignin = rootView.findViewById(id);
      if (llSignin == null) {
        break missingId;
      }

      id = R.id.ll_videos;
      LinearLayout llVideos = rootView.findViewById(id);
      if (llVideos == null) {
        break missingId;
      }

      id = R.id.rv_exchange_group;
      RecyclerView rvExchangeGroup = rootView.findViewById(id);
      if (rvExchangeGroup == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs a LinearLayout root element.
      return new ActivityIntegralCenterBinding((LinearLayout) rootView, exchangeRecord,
          binding__layoutTitle, llSignin, llVideos, rvExchangeGroup, tvIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
