/*
 * Holds typed references to the dialog_invite layout: a picture, a QR code image, four share text
 * views, close and save text views, a nested RelativeLayout and the LinearLayout root. inflate
 * builds the tree and passes it to bind. bind finds nine children by id and stops at the first
 * missing one with an exception; otherwise it hands them to the private constructor. The root is
 * exposed twice, through getRoot and through rlShare.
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

import com.ralmetec.core_base.view.RatioImageView;
import com.ralmetec.xingdong.R;

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivPic;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * This is not a child view. bind assigns the root itself here, so rlShare and getRoot() return
   * the same LinearLayout, and changes to one, such as visibility, apply to the whole layout.
   */
  @NonNull
  public final LinearLayout rlShare;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView shareCircle;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqzone;

  @NonNull
  public final TextView shareWx;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSave;

  private DialogInviteBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivPic,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout rlShare, @NonNull RelativeLayout rlView,
      @NonNull TextView shareCircle, @NonNull TextView shareQq, @NonNull TextView shareQqzone,
      @NonNull TextView shareWx, @NonNull TextView tvClose, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivQrcode = ivQrcode;
    this.rlShare = rlShare;
    this.rlView = rlView;
    this.shareCircle = shareCircle;
    this.shareQq = shareQq;
    this.shareQqzone = shareQqzone;
    this.shareWx = shareWx;
    this.tvClose = tvClose;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    // A true attachToParent requires a non-null parent; inflation itself used the parent only for
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // Lookups follow field order, so if share_qq and tv_save were both missing, the message names
    // share_qq.
    missingId: {
      id = R.id.iv_pic;
      // findViewById is generic, so this assignment casts to RatioImageView. A view of another
      // type under iv_pic throws ClassCastException rather than breaking to the missing-id
      // message.
      RatioImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so this step cannot break the block. A root that is
      // not a LinearLayout throws ClassCastException here instead.
      LinearLayout rlShare = (LinearLayout) rootView;

      id = R.id.rl_view;
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.share_circle;
      TextView shareCircle = rootView.findViewById(id);
      if (shareCircle == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qqzone;
      TextView shareQqzone = rootView.findViewById(id);
      if (shareQqzone == null) {
        break missingId;
      }

      id = R.id.share_wx;
      TextView shareWx = rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The same root object is passed in twice, once as rootView and once as rlShare.
      return new DialogInviteBinding((LinearLayout) rootView, ivPic, ivQrcode, rlShare, rlView,
          shareCircle, shareQq, shareQqzone, shareWx, tvClose, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
