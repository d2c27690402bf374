/*
 * Binds the activity_send_order_detail layout, whose root is a LinearLayout, to sixteen typed
 * child references: three RoundImageView or ImageView pictures, three RelativeLayout rows, nine
 * TextViews and one plain View. Either inflate method creates the root and passes it to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only when every
 * lookup succeeds, so no field of an instance is ever null. The first id not found ends binding
 * with a NullPointerException that carries that id's resource name.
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

public final class ActivitySendOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAuthorPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivNftPic;

  /**
   * The three RelativeLayout fields are held apart from the TextViews inside them, so a whole row
   * can be hidden or shown through its container without touching its text.
   */
  @NonNull
  public final RelativeLayout rlCreateTime;

  @NonNull
  public final RelativeLayout rlOrderAmount;

  @NonNull
  public final RelativeLayout rlOrderNum;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSendId;

  @NonNull
  public final TextView tvSendPeople;

  /**
   * Typed as a plain View, so any widget class with id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ActivitySendOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAuthorPic, @NonNull ImageView ivBack, @NonNull RoundImageView ivNftPic,
      @NonNull RelativeLayout rlCreateTime, @NonNull RelativeLayout rlOrderAmount,
      @NonNull RelativeLayout rlOrderNum, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvNftName, @NonNull TextView tvNum,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderState, @NonNull TextView tvPrice,
      @NonNull TextView tvSendId, @NonNull TextView tvSendPeople, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAuthorPic = ivAuthorPic;
    this.ivBack = ivBack;
    this.ivNftPic = ivNftPic;
    this.rlCreateTime = rlCreateTime;
    this.rlOrderAmount = rlOrderAmount;
    this.rlOrderNum = rlOrderNum;
    this.tvAuthorName = tvAuthorName;
    this.tvCreateTime = tvCreateTime;
    this.tvNftName = tvNftName;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderState = tvOrderState;
    this.tvPrice = tvPrice;
    this.tvSendId = tvSendId;
    this.tvSendPeople = tvSendPeople;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent, so the root's layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns this layout's root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_send_order_detail, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating; this requires a non-null parent whenever attachToParent
      // is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Order matters only for which id is reported: if both rl_order_num and tv_price were absent,
    // the message would name rl_order_num, because it comes earlier.
    missingId: {
      id = R.id.iv_author_pic;
      // findViewById searches the given view and its descendants, and the assignment casts the
      // result, so a wrong widget class throws ClassCastException here rather than reaching the
      // missing-view message.
      RoundImageView ivAuthorPic = rootView.findViewById(id);
      if (ivAuthorPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_nft_pic;
      RoundImageView ivNftPic = rootView.findViewById(id);
      if (ivNftPic == null) {
        break missingId;
      }

      id = R.id.rl_create_time;
      RelativeLayout rlCreateTime = rootView.findViewById(id);
      if (rlCreateTime == null) {
        break missingId;
      }

      id = R.id.rl_order_amount;
      RelativeLayout rlOrderAmount = rootView.findViewById(id);
      if (rlOrderAmount == null) {
        break missingId;
      }

      id = R.id.rl_order_num;
      RelativeLayout rlOrderNum = rootView.findViewById(id);
      if (rlOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_nft_name;
      TextView tvNftName = rootView.findViewById(id);
      if (tvNftName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_send_id;
      TextView tvSendId = rootView.findViewById(id);
      if (tvSendId == null) {
        break missingId;
      }

      id = R.id.tv_send_people;
      TextView tvSendPeople = rootView.findViewById(id);
      if (tvSendPeople == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // All sixteen children were found; the cast of the root to LinearLayout is the last check
      // that can throw.
      return new ActivitySendOrderDetailBinding((LinearLayout) rootView, ivAuthorPic, ivBack,
          ivNftPic, rlCreateTime, rlOrderAmount, rlOrderNum, tvAuthorName, tvCreateTime, tvNftName,
          tvNum, tvOrderNum, tvOrderState, tvPrice, tvSendId, tvSendPeople, vLine);
    }
    // Needs the id to be defined in the root's resources to produce its name; the name then forms
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
