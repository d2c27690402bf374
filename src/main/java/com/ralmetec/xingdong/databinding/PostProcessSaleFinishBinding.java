/*
 * Wraps the post_process_sale_finish layout, keeping only its root as a LinearLayout and no child
 * views. Both inflate methods inflate the layout and pass the root to bind, and getRoot returns
 * it.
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

public final class PostProcessSaleFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PostProcessSaleFinishBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostProcessSaleFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostProcessSaleFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root instead of parent; addView then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.post_process_sale_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostProcessSaleFinishBinding bind(@NonNull View rootView) {
    // A null view would pass the cast unchanged, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostProcessSaleFinishBinding((LinearLayout) rootView);
  }
}
