/*
 * Binds the item_nft_collection layout to typed fields for its root, one image and two text views.
 * inflate inflates the layout detached, optionally adds it to the parent, and then hands the root
 * to bind. bind resolves each child by ID and fails fast on the first one absent.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ItemNftCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNft;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvSeq;

  private ItemNftCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNft,
      @NonNull LinearLayout llOut, @NonNull TextView tvNftName, @NonNull TextView tvSeq) {
    this.rootView = rootView;
    this.ivNft = ivNft;
    this.llOut = llOut;
    this.tvNftName = tvNftName;
    this.tvSeq = tvSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only shapes the layout params. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nft_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order: iv_nft, then tv_nft_name, then tv_seq. The ID left in id
    // when the block breaks is the first one not found, and that ID is the one the exception
    // reports.
    missingId: {
      id = R.id.iv_nft;
      // The explicit cast throws ClassCastException if a view with this ID exists but is not an
      // ImageView.
      ImageView ivNft = (ImageView) rootView.findViewById(id);
      if (ivNft == null) {
        break missingId;
      }

      // llOut is the root cast to LinearLayout, not a child lookup, so it and getRoot return the
      // same view.
      LinearLayout llOut = (LinearLayout) rootView;

      id = R.id.tv_nft_name;
      TextView tvNftName = (TextView) rootView.findViewById(id);
      if (tvNftName == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      TextView tvSeq = (TextView) rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      return new ItemNftCollectionBinding((LinearLayout) rootView, ivNft, llOut, tvNftName, tvSeq);
    }
    // Reached only after a break, with id naming the missing view. The message carries the full
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
