/*
 * Binds the dialog_share_nft_box layout, rooted in a RelativeLayout, to typed fields for its
 * pictures, QR code image, share targets and labels. inflate creates the tree and always ends in
 * bind. bind runs 17 ID lookups in a fixed order and builds the object through the private
 * constructor only when none came back null. The root doubles as the rlShare field and as
 * getRoot's result. Several IDs match those in DialogShareNftBinding, but iv_nft_logo is typed
 * CircleImageView here and ImageView there, so each layout must hold the class its binding
 * expects.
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

import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.xingdong.R;

public final class DialogShareNftBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view in rlShare.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAuthor;

  /**
   * Unlike ivNftLogo in DialogShareNftBinding, this field is a CircleImageView, so the iv_nft_logo
   * view in this layout must be that class for the assignment in bind to pass.
   */
  @NonNull
  public final CircleImageView ivNftLogo;

  @NonNull
  public final ImageView ivNftPic;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlNft;

  /**
   * Taken from the root rather than looked up by ID, so it is the whole dialog's container.
   */
  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView shareCircle;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqzone;

  @NonNull
  public final TextView shareWx;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvProduceName;

  @NonNull
  public final TextView tvProduceTime;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so instances come only from bind, whose checks guarantee non-null arguments.
   */
  private DialogShareNftBoxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAuthor,
      @NonNull CircleImageView ivNftLogo, @NonNull ImageView ivNftPic, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llView, @NonNull RelativeLayout rlNft, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlTop, @NonNull TextView shareCircle, @NonNull TextView shareQq,
      @NonNull TextView shareQqzone, @NonNull TextView shareWx, @NonNull TextView tvAuthorName,
      @NonNull TextView tvClose, @NonNull TextView tvNftName, @NonNull TextView tvProduceName,
      @NonNull TextView tvProduceTime, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivNftLogo = ivNftLogo;
    this.ivNftPic = ivNftPic;
    this.ivQrcode = ivQrcode;
    this.llView = llView;
    this.rlNft = rlNft;
    this.rlShare = rlShare;
    this.rlTop = rlTop;
    this.shareCircle = shareCircle;
    this.shareQq = shareQq;
    this.shareQqzone = shareQqzone;
    this.shareWx = shareWx;
    this.tvAuthorName = tvAuthorName;
    this.tvClose = tvClose;
    this.tvNftName = tvNftName;
    this.tvProduceName = tvProduceName;
    this.tvProduceTime = tvProduceTime;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareNftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareNftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than given to the inflater, so the return
    // value is always the layout's own root and can be cast in bind.
    View root = inflater.inflate(R.layout.dialog_share_nft_box, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareNftBoxBinding bind(@NonNull View rootView) {
    // Names the view being looked up; after a break it identifies the first one missing.
    int id;
    // Each step breaks on null, so at most one missing view is reported. For example, if both
    // iv_qrcode and tv_save are absent, only iv_qrcode is named because it is checked first.
    missingId: {
      id = R.id.iv_author;
      ImageView ivAuthor = rootView.findViewById(R.id.iv_author);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_nft_logo;
      CircleImageView ivNftLogo = rootView.findViewById(R.id.iv_nft_logo);
      if (ivNftLogo == null) {
        break missingId;
      }

      id = R.id.iv_nft_pic;
      ImageView ivNftPic = rootView.findViewById(R.id.iv_nft_pic);
      if (ivNftPic == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(R.id.ll_view);
      if (llView == null) {
        break missingId;
      }

      id = R.id.rl_nft;
      RelativeLayout rlNft = rootView.findViewById(R.id.rl_nft);
      if (rlNft == null) {
        break missingId;
      }

      // Reached only after the six earlier lookups succeed. A root that is not a RelativeLayout
      // then throws ClassCastException here, and this step never sets id.
      RelativeLayout rlShare = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.share_circle;
      TextView shareCircle = rootView.findViewById(R.id.share_circle);
      if (shareCircle == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = rootView.findViewById(R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qqzone;
      TextView shareQqzone = rootView.findViewById(R.id.share_qqzone);
      if (shareQqzone == null) {
        break missingId;
      }

      id = R.id.share_wx;
      TextView shareWx = rootView.findViewById(R.id.share_wx);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(R.id.tv_author_name);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_nft_name;
      TextView tvNftName = rootView.findViewById(R.id.tv_nft_name);
      if (tvNftName == null) {
        break missingId;
      }

      id = R.id.tv_produce_name;
      TextView tvProduceName = rootView.findViewById(R.id.tv_produce_name);
      if (tvProduceName == null) {
        break missingId;
      }

      id = R.id.tv_produce_time;
      TextView tvProduceTime = rootView.findViewById(R.id.tv_produce_time);
      if (tvProduceTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all 17 lookups passed; the root is cast again for rootView, the same
      // instance as rlShare.
      return new DialogShareNftBoxBinding((RelativeLayout) rootView, ivAuthor, ivNftLogo, ivNftPic,
          ivQrcode, llView, rlNft, rlShare, rlTop, shareCircle, shareQq, shareQqzone, shareWx,
          tvAuthorName, tvClose, tvNftName, tvProduceName, tvProduceTime, tvSave);
    }
    // Reached only by a break; converts the failing ID to its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
