/*
 * Holds typed references to the root LinearLayout of the nft_box_type3 layout, its RecyclerView
 * rv_nft_box and its TextView tv_all. The inflate methods inflate the layout and pass the root to
 * bind, which looks up both children and throws a NullPointerException naming the first one
 * missing.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class NftBoxType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNftBox;

  @NonNull
  public final TextView tvAll;

  private NftBoxType3Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNftBox,
      @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.rvNftBox = rvNftBox;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NftBoxType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NftBoxType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than parent; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nft_box_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NftBoxType3Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id set to that view's ID.
    int id;
    // rv_nft_box is checked first, so if both children are absent the error names rv_nft_box.
    missingId: {
      id = R.id.rv_nft_box;
      RecyclerView rvNftBox = rootView.findViewById(id);
      if (rvNftBox == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new NftBoxType3Binding((LinearLayout) rootView, rvNftBox, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
