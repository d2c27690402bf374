/*
 * Holds typed references to the root LinearLayout of the nft_box_type2 layout and nineteen views
 * inside it: eighteen in two matching sets whose names end in 1 and 2, plus tvAll. Both inflate
 * methods inflate the layout and hand its root to bind, and bind may also be called on an existing
 * view. bind finds each child by ID in a fixed order and constructs the object only when all are
 * present. Otherwise it throws a NullPointerException naming the first ID it could not find. The
 * references are final and belong to the single tree passed to bind.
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

import com.ralmetec.core_base.view.RatioImageView;
import com.ralmetec.xingdong.R;

public final class NftBoxType2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, the type bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field ending in 1 has a partner ending in 2 of the same type, found under an ID that
   * differs only in that suffix.
   */
  @NonNull
  public final RatioImageView ivPic1;

  @NonNull
  public final RatioImageView ivPic2;

  @NonNull
  public final ImageView ivTlbcPic1;

  @NonNull
  public final ImageView ivTlbcPic2;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  /**
   * The one child view without a numbered partner.
   */
  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNotSale1;

  @NonNull
  public final TextView tvNotSale2;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvSaleing1;

  @NonNull
  public final TextView tvSaleing2;

  @NonNull
  public final TextView tvTagNum1;

  @NonNull
  public final TextView tvTagNum2;

  @NonNull
  public final TextView tvTlbcPrice1;

  @NonNull
  public final TextView tvTlbcPrice2;

  /**
   * Private so every instance comes from bind, after all nineteen lookups have returned non-null
   * views.
   */
  private NftBoxType2Binding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivPic1,
      @NonNull RatioImageView ivPic2, @NonNull ImageView ivTlbcPic1, @NonNull ImageView ivTlbcPic2,
      @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2, @NonNull TextView tvAll,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvNotSale1,
      @NonNull TextView tvNotSale2, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvSaleing1, @NonNull TextView tvSaleing2, @NonNull TextView tvTagNum1,
      @NonNull TextView tvTagNum2, @NonNull TextView tvTlbcPrice1, @NonNull TextView tvTlbcPrice2) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivTlbcPic1 = ivTlbcPic1;
    this.ivTlbcPic2 = ivTlbcPic2;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.tvAll = tvAll;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNotSale1 = tvNotSale1;
    this.tvNotSale2 = tvNotSale2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvSaleing1 = tvSaleing1;
    this.tvSaleing2 = tvSaleing2;
    this.tvTagNum1 = tvTagNum1;
    this.tvTagNum2 = tvTagNum2;
    this.tvTlbcPrice1 = tvTlbcPrice1;
    this.tvTlbcPrice2 = tvTlbcPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NftBoxType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NftBoxType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with true would return parent rather
    // than the layout's root, and bind must start from that root. The parent, if any, still
    // provides layout params.
    View root = inflater.inflate(R.layout.nft_box_type2, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NftBoxType2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id set to that view's ID.
    int id;
    // Checks run top to bottom: if ll_item2 is absent while the five views before it exist, five
    // lookups pass and the error names ll_item2. findViewById searches rootView and everything
    // below it.
    missingId: {
      id = R.id.iv_pic1;
      RatioImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      RatioImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_tlbc_pic1;
      ImageView ivTlbcPic1 = rootView.findViewById(id);
      if (ivTlbcPic1 == null) {
        break missingId;
      }

      id = R.id.iv_tlbc_pic2;
      ImageView ivTlbcPic2 = rootView.findViewById(id);
      if (ivTlbcPic2 == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = rootView.findViewById(id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = rootView.findViewById(id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_not_sale1;
      TextView tvNotSale1 = rootView.findViewById(id);
      if (tvNotSale1 == null) {
        break missingId;
      }

      id = R.id.tv_not_sale2;
      TextView tvNotSale2 = rootView.findViewById(id);
      if (tvNotSale2 == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_saleing1;
      TextView tvSaleing1 = rootView.findViewById(id);
      if (tvSaleing1 == null) {
        break missingId;
      }

      id = R.id.tv_saleing2;
      TextView tvSaleing2 = rootView.findViewById(id);
      if (tvSaleing2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_num1;
      TextView tvTagNum1 = rootView.findViewById(id);
      if (tvTagNum1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_num2;
      TextView tvTagNum2 = rootView.findViewById(id);
      if (tvTagNum2 == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_price1;
      TextView tvTlbcPrice1 = rootView.findViewById(id);
      if (tvTlbcPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_price2;
      TextView tvTlbcPrice2 = rootView.findViewById(id);
      if (tvTlbcPrice2 == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block; a root that is not a LinearLayout
      // makes this cast throw ClassCastException.
      return new NftBoxType2Binding((LinearLayout) rootView, ivPic1, ivPic2, ivTlbcPic1, ivTlbcPic2,
          llItem1, llItem2, tvAll, tvName1, tvName2, tvNotSale1, tvNotSale2, tvPrice1, tvPrice2,
          tvSaleing1, tvSaleing2, tvTagNum1, tvTagNum2, tvTlbcPrice1, tvTlbcPrice2);
    }
    // The full resource name, in package:type/entry form, makes the message show which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
