/*
 * Binds the item_nft_my layout to typed fields for its root LinearLayout, one image and three text
 * views. inflate produces a detached root, optionally adds it to the supplied parent, and
 * delegates to bind. bind resolves every child by ID before constructing the holder, so the holder
 * is either complete or never created.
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

public final class ItemNftMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNft;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvSaling;

  /**
   * Private constructor that only stores references. bind is the sole caller and has already
   * null-checked each view.
   */
  private ItemNftMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNft,
      @NonNull LinearLayout llOut, @NonNull TextView tvAuthor, @NonNull TextView tvNftName,
      @NonNull TextView tvSaling) {
    this.rootView = rootView;
    this.ivNft = ivNft;
    this.llOut = llOut;
    this.tvAuthor = tvAuthor;
    this.tvNftName = tvNftName;
    this.tvSaling = tvSaling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. With attachToParent true, the root is added by
    // addView, and a null parent there raises NullPointerException.
    View root = inflater.inflate(R.layout.item_nft_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order iv_nft, tv_author, tv_nft_name, tv_saling. If tv_author and
    // tv_saling are both missing, the exception names tv_author because the first break ends the
    // block.
    missingId: {
      id = R.id.iv_nft;
      ImageView ivNft = (ImageView) rootView.findViewById(id);
      if (ivNft == null) {
        break missingId;
      }

      // The root doubles as llOut, so this field needs no ID of its own. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llOut = (LinearLayout) rootView;

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_nft_name;
      TextView tvNftName = (TextView) rootView.findViewById(id);
      if (tvNftName == null) {
        break missingId;
      }

      id = R.id.tv_saling;
      TextView tvSaling = (TextView) rootView.findViewById(id);
      if (tvSaling == null) {
        break missingId;
      }

      return new ItemNftMyBinding((LinearLayout) rootView, ivNft, llOut, tvAuthor, tvNftName,
          tvSaling);
    }
    // Runs only when a lookup broke out. id still holds that lookup's ID, which getResourceName
    // expands into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
