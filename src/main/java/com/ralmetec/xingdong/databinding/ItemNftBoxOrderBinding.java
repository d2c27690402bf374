/*
 * Binds the item_nft_box_order layout to typed view fields. Either inflate method inflates the
 * layout and passes its root to bind. bind looks up each required child by ID and builds an
 * immutable holder with the root and eight views. bind throws unless every listed ID is found, so
 * a holder never carries a null view, and the root LinearLayoutCompat also fills the llItem field.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

public final class ItemNftBoxOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundImageView ivNft;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvNotSale;

  @NonNull
  public final TextView tvSaleing;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ItemNftBoxOrderBinding(@NonNull LinearLayoutCompat rootView, @NonNull RoundImageView ivNft,
      @NonNull LinearLayoutCompat llItem, @NonNull RelativeLayout rlPic,
      @NonNull TextView tvAuthor, @NonNull TextView tvCover, @NonNull TextView tvNftName,
      @NonNull TextView tvNotSale, @NonNull TextView tvSaleing) {
    this.rootView = rootView;
    this.ivNft = ivNft;
    this.llItem = llItem;
    this.rlPic = rlPic;
    this.tvAuthor = tvAuthor;
    this.tvCover = tvCover;
    this.tvNftName = tvNftName;
    this.tvNotSale = tvNotSale;
    this.tvSaleing = tvSaleing;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftBoxOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftBoxOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params while addView below does the attaching. Passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_nft_box_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftBoxOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before the null check, so a break leaves id naming the first
    // missing view. If iv_nft is found but rl_pic is not, the exception names rl_pic and the later
    // IDs are never checked.
    missingId: {
      id = R.id.iv_nft;
      RoundImageView ivNft = (RoundImageView) rootView.findViewById(id);
      if (ivNft == null) {
        break missingId;
      }

      // There is no lookup here because llItem is the root itself. This cast throws
      // ClassCastException if the layout's root is not a LinearLayoutCompat.
      LinearLayoutCompat llItem = (LinearLayoutCompat) rootView;

      id = R.id.rl_pic;
      RelativeLayout rlPic = (RelativeLayout) rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = (TextView) rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_nft_name;
      TextView tvNftName = (TextView) rootView.findViewById(id);
      if (tvNftName == null) {
        break missingId;
      }

      id = R.id.tv_not_sale;
      TextView tvNotSale = (TextView) rootView.findViewById(id);
      if (tvNotSale == null) {
        break missingId;
      }

      id = R.id.tv_saleing;
      TextView tvSaleing = (TextView) rootView.findViewById(id);
      if (tvSaleing == null) {
        break missingId;
      }

      return new ItemNftBoxOrderBinding((LinearLayoutCompat) rootView, ivNft, llItem, rlPic,
          tvAuthor, tvCover, tvNftName, tvNotSale, tvSaleing);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // form for the message, for example ending in id/tv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
