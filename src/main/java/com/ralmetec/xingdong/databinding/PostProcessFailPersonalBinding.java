/*
 * Wraps the post_process_fail_personal layout, binding only its LinearLayout root with no child
 * views. The inflate methods inflate the layout and send the root to bind, which keeps it for
 * getRoot.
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

public final class PostProcessFailPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PostProcessFailPersonalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostProcessFailPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostProcessFailPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root rather than parent; attaching is left to addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.post_process_fail_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostProcessFailPersonalBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so a null view fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostProcessFailPersonalBinding((LinearLayout) rootView);
  }
}
