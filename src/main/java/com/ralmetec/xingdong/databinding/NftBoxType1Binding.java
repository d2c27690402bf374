/*
 * Holds typed references to the root LinearLayout of the nft_box_type1 layout and twelve views
 * inside it, found by resource ID. Both inflate methods inflate that layout and pass its root to
 * bind, and callers that already have the view can call bind directly. bind looks the children up
 * in a fixed order and builds the object only when every one is found. The first absent ID stops
 * the search and is reported by name in a NullPointerException. The fields are final, so each
 * instance stays tied to the one view tree it was bound to.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

public final class NftBoxType1Binding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final ImageView ivTlbcPic;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvNotSale;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleing;

  @NonNull
  public final TextView tvTagNum;

  @NonNull
  public final TextView tvTagType;

  @NonNull
  public final TextView tvTlbcPrice;

  /**
   * Private so that bind is the only way in, which ensures no argument is null.
   */
  private NftBoxType1Binding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivPic,
      @NonNull ImageView ivTlbcPic, @NonNull LinearLayout llTag, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvAll, @NonNull TextView tvBoxName, @NonNull TextView tvNotSale,
      @NonNull TextView tvPrice, @NonNull TextView tvSaleing, @NonNull TextView tvTagNum,
      @NonNull TextView tvTagType, @NonNull TextView tvTlbcPrice) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivTlbcPic = ivTlbcPic;
    this.llTag = llTag;
    this.rlItem = rlItem;
    this.tvAll = tvAll;
    this.tvBoxName = tvBoxName;
    this.tvNotSale = tvNotSale;
    this.tvPrice = tvPrice;
    this.tvSaleing = tvSaleing;
    this.tvTagNum = tvTagNum;
    this.tvTagType = tvTagType;
    this.tvTlbcPrice = tvTlbcPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NftBoxType1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NftBoxType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout's own root; with true the inflater would return
    // parent, and bind would search from the wrong view. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.nft_box_type1, parent, false);
    // When this is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NftBoxType1Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id set to that view's ID.
    int id;
    // Lookups follow this order, so if both iv_pic and tv_price are missing the error names
    // iv_pic. findViewById searches rootView and all its descendants.
    missingId: {
      id = R.id.iv_pic;
      RoundImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_tlbc_pic;
      ImageView ivTlbcPic = rootView.findViewById(id);
      if (ivTlbcPic == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = rootView.findViewById(id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_not_sale;
      TextView tvNotSale = rootView.findViewById(id);
      if (tvNotSale == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_saleing;
      TextView tvSaleing = rootView.findViewById(id);
      if (tvSaleing == null) {
        break missingId;
      }

      id = R.id.tv_tag_num;
      TextView tvTagNum = rootView.findViewById(id);
      if (tvTagNum == null) {
        break missingId;
      }

      id = R.id.tv_tag_type;
      TextView tvTagType = rootView.findViewById(id);
      if (tvTagType == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_price;
      TextView tvTlbcPrice = rootView.findViewById(id);
      if (tvTlbcPrice == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView must be a LinearLayout, or the
      // cast throws ClassCastException instead of the missing-view error.
      return new NftBoxType1Binding((LinearLayout) rootView, ivPic, ivTlbcPic, llTag, rlItem,
          tvAll, tvBoxName, tvNotSale, tvPrice, tvSaleing, tvTagNum, tvTagType, tvTlbcPrice);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
