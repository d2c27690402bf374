/*
 * Wraps the nft_box_footter layout, whose only bound view is its RelativeLayout root, exposed both
 * through getRoot and as rlMore. bind does no child lookups; it only checks the root for null and
 * casts it.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class NftBoxFootterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final RelativeLayout rlMore;

  private NftBoxFootterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlMore) {
    this.rootView = rootView;
    this.rlMore = rlMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NftBoxFootterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NftBoxFootterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below, not the inflater, does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nft_box_footter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NftBoxFootterBinding bind(@NonNull View rootView) {
    // A null cast would pass silently and leave rlMore null. This check fails early instead, with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlMore = (RelativeLayout) rootView;

    return new NftBoxFootterBinding((RelativeLayout) rootView, rlMore);
  }
}
