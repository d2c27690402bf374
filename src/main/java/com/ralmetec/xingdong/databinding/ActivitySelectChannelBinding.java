/*
 * Wraps the activity_select_channel layout, whose root is a LinearLayout, and holds typed
 * references to its nine child views. Both inflate methods build the view tree and pass its root
 * to bind. bind finds each child by id and only then calls the private constructor, so a finished
 * instance never holds a null field. A missing child ends binding with a NullPointerException that
 * names its id. A root of any other type fails the LinearLayout cast in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * and never reassigned.
 */
public final class ActivitySelectChannelBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, stored after the cast, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final LinearLayout llPersonalSale;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelPrice;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvName;

  private ActivitySelectChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundImageView ivPic, @NonNull LinearLayout llPersonalSale,
      @NonNull RecyclerView rvPayChannel, @NonNull TextView tvBuy, @NonNull TextView tvChannelName,
      @NonNull TextView tvChannelPrice, @NonNull TextView tvCopyright, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.llPersonalSale = llPersonalSale;
    this.rvPayChannel = rvPayChannel;
    this.tvBuy = tvBuy;
    this.tvChannelName = tvChannelName;
    this.tvChannelPrice = tvChannelPrice;
    this.tvCopyright = tvCopyright;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have nothing to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than the parent, which bind needs; the parent, when given, still supplies LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.activity_select_channel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: calling with attachToParent true and a null parent throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectChannelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first absent id, so if both tv_buy and tv_name
    // were absent, the message would name tv_buy.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_personal_sale;
      LinearLayout llPersonalSale = rootView.findViewById(id);
      if (llPersonalSale == null) {
        break missingId;
      }

      id = R.id.rv_pay_channel;
      RecyclerView rvPayChannel = rootView.findViewById(id);
      if (rvPayChannel == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_price;
      TextView tvChannelPrice = rootView.findViewById(id);
      if (tvChannelPrice == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the view handed to
      // bind is not a LinearLayout.
      return new ActivitySelectChannelBinding((LinearLayout) rootView, ivBack, ivPic,
          llPersonalSale, rvPayChannel, tvBuy, tvChannelName, tvChannelPrice, tvCopyright, tvName);
    }
    // Turns the numeric id into its full resource name for the message; this requires the id to
    // exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
