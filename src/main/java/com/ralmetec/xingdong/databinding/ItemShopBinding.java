/*
 * Binds an inflated item_shop layout to a holder with a RelativeLayout root and eleven child
 * views, among them a ShapeableImageView from Material Components and a LottieAnimationView. The
 * inflate overloads create the tree and hand it to bind. bind checks each child id in a fixed
 * order and throws, naming the first one absent, so a holder exists only when the full set of
 * views is present. The fields are final and are assigned once in the private constructor.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralmetec.xingdong.R;

public final class ItemShopBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the other fields are all descendants found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final LottieAnimationView lavDetail;

  @NonNull
  public final LinearLayout llSurplusItem;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlPresale;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvTitle;

  private ItemShopBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView ivPic,
      @NonNull LottieAnimationView lavDetail, @NonNull LinearLayout llSurplusItem,
      @NonNull RelativeLayout rlPic, @NonNull RelativeLayout rlPresale, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvSaleTime, @NonNull TextView tvSendName,
      @NonNull TextView tvSurplusTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.lavDetail = lavDetail;
    this.llSurplusItem = llSurplusItem;
    this.rlPic = rlPic;
    this.rlPresale = rlPresale;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvSaleTime = tvSaleTime;
    this.tvSendName = tvSendName;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent is used only for layout params, so
    // the root that bind receives is the layout's own root.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup a single exit; since id is assigned just before
    // each findViewById, it still names the failed view after a break.
    missingId: {
      id = R.id.iv_pic;
      ShapeableImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.lav_detail;
      LottieAnimationView lavDetail = rootView.findViewById(id);
      if (lavDetail == null) {
        break missingId;
      }

      id = R.id.ll_surplus_item;
      LinearLayout llSurplusItem = rootView.findViewById(id);
      if (llSurplusItem == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_presale;
      RelativeLayout rlPresale = rootView.findViewById(id);
      if (rlPresale == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_time;
      TextView tvSaleTime = rootView.findViewById(id);
      if (tvSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = rootView.findViewById(id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_surplus_time;
      TextView tvSurplusTime = rootView.findViewById(id);
      if (tvSurplusTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a RelativeLayout, or this
      // cast throws a ClassCastException instead.
      return new ItemShopBinding((RelativeLayout) rootView, ivPic, lavDetail, llSurplusItem, rlPic,
          rlPresale, tvDesc, tvPrice, tvSaleTime, tvSendName, tvSurplusTime, tvTitle);
    }
    // Builds the error from the resource name of the first missing id; for example, if lav_detail
    // is absent, the message ends in package:id/lav_detail, and ll_surplus_item and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
