/*
 * Binds an inflated item_order_post layout to a holder that exposes its root LinearLayout and
 * eight child views as final fields. The inflate overloads create the view tree and pass it to
 * bind. bind resolves each id in a set order, stops at the first one that is absent and reports it
 * by resource name. Unlike the deposit and sale holders, this one has no tvSureReceive field and
 * never looks that id up.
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

public final class ItemOrderPostBinding implements ViewBinding {
  /**
   * Root view of the bound layout, exposed only through getRoot.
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

  private ItemOrderPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicGood,
      @NonNull RelativeLayout rlGoodBottom, @NonNull RelativeLayout rlGoodTop,
      @NonNull TextView tvGoodSend, @NonNull TextView tvNameGood,
      @NonNull TextView tvOrderStatusGood, @NonNull TextView tvPriceGood,
      @NonNull TextView tvSeqGood) {
    this.rootView = rootView;
    this.ivPicGood = ivPicGood;
    this.rlGoodBottom = rlGoodBottom;
    this.rlGoodTop = rlGoodTop;
    this.tvGoodSend = tvGoodSend;
    this.tvNameGood = tvNameGood;
    this.tvOrderStatusGood = tvOrderStatusGood;
    this.tvPriceGood = tvPriceGood;
    this.tvSeqGood = tvSeqGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the view gets no layout params from any container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent is used here only to build
    // layout params, and the addView below performs the attach step.
    View root = inflater.inflate(R.layout.item_order_post, parent, false);
    // A true attachToParent with a null parent fails on the addView call, so callers that attach
    // must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, and a null result breaks out of this block; the
    // statement after the block can therefore name the view that was missing.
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

      // All eight views were found when control gets here; the LinearLayout cast fails with a
      // ClassCastException if the layout's root is of another type.
      return new ItemOrderPostBinding((LinearLayout) rootView, ivPicGood, rlGoodBottom, rlGoodTop,
          tvGoodSend, tvNameGood, tvOrderStatusGood, tvPriceGood, tvSeqGood);
    }
    // For example, if tv_seq_good is absent, id still holds R.id.tv_seq_good, and the message ends
    // with its resource name in package:id/tv_seq_good form; any later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
