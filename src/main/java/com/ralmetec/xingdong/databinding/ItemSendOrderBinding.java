/*
 * Holds one inflated item_send_order layout, exposing its LinearLayout root, a RoundImageView from
 * the core_base module and six TextViews as final fields. The inflate overloads build the tree and
 * pass it to bind. bind resolves the seven child ids in order and either returns a holder or
 * throws, naming the first one that was absent.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

public final class ItemSendOrderBinding implements ViewBinding {
  /**
   * Root of the bound layout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSendPeople;

  @NonNull
  public final TextView tvSendTag;

  private ItemSendOrderBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivPic,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPayTime,
      @NonNull TextView tvPrice, @NonNull TextView tvSendPeople, @NonNull TextView tvSendTag) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPayTime = tvPayTime;
    this.tvPrice = tvPrice;
    this.tvSendPeople = tvSendPeople;
    this.tvSendTag = tvSendTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only provides layout params, and the branch
    // below performs the addView when attachToParent is true, which also requires that parent is
    // not null.
    View root = inflater.inflate(R.layout.item_send_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id, and a null result breaks out of this block; that lets the
    // code after the block report the exact view that was missing.
    missingId: {
      id = R.id.iv_pic;
      RoundImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_send_people;
      TextView tvSendPeople = rootView.findViewById(id);
      if (tvSendPeople == null) {
        break missingId;
      }

      id = R.id.tv_send_tag;
      TextView tvSendTag = rootView.findViewById(id);
      if (tvSendTag == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the layout's root to be a LinearLayout,
      // otherwise a ClassCastException is thrown.
      return new ItemSendOrderBinding((LinearLayout) rootView, ivPic, tvName, tvNum, tvPayTime,
          tvPrice, tvSendPeople, tvSendTag);
    }
    // For example, if tv_pay_time is missing, id holds R.id.tv_pay_time and the message ends in
    // its package:id/tv_pay_time name; the lookups for tv_price and later ids never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
