/*
 * Binds a RelativeLayout-rooted dialog layout holding a button, an agreement check box, a
 * RoundImageView, several text views, and a field tvOut. inflate feeds the inflated root to bind.
 * bind checks each child by id in declaration order, except tvOut, which it takes from the root
 * itself. The first missing child stops binding with a NullPointerException naming its resource,
 * so every public field is non-null in any instance.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

public final class DialogScanCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final RoundImageView ivGood;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout tvOut;

  @NonNull
  public final TextView tvSendNft;

  @NonNull
  public final TextView tvSeq;

  private DialogScanCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExchange,
      @NonNull CheckBox cbAgree, @NonNull RoundImageView ivGood, @NonNull TextView tvAgreement,
      @NonNull TextView tvName, @NonNull RelativeLayout tvOut, @NonNull TextView tvSendNft,
      @NonNull TextView tvSeq) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.cbAgree = cbAgree;
    this.ivGood = ivGood;
    this.tvAgreement = tvAgreement;
    this.tvName = tvName;
    this.tvOut = tvOut;
    this.tvSendNft = tvSendNft;
    this.tvSeq = tvSeq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached and its layout_ attributes get no
    // parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false only so the LayoutParams fit it; the attach is done by
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_exchange;
      Button btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_good;
      RoundImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tvOut is the root view itself, not a child found by id, so it needs no null check, and
      // getRoot() and tvOut return the same object. A root that is not a RelativeLayout throws
      // ClassCastException here, before tv_send_nft is looked up.
      RelativeLayout tvOut = (RelativeLayout) rootView;

      id = R.id.tv_send_nft;
      TextView tvSendNft = rootView.findViewById(id);
      if (tvSendNft == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and both casts yield the same
      // reference held in tvOut.
      return new DialogScanCodeBinding((RelativeLayout) rootView, btnExchange, cbAgree, ivGood,
          tvAgreement, tvName, tvOut, tvSendNft, tvSeq);
    }
    // id holds the lookup that failed. For example, if tv_name is absent, the lookups for
    // tv_send_nft and tv_seq never run, and the message names tv_name's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
