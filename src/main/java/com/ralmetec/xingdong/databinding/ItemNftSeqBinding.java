/*
 * Binds the item_nft_seq layout to typed fields for its root LinearLayout and nine child views.
 * Those views are plain, ShapeableImageView and CircleImageView images, two RelativeLayouts, two
 * TextViews and a bare View. inflate inflates the layout detached, optionally adds it to the
 * parent, and calls bind. bind looks up all nine children by ID and throws on the first missing
 * one, so the holder's fields are never null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.xingdong.R;

public final class ItemNftSeqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbNft;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ImageView ivSaleStatus;

  @NonNull
  public final CircleImageView ivUserPic;

  @NonNull
  public final RelativeLayout rlHolderMsg;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so any widget with the v_top ID satisfies bind.
   */
  @NonNull
  public final View vTop;

  /**
   * Private. Only bind constructs this holder, after every child has passed its null check.
   */
  private ItemNftSeqBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbNft,
      @NonNull ShapeableImageView ivPic, @NonNull ImageView ivSaleStatus,
      @NonNull CircleImageView ivUserPic, @NonNull RelativeLayout rlHolderMsg,
      @NonNull RelativeLayout rlPic, @NonNull TextView tvNum, @NonNull TextView tvUserName,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.cbNft = cbNft;
    this.ivPic = ivPic;
    this.ivSaleStatus = ivSaleStatus;
    this.ivUserPic = ivUserPic;
    this.rlHolderMsg = rlHolderMsg;
    this.rlPic = rlPic;
    this.tvNum = tvNum;
    this.tvUserName = tvUserName;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftSeqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftSeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only informs layout params. Attaching is done by addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_nft_seq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftSeqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in field order, from cb_nft through v_top. Each assigns id before checking,
    // so a break carries out the first ID not found; if only iv_user_pic is absent, the fourth
    // lookup breaks and the remaining five are skipped.
    missingId: {
      id = R.id.cb_nft;
      ImageView cbNft = (ImageView) rootView.findViewById(id);
      if (cbNft == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // The cast requires the view with iv_pic to be a ShapeableImageView. A view of another type
      // there throws ClassCastException instead of reaching the null check.
      ShapeableImageView ivPic = (ShapeableImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sale_status;
      ImageView ivSaleStatus = (ImageView) rootView.findViewById(id);
      if (ivSaleStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      CircleImageView ivUserPic = (CircleImageView) rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.rl_holder_msg;
      RelativeLayout rlHolderMsg = (RelativeLayout) rootView.findViewById(id);
      if (rlHolderMsg == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = (RelativeLayout) rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_top;
      // There is no cast here because the field is a plain View, so only absence, not type, can
      // fail this lookup.
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout at this point. Unlike the sibling item bindings, it is
      // not also stored as a named child field.
      return new ItemNftSeqBinding((LinearLayout) rootView, cbNft, ivPic, ivSaleStatus, ivUserPic,
          rlHolderMsg, rlPic, tvNum, tvUserName, vTop);
    }
    // Only reached after a break. The integer ID is resolved to its full resource name so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
