/*
 * Binds the dialog_news layout, a close image and a RatioImageView under a LinearLayout root. Both
 * inflate forms end in bind, which requires iv_close and then iv_news and throws with the name of
 * the first one absent. Only a fully resolved set reaches the private constructor.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.RatioImageView;
import com.ralmetec.xingdong.R;

public final class DialogNewsBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatioImageView ivNews;

  private DialogNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RatioImageView ivNews) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNews = ivNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take its layout params from the parent without
    // being added to it. Attachment then happens only through the branch below.
    View root = inflater.inflate(R.layout.dialog_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_news;
      RatioImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      return new DialogNewsBinding((LinearLayout) rootView, ivClose, ivNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
