/*
 * Wraps the post_process_appraisaling layout, whose root is treated as a LinearLayout with no
 * child views referenced. The inflate methods feed that root to bind, which stores it for getRoot.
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

public final class PostProcessAppraisalingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PostProcessAppraisalingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostProcessAppraisalingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostProcessAppraisalingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own view; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.post_process_appraisaling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostProcessAppraisalingBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave a null root, so null is stopped here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostProcessAppraisalingBinding((LinearLayout) rootView);
  }
}
