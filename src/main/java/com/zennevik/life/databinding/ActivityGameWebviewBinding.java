/*
 * Binds the two views of the activity_game_webview layout, a title view and a WebView. inflate
 * creates the layout and calls bind, which finds both by ID and throws on the first one missing.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityGameWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View with no nested binding, so callers must look up anything inside it
   * themselves.
   */
  @NonNull
  public final View viewTitle;

  @NonNull
  public final WebView webview;

  private ActivityGameWebviewBinding(@NonNull LinearLayout rootView, @NonNull View viewTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_game_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWebviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // view_title is checked before webview, so if both are absent the error names view_title.
    missingId: {
      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which fails for a root of any other type.
      return new ActivityGameWebviewBinding((LinearLayout) rootView, viewTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
