/*
 * Wraps the post_process_fail_cancel2 layout, binding only its root, which must be a LinearLayout.
 * Both inflate methods inflate the layout and hand the root to bind, and getRoot returns it.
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

public final class PostProcessFailCancel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PostProcessFailCancel2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostProcessFailCancel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostProcessFailCancel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of parent; attaching happens through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.post_process_fail_cancel2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostProcessFailCancel2Binding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and be stored as the root; it fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostProcessFailCancel2Binding((LinearLayout) rootView);
  }
}
