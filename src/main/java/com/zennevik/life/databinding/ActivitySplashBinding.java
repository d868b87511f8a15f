/*
 * Binds the splash layout: a logo container, a skip label and a container for splash content, all
 * inside a RelativeLayout root. inflate inflates activity_splash and passes the root to bind. bind
 * looks up three ids and treats the root itself as the field rl. The root and rl are therefore the
 * same object, and only the three looked-up children can cause the missing-view exception.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout appLogo;

  /**
   * The same object as rootView, because bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Private; bind supplies the root twice, once as rootView and once as rl.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout appLogo,
      @NonNull RelativeLayout rl, @NonNull TextView skipView,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.rl = rl;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root receives no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_logo;
      FrameLayout appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      // No findViewById call is made for rl, so id is left unchanged and this step cannot break
      // out of the block. It fails only with a ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.skip_view;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, appLogo, rl, skipView,
          splashContainer);
    }
    // Only app_logo, skip_view or splash_container can appear in this message, because those are
    // the only ids that take part in a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
