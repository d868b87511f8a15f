/*
 * Binds the article-detail layout, which needs just two references: a nested title-bar binding and
 * the TextView under R.id.tv_content. inflate always ends in bind, and bind throws on the first
 * missing id, so a returned instance holds both views.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvContent;

  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attaching, when asked for, is done
    // separately through addView.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title include is checked first. If it is missing, the error names layoutTitle, even
      // when tv_content is also absent.
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails this cast.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, binding_layoutTitle,
          tvContent);
    }
    // Reports the first missing id by resource name, for instance one ending in id/tv_content,
    // through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
