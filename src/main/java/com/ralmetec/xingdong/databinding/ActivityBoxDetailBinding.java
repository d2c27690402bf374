/*
 * Gives typed access to the views of the activity_box_detail layout, so callers need no ID lookups
 * of their own. Either inflate method builds the view tree from R.layout.activity_box_detail and
 * hands its root to bind; bind can also be called directly on a tree built elsewhere. bind looks
 * up 43 views by ID in a fixed order and throws at the first one it cannot find. Otherwise it
 * passes every view to the private constructor, which stores them in final fields. The root must
 * itself be a RelativeLayout, and getRoot returns that same object.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.xingdong.R;

public final class ActivityBoxDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor and never reassigned. It holds the view found
   * under the matching snake_case ID, so ivAuthorPic comes from R.id.iv_author_pic and
   * tvToHomepage2 from R.id.tv_to_homepage2.
   */
  @NonNull
  public final CircleImageView ivAuthorPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LottieAnimationView lavDetail;

  @NonNull
  public final LinearLayout llNftInfo;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayoutCompat llTag;

  @NonNull
  public final TextView nftDesc;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final RelativeLayout rlBrandOut2;

  @NonNull
  public final RelativeLayout rlCreate;

  @NonNull
  public final RelativeLayout rlCreateTime;

  @NonNull
  public final RelativeLayout rlMainPage;

  @NonNull
  public final RelativeLayout rlMainPage2;

  @NonNull
  public final RelativeLayout rlNftDesc;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final RelativeLayout rlProduceName;

  /**
   * Stored as found: this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBanhao;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBrand2;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvLaunchDate;

  @NonNull
  public final TextView tvNftId2;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduce;

  @NonNull
  public final TextView tvProduceName2;

  @NonNull
  public final TextView tvProduceTime2;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTagNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTlbcPrice;

  @NonNull
  public final TextView tvToHomepage;

  @NonNull
  public final TextView tvToHomepage2;

  /**
   * Filled by the last lookup in bind, so it is set only when all 42 earlier views were found.
   */
  @NonNull
  public final WebView wvPic;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * bind's null check.
   */
  private ActivityBoxDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAuthorPic, @NonNull ImageView ivBack, @NonNull ImageView ivPic,
      @NonNull ImageView ivShare, @NonNull LottieAnimationView lavDetail,
      @NonNull LinearLayout llNftInfo, @NonNull LinearLayout llPreview,
      @NonNull LinearLayoutCompat llTag, @NonNull TextView nftDesc,
      @NonNull RelativeLayout priceLayout, @NonNull RelativeLayout rlBrandOut2,
      @NonNull RelativeLayout rlCreate, @NonNull RelativeLayout rlCreateTime,
      @NonNull RelativeLayout rlMainPage, @NonNull RelativeLayout rlMainPage2,
      @NonNull RelativeLayout rlNftDesc, @NonNull RelativeLayout rlOpen,
      @NonNull RelativeLayout rlProduceName, @NonNull RecyclerView rvPreview,
      @NonNull TextView tvAnd, @NonNull TextView tvAuthor, @NonNull TextView tvBanhao,
      @NonNull TextView tvBoxName, @NonNull TextView tvBrand2, @NonNull TextView tvBuy,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc2, @NonNull TextView tvGetTime,
      @NonNull TextView tvLaunchDate, @NonNull TextView tvNftId2, @NonNull TextView tvOpen,
      @NonNull TextView tvPrice, @NonNull TextView tvProduce, @NonNull TextView tvProduceName2,
      @NonNull TextView tvProduceTime2, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTagNum, @NonNull TextView tvTime, @NonNull TextView tvTlbcPrice,
      @NonNull TextView tvToHomepage, @NonNull TextView tvToHomepage2, @NonNull WebView wvPic) {
    // Each assignment pairs a parameter with the field of the same name. Swapping two parameters
    // of the same type, such as two TextViews, would still compile but would wire the wrong views.
    this.rootView = rootView;
    this.ivAuthorPic = ivAuthorPic;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.lavDetail = lavDetail;
    this.llNftInfo = llNftInfo;
    this.llPreview = llPreview;
    this.llTag = llTag;
    this.nftDesc = nftDesc;
    this.priceLayout = priceLayout;
    this.rlBrandOut2 = rlBrandOut2;
    this.rlCreate = rlCreate;
    this.rlCreateTime = rlCreateTime;
    this.rlMainPage = rlMainPage;
    this.rlMainPage2 = rlMainPage2;
    this.rlNftDesc = rlNftDesc;
    this.rlOpen = rlOpen;
    this.rlProduceName = rlProduceName;
    this.rvPreview = rvPreview;
    this.tvAnd = tvAnd;
    this.tvAuthor = tvAuthor;
    this.tvBanhao = tvBanhao;
    this.tvBoxName = tvBoxName;
    this.tvBrand2 = tvBrand2;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvGetTime = tvGetTime;
    this.tvLaunchDate = tvLaunchDate;
    this.tvNftId2 = tvNftId2;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.tvProduce = tvProduce;
    this.tvProduceName2 = tvProduceName2;
    this.tvProduceTime2 = tvProduceTime2;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTagNum = tvTagNum;
    this.tvTime = tvTime;
    this.tvTlbcPrice = tvTlbcPrice;
    this.tvToHomepage = tvToHomepage;
    this.tvToHomepage2 = tvToHomepage2;
    this.wvPic = wvPic;
  }

  /**
   * Returns the view bind received, typed as RelativeLayout because bind casts it before
   * construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root is detached and the inflater
   * has no parent from which to build layout params for it.
   */
  @NonNull
  public static ActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, but it still gets parent so it can create layout
   * params suited to that parent. Attaching, if wanted, happens explicitly below. When
   * attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. So if the layout lacks a required ID, the exception is thrown
    // here while root stays attached to parent.
    return bind(root);
  }

  /**
   * Each ID is tried in the order written below, and that order decides which ID is reported when
   * several are missing. If both iv_back and tv_buy were absent, the message would name iv_back
   * because it is checked first.
   */
  @NonNull
  public static ActivityBoxDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.iv_author_pic;
      // findViewById is generic, so this assignment casts to CircleImageView. A view of another
      // class under iv_author_pic throws ClassCastException rather than taking the null branch.
      CircleImageView ivAuthorPic = rootView.findViewById(id);
      if (ivAuthorPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lav_detail;
      LottieAnimationView lavDetail = rootView.findViewById(id);
      if (lavDetail == null) {
        break missingId;
      }

      id = R.id.ll_nft_info;
      LinearLayout llNftInfo = rootView.findViewById(id);
      if (llNftInfo == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = rootView.findViewById(id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      // Needs LinearLayoutCompat, unlike ll_nft_info and ll_preview, which need LinearLayout. A
      // view of the wrong class under this ID fails with ClassCastException.
      LinearLayoutCompat llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.nft_desc;
      TextView nftDesc = rootView.findViewById(id);
      if (nftDesc == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rl_brand_out2;
      RelativeLayout rlBrandOut2 = rootView.findViewById(id);
      if (rlBrandOut2 == null) {
        break missingId;
      }

      id = R.id.rl_create;
      RelativeLayout rlCreate = rootView.findViewById(id);
      if (rlCreate == null) {
        break missingId;
      }

      id = R.id.rl_create_time;
      RelativeLayout rlCreateTime = rootView.findViewById(id);
      if (rlCreateTime == null) {
        break missingId;
      }

      id = R.id.rl_main_page;
      RelativeLayout rlMainPage = rootView.findViewById(id);
      if (rlMainPage == null) {
        break missingId;
      }

      id = R.id.rl_main_page2;
      RelativeLayout rlMainPage2 = rootView.findViewById(id);
      if (rlMainPage2 == null) {
        break missingId;
      }

      id = R.id.rl_nft_desc;
      RelativeLayout rlNftDesc = rootView.findViewById(id);
      if (rlNftDesc == null) {
        break missingId;
      }

      id = R.id.rl_open;
      RelativeLayout rlOpen = rootView.findViewById(id);
      if (rlOpen == null) {
        break missingId;
      }

      id = R.id.rl_produce_name;
      RelativeLayout rlProduceName = rootView.findViewById(id);
      if (rlProduceName == null) {
        break missingId;
      }

      id = R.id.rv_preview;
      RecyclerView rvPreview = rootView.findViewById(id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_banhao;
      TextView tvBanhao = rootView.findViewById(id);
      if (tvBanhao == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = rootView.findViewById(id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_brand2;
      TextView tvBrand2 = rootView.findViewById(id);
      if (tvBrand2 == null) {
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

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = rootView.findViewById(id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_launch_date;
      TextView tvLaunchDate = rootView.findViewById(id);
      if (tvLaunchDate == null) {
        break missingId;
      }

      id = R.id.tv_nft_id2;
      TextView tvNftId2 = rootView.findViewById(id);
      if (tvNftId2 == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_produce;
      TextView tvProduce = rootView.findViewById(id);
      if (tvProduce == null) {
        break missingId;
      }

      id = R.id.tv_produce_name2;
      TextView tvProduceName2 = rootView.findViewById(id);
      if (tvProduceName2 == null) {
        break missingId;
      }

      id = R.id.tv_produce_time2;
      TextView tvProduceTime2 = rootView.findViewById(id);
      if (tvProduceTime2 == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_num;
      TextView tvTagNum = rootView.findViewById(id);
      if (tvTagNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_price;
      TextView tvTlbcPrice = rootView.findViewById(id);
      if (tvTlbcPrice == null) {
        break missingId;
      }

      id = R.id.tv_to_homepage;
      TextView tvToHomepage = rootView.findViewById(id);
      if (tvToHomepage == null) {
        break missingId;
      }

      id = R.id.tv_to_homepage2;
      TextView tvToHomepage2 = rootView.findViewById(id);
      if (tvToHomepage2 == null) {
        break missingId;
      }

      id = R.id.wv_pic;
      // Last lookup: it is reached only when every earlier ID was found.
      WebView wvPic = rootView.findViewById(id);
      if (wvPic == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout, not just to contain one. A
      // different root class passes all 43 lookups and then throws ClassCastException here.
      return new ActivityBoxDetailBinding((RelativeLayout) rootView, ivAuthorPic, ivBack, ivPic,
          ivShare, lavDetail, llNftInfo, llPreview, llTag, nftDesc, priceLayout, rlBrandOut2,
          rlCreate, rlCreateTime, rlMainPage, rlMainPage2, rlNftDesc, rlOpen, rlProduceName,
          rvPreview, tvAnd, tvAuthor, tvBanhao, tvBoxName, tvBrand2, tvBuy, tvDesc, tvDesc2,
          tvGetTime, tvLaunchDate, tvNftId2, tvOpen, tvPrice, tvProduce, tvProduceName2,
          tvProduceTime2, tvTag1, tvTag2, tvTagNum, tvTime, tvTlbcPrice, tvToHomepage, tvToHomepage2,
          wvPic);
    }
    // Reached only through a break, with id left at the first missing view. getResourceName gives
    // the package:type/entry form, so a missing tv_buy is reported with a name ending in
    // id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
