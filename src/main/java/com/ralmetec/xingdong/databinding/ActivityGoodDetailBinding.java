/*
 * Holds the twenty-nine child views of the activity_good_detail layout under a RelativeLayout
 * root. They comprise a CustomBannerView, a RoundImageView, two ImageViews, three LinearLayout and
 * five RelativeLayout containers, and seventeen TextViews. inflate produces the layout and
 * optionally attaches it; bind performs the twenty-nine id lookups and builds the instance only if
 * all succeed. No state is shared between instances: each binding owns references into one
 * inflated tree, and getRoot returns that tree's root.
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
import com.ralmetec.core_base.view.custombanner.CustomBannerView;
import com.ralmetec.xingdong.R;

public final class ActivityGoodDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBannerView bannerShop;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound as RoundImageView; bind's assignment throws ClassCastException if the layout's
   * iv_pic_equity view is some other class.
   */
  @NonNull
  public final RoundImageView ivPicEquity;

  @NonNull
  public final ImageView ivSuanli;

  /**
   * Three LinearLayout containers follow. Lookups search the whole tree under rootView, so these
   * and their children are found regardless of nesting depth.
   */
  @NonNull
  public final LinearLayout llCopyright;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSeq;

  @NonNull
  public final RelativeLayout priceLayout;

  /**
   * rlOut, rlSend and rlSendNft are RelativeLayout containers. Changing their tag in the layout to
   * another ViewGroup type requires changing these field types and the matching locals in bind
   * together.
   */
  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final RelativeLayout rlSendNft;

  @NonNull
  public final RelativeLayout saleLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEquityName;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvNftSeq;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendDetail;

  @NonNull
  public final TextView tvSendTitle;

  @NonNull
  public final TextView tvSeq;

  @NonNull
  public final TextView tvSuanli;

  @NonNull
  public final TextView tvSuanliTip;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Takes the root plus twenty-nine views, which bind passes positionally in the same alphabetical
   * order. Because seventeen are TextViews, reordering one side without the other would swap
   * references without a compile error.
   */
  private ActivityGoodDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBannerView bannerShop, @NonNull ImageView ivBack,
      @NonNull RoundImageView ivPicEquity, @NonNull ImageView ivSuanli,
      @NonNull LinearLayout llCopyright, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llSeq, @NonNull RelativeLayout priceLayout,
      @NonNull RelativeLayout rlOut, @NonNull RelativeLayout rlSend,
      @NonNull RelativeLayout rlSendNft, @NonNull RelativeLayout saleLayout,
      @NonNull TextView tvBuy, @NonNull TextView tvDesc, @NonNull TextView tvEquityName,
      @NonNull TextView tvExpressFee, @NonNull TextView tvGoodName, @NonNull TextView tvNftSeq,
      @NonNull TextView tvPrice, @NonNull TextView tvSale, @NonNull TextView tvSaleTime,
      @NonNull TextView tvSend, @NonNull TextView tvSendDetail, @NonNull TextView tvSendTitle,
      @NonNull TextView tvSeq, @NonNull TextView tvSuanli, @NonNull TextView tvSuanliTip,
      @NonNull TextView tvSurplusTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bannerShop = bannerShop;
    this.ivBack = ivBack;
    this.ivPicEquity = ivPicEquity;
    this.ivSuanli = ivSuanli;
    this.llCopyright = llCopyright;
    this.llPrice = llPrice;
    this.llSeq = llSeq;
    this.priceLayout = priceLayout;
    this.rlOut = rlOut;
    this.rlSend = rlSend;
    this.rlSendNft = rlSendNft;
    this.saleLayout = saleLayout;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvEquityName = tvEquityName;
    this.tvExpressFee = tvExpressFee;
    this.tvGoodName = tvGoodName;
    this.tvNftSeq = tvNftSeq;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvSaleTime = tvSaleTime;
    this.tvSend = tvSend;
    this.tvSendDetail = tvSendDetail;
    this.tvSendTitle = tvSendTitle;
    this.tvSeq = tvSeq;
    this.tvSuanli = tvSuanli;
    this.tvSuanliTip = tvSuanliTip;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against, and the
    // result is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated RelativeLayout rather
    // than parent. When attaching is requested, it happens next via addView, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodDetailBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Every lookup writes id before calling findViewById, so whichever check breaks out, id
      // names exactly the view that was not found.
      id = R.id.banner_shop;
      CustomBannerView bannerShop = rootView.findViewById(id);
      if (bannerShop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic_equity;
      RoundImageView ivPicEquity = rootView.findViewById(id);
      if (ivPicEquity == null) {
        break missingId;
      }

      id = R.id.iv_suanli;
      ImageView ivSuanli = rootView.findViewById(id);
      if (ivSuanli == null) {
        break missingId;
      }

      id = R.id.ll_copyright;
      LinearLayout llCopyright = rootView.findViewById(id);
      if (llCopyright == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_seq;
      LinearLayout llSeq = rootView.findViewById(id);
      if (llSeq == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rl_out;
      RelativeLayout rlOut = rootView.findViewById(id);
      if (rlOut == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = rootView.findViewById(id);
      if (rlSend == null) {
        break missingId;
      }

      // rl_send and rl_send_nft are separate ids, and both must exist. The shorter name sorts
      // first, which is why rl_send is looked up before rl_send_nft.
      id = R.id.rl_send_nft;
      RelativeLayout rlSendNft = rootView.findViewById(id);
      if (rlSendNft == null) {
        break missingId;
      }

      id = R.id.sale_layout;
      RelativeLayout saleLayout = rootView.findViewById(id);
      if (saleLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_equity_name;
      TextView tvEquityName = rootView.findViewById(id);
      if (tvEquityName == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = rootView.findViewById(id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_nft_seq;
      TextView tvNftSeq = rootView.findViewById(id);
      if (tvNftSeq == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_time;
      TextView tvSaleTime = rootView.findViewById(id);
      if (tvSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_detail;
      TextView tvSendDetail = rootView.findViewById(id);
      if (tvSendDetail == null) {
        break missingId;
      }

      id = R.id.tv_send_title;
      TextView tvSendTitle = rootView.findViewById(id);
      if (tvSendTitle == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      id = R.id.tv_suanli;
      TextView tvSuanli = rootView.findViewById(id);
      if (tvSuanli == null) {
        break missingId;
      }

      id = R.id.tv_suanli_tip;
      TextView tvSuanliTip = rootView.findViewById(id);
      if (tvSuanliTip == null) {
        break missingId;
      }

      id = R.id.tv_surplus_time;
      TextView tvSurplusTime = rootView.findViewById(id);
      if (tvSurplusTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // For example, if every view is present except tv_tip, twenty-eight lookups succeed and the
      // last sets id to R.id.tv_tip and breaks, so no instance is created. Reaching this line
      // instead guarantees all twenty-nine references are non-null. The cast still throws
      // ClassCastException if bind is called on a view that is not a RelativeLayout.
      return new ActivityGoodDetailBinding((RelativeLayout) rootView, bannerShop, ivBack,
          ivPicEquity, ivSuanli, llCopyright, llPrice, llSeq, priceLayout, rlOut, rlSend,
          rlSendNft, saleLayout, tvBuy, tvDesc, tvEquityName, tvExpressFee, tvGoodName, tvNftSeq,
          tvPrice, tvSale, tvSaleTime, tvSend, tvSendDetail, tvSendTitle, tvSeq, tvSuanli,
          tvSuanliTip, tvSurplusTime, tvTip);
    }
    // getResourceName returns the package:type/entry form, so the message shows the full id name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
