/*
 * Wraps the post_process_fail_appraisal layout as a LinearLayout root with no child views looked
 * up. The inflate methods pass the inflated root to bind, which keeps it for getRoot.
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

public final class PostProcessFailAppraisalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PostProcessFailAppraisalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostProcessFailAppraisalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostProcessFailAppraisalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than parent; when attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.post_process_fail_appraisal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostProcessFailAppraisalBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root out and reports rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostProcessFailAppraisalBinding((LinearLayout) rootView);
  }
}
