/*
 * Binds the item_order layout to typed fields for its root LinearLayout and twenty-two child
 * views. These are three images, four RelativeLayouts and fifteen TextViews. Several IDs come in
 * pairs, one with a _good suffix and one without, such as tv_order_status and
 * tv_order_status_good, and each pair is bound to separate fields. inflate inflates the layout
 * detached, optionally adds it to the parent, and calls bind. bind resolves all twenty-two IDs and
 * throws on the first missing one, so the holder is built only when the layout has every view.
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

import com.ralmetec.xingdong.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. In this binding the root is not also exposed as a named child field; only
   * the twenty-two looked-up views are public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicGood;

  /**
   * Declared without the iv prefix its neighbours use, yet looked up and checked like the other
   * images, under the pic_user ID.
   */
  @NonNull
  public final ImageView picUser;

  @NonNull
  public final RelativeLayout rlGoodBottom;

  @NonNull
  public final RelativeLayout rlGoodTop;

  @NonNull
  public final RelativeLayout rlNftBottom;

  @NonNull
  public final RelativeLayout rlNftTop;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvGoodSend;

  @NonNull
  public final TextView tvMsgGood;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameGood;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusGood;

  @NonNull
  public final TextView tvPresale;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceGood;

  @NonNull
  public final TextView tvSeqGood;

  @NonNull
  public final TextView tvSureReceive;

  @NonNull
  public final TextView tvTlbcPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private. The parameter order matches the field order and the order of lookups in bind, so
   * adding a view means updating all three in step.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivPicGood, @NonNull ImageView picUser,
      @NonNull RelativeLayout rlGoodBottom, @NonNull RelativeLayout rlGoodTop,
      @NonNull RelativeLayout rlNftBottom, @NonNull RelativeLayout rlNftTop,
      @NonNull TextView tvChangeAddress, @NonNull TextView tvDeposit, @NonNull TextView tvGoodSend,
      @NonNull TextView tvMsgGood, @NonNull TextView tvName, @NonNull TextView tvNameGood,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusGood,
      @NonNull TextView tvPresale, @NonNull TextView tvPrice, @NonNull TextView tvPriceGood,
      @NonNull TextView tvSeqGood, @NonNull TextView tvSureReceive, @NonNull TextView tvTlbcPrice,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPicGood = ivPicGood;
    this.picUser = picUser;
    this.rlGoodBottom = rlGoodBottom;
    this.rlGoodTop = rlGoodTop;
    this.rlNftBottom = rlNftBottom;
    this.rlNftTop = rlNftTop;
    this.tvChangeAddress = tvChangeAddress;
    this.tvDeposit = tvDeposit;
    this.tvGoodSend = tvGoodSend;
    this.tvMsgGood = tvMsgGood;
    this.tvName = tvName;
    this.tvNameGood = tvNameGood;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusGood = tvOrderStatusGood;
    this.tvPresale = tvPresale;
    this.tvPrice = tvPrice;
    this.tvPriceGood = tvPriceGood;
    this.tvSeqGood = tvSeqGood;
    this.tvSureReceive = tvSureReceive;
    this.tvTlbcPrice = tvTlbcPrice;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching.
    // addView then attaches only on request, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twenty-two lookups run alphabetically by ID, from iv_pic to tv_user_name. Each sets id
    // before its null check, so the first absent view ends the block and its ID is what gets
    // reported; later views are not examined.
    missingId: {
      id = R.id.iv_pic;
      // The explicit casts mean a view found under the right ID but of the wrong class, for
      // example a TextView under iv_pic, throws ClassCastException rather than reaching the null
      // check.
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_good;
      ImageView ivPicGood = (ImageView) rootView.findViewById(id);
      if (ivPicGood == null) {
        break missingId;
      }

      id = R.id.pic_user;
      ImageView picUser = (ImageView) rootView.findViewById(id);
      if (picUser == null) {
        break missingId;
      }

      // The four RelativeLayout lookups are checked individually. A layout missing only rl_nft_top
      // breaks here on the fourth of these, after rl_good_bottom, rl_good_top and rl_nft_bottom
      // succeed.
      id = R.id.rl_good_bottom;
      RelativeLayout rlGoodBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlGoodBottom == null) {
        break missingId;
      }

      id = R.id.rl_good_top;
      RelativeLayout rlGoodTop = (RelativeLayout) rootView.findViewById(id);
      if (rlGoodTop == null) {
        break missingId;
      }

      id = R.id.rl_nft_bottom;
      RelativeLayout rlNftBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlNftBottom == null) {
        break missingId;
      }

      id = R.id.rl_nft_top;
      RelativeLayout rlNftTop = (RelativeLayout) rootView.findViewById(id);
      if (rlNftTop == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = (TextView) rootView.findViewById(id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = (TextView) rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_good_send;
      TextView tvGoodSend = (TextView) rootView.findViewById(id);
      if (tvGoodSend == null) {
        break missingId;
      }

      id = R.id.tv_msg_good;
      TextView tvMsgGood = (TextView) rootView.findViewById(id);
      if (tvMsgGood == null) {
        break missingId;
      }

      // tv_name and tv_name_good are distinct IDs. Each must be present, and finding one does not
      // satisfy the other.
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_good;
      TextView tvNameGood = (TextView) rootView.findViewById(id);
      if (tvNameGood == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_good;
      TextView tvOrderStatusGood = (TextView) rootView.findViewById(id);
      if (tvOrderStatusGood == null) {
        break missingId;
      }

      id = R.id.tv_presale;
      TextView tvPresale = (TextView) rootView.findViewById(id);
      if (tvPresale == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_good;
      TextView tvPriceGood = (TextView) rootView.findViewById(id);
      if (tvPriceGood == null) {
        break missingId;
      }

      id = R.id.tv_seq_good;
      TextView tvSeqGood = (TextView) rootView.findViewById(id);
      if (tvSeqGood == null) {
        break missingId;
      }

      id = R.id.tv_sure_receive;
      TextView tvSureReceive = (TextView) rootView.findViewById(id);
      if (tvSureReceive == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_price;
      TextView tvTlbcPrice = (TextView) rootView.findViewById(id);
      if (tvTlbcPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The root cast to LinearLayout
      // throws ClassCastException if the layout's root is some other ViewGroup.
      return new ItemOrderBinding((LinearLayout) rootView, ivPic, ivPicGood, picUser, rlGoodBottom,
          rlGoodTop, rlNftBottom, rlNftTop, tvChangeAddress, tvDeposit, tvGoodSend, tvMsgGood,
          tvName, tvNameGood, tvOrderStatus, tvOrderStatusGood, tvPresale, tvPrice, tvPriceGood,
          tvSeqGood, tvSureReceive, tvTlbcPrice, tvUserName);
    }
    // Runs only after a break, with id still holding the failed lookup's ID. getResourceName
    // expands it to the package:type/entry form, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
