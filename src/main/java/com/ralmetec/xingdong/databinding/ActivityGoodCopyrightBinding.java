/*
 * Exposes the fifteen child views of the activity_good_copyright layout, whose root is a
 * RelativeLayout: a CustomBannerView, a CircleImageView, an ImageView, two RelativeLayout
 * containers and ten TextViews. inflate always builds the layout detached, attaches it only on
 * request, and passes the root to bind. bind resolves every child by id in alphabetical order of
 * the id names. It constructs the binding only when all are found, and otherwise throws a
 * NullPointerException built from the failing id's resource name.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.core_base.view.custombanner.CustomBannerView;
import com.ralmetec.xingdong.R;

public final class ActivityGoodCopyrightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBannerView bannerShop;

  @NonNull
  public final CircleImageView ivAuthorPic;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, the same type bind assigns from R.id.iv_copyright, so callers set text on
   * it rather than an image.
   */
  @NonNull
  public final TextView ivCopyright;

  /**
   * priceLayout and saleLayout are containers inside the root. They are bound as RelativeLayout,
   * so the layout must declare them with that class or a subclass.
   */
  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final RelativeLayout saleLayout;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final TextView tvSinglePer;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * All sixteen arguments are stored unchanged. The order here must match the argument order in
   * bind's constructor call: most share the type TextView, so a swap would still compile.
   */
  private ActivityGoodCopyrightBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBannerView bannerShop, @NonNull CircleImageView ivAuthorPic,
      @NonNull ImageView ivBack, @NonNull TextView ivCopyright,
      @NonNull RelativeLayout priceLayout, @NonNull RelativeLayout saleLayout,
      @NonNull TextView tvAuthorName, @NonNull TextView tvBuy, @NonNull TextView tvDetail,
      @NonNull TextView tvGoodName, @NonNull TextView tvPrice, @NonNull TextView tvSale,
      @NonNull TextView tvSaleNum, @NonNull TextView tvSinglePer, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.bannerShop = bannerShop;
    this.ivAuthorPic = ivAuthorPic;
    this.ivBack = ivBack;
    this.ivCopyright = ivCopyright;
    this.priceLayout = priceLayout;
    this.saleLayout = saleLayout;
    this.tvAuthorName = tvAuthorName;
    this.tvBuy = tvBuy;
    this.tvDetail = tvDetail;
    this.tvGoodName = tvGoodName;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvSaleNum = tvSaleNum;
    this.tvSinglePer = tvSinglePer;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the root
    // from parent, yet still returns the inflated RelativeLayout itself, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.activity_good_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodCopyrightBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // banner_shop and iv_back are also looked up by other bindings. findViewById only searches
      // rootView and its descendants, so views with the same id elsewhere on screen do not
      // interfere.
      id = R.id.banner_shop;
      CustomBannerView bannerShop = rootView.findViewById(id);
      if (bannerShop == null) {
        break missingId;
      }

      id = R.id.iv_author_pic;
      CircleImageView ivAuthorPic = rootView.findViewById(id);
      if (ivAuthorPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copyright;
      TextView ivCopyright = rootView.findViewById(id);
      if (ivCopyright == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.sale_layout;
      RelativeLayout saleLayout = rootView.findViewById(id);
      if (saleLayout == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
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

      id = R.id.tv_sale_num;
      TextView tvSaleNum = rootView.findViewById(id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = R.id.tv_single_per;
      TextView tvSinglePer = rootView.findViewById(id);
      if (tvSinglePer == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // For example, if tv_sale_num were absent, the block exits with id set to R.id.tv_sale_num
      // and the exception message ends with that id's full resource name. Reaching this line means
      // all fifteen lookups were non-null.
      return new ActivityGoodCopyrightBinding((RelativeLayout) rootView, bannerShop, ivAuthorPic,
          ivBack, ivCopyright, priceLayout, saleLayout, tvAuthorName, tvBuy, tvDetail, tvGoodName,
          tvPrice, tvSale, tvSaleNum, tvSinglePer, tvTotalMoney);
    }
    // getResourceName throws Resources.NotFoundException instead if the id cannot be resolved in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
