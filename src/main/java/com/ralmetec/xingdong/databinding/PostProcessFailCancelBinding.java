/*
 * Wraps the post_process_fail_cancel layout, keeping only its root, which bind casts to
 * LinearLayout. Both inflate methods inflate the layout and pass the root to bind, and getRoot
 * returns it.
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

public final class PostProcessFailCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PostProcessFailCancelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostProcessFailCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostProcessFailCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's root, not parent; addView attaches it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.post_process_fail_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostProcessFailCancelBinding bind(@NonNull View rootView) {
    // The cast accepts null, so this check stops a null root from being stored and names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostProcessFailCancelBinding((LinearLayout) rootView);
  }
}
