/*
 * Wraps the post_process_fail_cancel3 layout, binding only its LinearLayout root and no children.
 * The inflate methods inflate the layout and give the root to bind, which stores it for getRoot.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class PostProcessFailCancel3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PostProcessFailCancel3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostProcessFailCancel3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostProcessFailCancel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, not parent; a true attachToParent
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.post_process_fail_cancel3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostProcessFailCancel3Binding bind(@NonNull View rootView) {
    // A null view would survive the cast and become a null root, so it is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostProcessFailCancel3Binding((LinearLayout) rootView);
  }
}
