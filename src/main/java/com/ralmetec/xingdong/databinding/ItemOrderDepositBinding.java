/*
 * Holds one inflated item_order_deposit layout, exposing its root LinearLayout and nine child
 * views as final fields so callers need no findViewById calls of their own. Both inflate overloads
 * end in bind. bind looks up each child id in a fixed order and then either builds the holder or
 * throws, naming the first id it could not find. The private constructor sets every field once, so
 * an instance always refers to the single view tree it was bound from.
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

public final class ItemOrderDepositBinding implements ViewBinding {
  /**
   * Root of the bound layout and the value getRoot returns; it is private, so callers reach the
   * root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicGood;

  @NonNull
  public final RelativeLayout rlGoodBottom;

  @NonNull
  public final RelativeLayout rlGoodTop;

  @NonNull
  public final TextView tvGoodSend;

  @NonNull
  public final TextView tvNameGood;

  @NonNull
  public final TextView tvOrderStatusGood;

  @NonNull
  public final TextView tvPriceGood;

  @NonNull
  public final TextView tvSeqGood;

  @NonNull
  public final TextView tvSureReceive;

  private ItemOrderDepositBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicGood,
      @NonNull RelativeLayout rlGoodBottom, @NonNull RelativeLayout rlGoodTop,
      @NonNull TextView tvGoodSend, @NonNull TextView tvNameGood,
      @NonNull TextView tvOrderStatusGood, @NonNull TextView tvPriceGood,
      @NonNull TextView tvSeqGood, @NonNull TextView tvSureReceive) {
    this.rootView = rootView;
    this.ivPicGood = ivPicGood;
    this.rlGoodBottom = rlGoodBottom;
    this.rlGoodTop = rlGoodTop;
    this.tvGoodSend = tvGoodSend;
    this.tvNameGood = tvNameGood;
    this.tvOrderStatusGood = tvOrderStatusGood;
    this.tvPriceGood = tvPriceGood;
    this.tvSeqGood = tvSeqGood;
    this.tvSureReceive = tvSureReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params; attaching happens separately below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_order_deposit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDepositBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, past the constructor call, to the throw
    // below; id is assigned before each lookup, so after a break it holds exactly the id that came
    // back null.
    missingId: {
      id = R.id.iv_pic_good;
      ImageView ivPicGood = rootView.findViewById(id);
      if (ivPicGood == null) {
        break missingId;
      }

      id = R.id.rl_good_bottom;
      RelativeLayout rlGoodBottom = rootView.findViewById(id);
      if (rlGoodBottom == null) {
        break missingId;
      }

      id = R.id.rl_good_top;
      RelativeLayout rlGoodTop = rootView.findViewById(id);
      if (rlGoodTop == null) {
        break missingId;
      }

      id = R.id.tv_good_send;
      TextView tvGoodSend = rootView.findViewById(id);
      if (tvGoodSend == null) {
        break missingId;
      }

      id = R.id.tv_name_good;
      TextView tvNameGood = rootView.findViewById(id);
      if (tvNameGood == null) {
        break missingId;
      }

      id = R.id.tv_order_status_good;
      TextView tvOrderStatusGood = rootView.findViewById(id);
      if (tvOrderStatusGood == null) {
        break missingId;
      }

      id = R.id.tv_price_good;
      TextView tvPriceGood = rootView.findViewById(id);
      if (tvPriceGood == null) {
        break missingId;
      }

      id = R.id.tv_seq_good;
      TextView tvSeqGood = rootView.findViewById(id);
      if (tvSeqGood == null) {
        break missingId;
      }

      id = R.id.tv_sure_receive;
      TextView tvSureReceive = rootView.findViewById(id);
      if (tvSureReceive == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups found a view; the cast requires the
      // layout's root to be a LinearLayout, otherwise a ClassCastException is thrown instead.
      return new ItemOrderDepositBinding((LinearLayout) rootView, ivPicGood, rlGoodBottom,
          rlGoodTop, tvGoodSend, tvNameGood, tvOrderStatusGood, tvPriceGood, tvSeqGood,
          tvSureReceive);
    }
    // Converts the failed numeric id into its package:type/entry resource name, so a missing
    // tv_sure_receive yields a message ending in id/tv_sure_receive; because lookups stop at the
    // first null, only one absent view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
