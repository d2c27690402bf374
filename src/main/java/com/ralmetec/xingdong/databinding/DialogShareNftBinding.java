/*
 * Binds the dialog_share_nft layout, whose root is a RelativeLayout, to typed fields for its
 * images, share targets and text labels. inflate builds the view tree and hands the root to bind.
 * bind looks up each required child by ID in a fixed order, stops at the first one that is absent,
 * and otherwise passes everything to the private constructor. The root serves both as getRoot's
 * result and as the rlShare field, so those two references are the same view.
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

public final class DialogShareNftBinding implements ViewBinding {
  /**
   * Same instance as rlShare; bind casts the root once for each of them.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView from core_base, so the view under iv_author_pic in the layout must be
   * that class or a subclass, or the assignment in bind fails by cast.
   */
  @NonNull
  public final CircleImageView ivAuthorPic;

  @NonNull
  public final ImageView ivIsCreater;

  @NonNull
  public final ImageView ivNftLogo;

  @NonNull
  public final ImageView ivNftPic;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView nftId;

  @NonNull
  public final RelativeLayout rlAuthorPic;

  @NonNull
  public final RelativeLayout rlNft;

  /**
   * Not found by ID: bind assigns the root itself, so hiding or resizing rlShare affects the whole
   * dialog.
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

  @NonNull
  public final TextView tvTag;

  /**
   * Reached only through bind after every lookup has passed its null check; it only stores
   * references.
   */
  private DialogShareNftBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAuthorPic, @NonNull ImageView ivIsCreater,
      @NonNull ImageView ivNftLogo, @NonNull ImageView ivNftPic, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llView, @NonNull TextView nftId, @NonNull RelativeLayout rlAuthorPic,
      @NonNull RelativeLayout rlNft, @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTop,
      @NonNull TextView shareCircle, @NonNull TextView shareQq, @NonNull TextView shareQqzone,
      @NonNull TextView shareWx, @NonNull TextView tvAuthorName, @NonNull TextView tvClose,
      @NonNull TextView tvNftName, @NonNull TextView tvProduceName, @NonNull TextView tvProduceTime,
      @NonNull TextView tvSave, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivAuthorPic = ivAuthorPic;
    this.ivIsCreater = ivIsCreater;
    this.ivNftLogo = ivNftLogo;
    this.ivNftPic = ivNftPic;
    this.ivQrcode = ivQrcode;
    this.llView = llView;
    this.nftId = nftId;
    this.rlAuthorPic = rlAuthorPic;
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
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareNftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps a single path into bind whether or not
    // the view is attached. The returned view is always the layout root, never the parent. When a
    // parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_share_nft, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareNftBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that failed; rlShare
    // has no lookup and never sets id.
    int id;
    // Views are checked in this order and the first null leaves the block. For example, with
    // iv_qrcode absent, ll_view and nft_id are never looked up and the message names iv_qrcode.
    missingId: {
      id = R.id.iv_author_pic;
      CircleImageView ivAuthorPic = rootView.findViewById(R.id.iv_author_pic);
      if (ivAuthorPic == null) {
        break missingId;
      }

      id = R.id.iv_is_creater;
      ImageView ivIsCreater = rootView.findViewById(R.id.iv_is_creater);
      if (ivIsCreater == null) {
        break missingId;
      }

      id = R.id.iv_nft_logo;
      ImageView ivNftLogo = rootView.findViewById(R.id.iv_nft_logo);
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

      id = R.id.nft_id;
      TextView nftId = rootView.findViewById(R.id.nft_id);
      if (nftId == null) {
        break missingId;
      }

      id = R.id.rl_author_pic;
      RelativeLayout rlAuthorPic = rootView.findViewById(R.id.rl_author_pic);
      if (rlAuthorPic == null) {
        break missingId;
      }

      id = R.id.rl_nft;
      RelativeLayout rlNft = rootView.findViewById(R.id.rl_nft);
      if (rlNft == null) {
        break missingId;
      }

      // If any of the nine earlier lookups failed, the missing-view error has already been thrown.
      // Otherwise a root that is not a RelativeLayout throws ClassCastException here rather than
      // the missing-view message.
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

      // tv_tag is the last of 21 lookups. A new required view needs its own step here and an
      // argument in the matching constructor position.
      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and rlShare point at the same instance.
      return new DialogShareNftBinding((RelativeLayout) rootView, ivAuthorPic, ivIsCreater,
          ivNftLogo, ivNftPic, ivQrcode, llView, nftId, rlAuthorPic, rlNft, rlShare, rlTop,
          shareCircle, shareQq, shareQqzone, shareWx, tvAuthorName, tvClose, tvNftName,
          tvProduceName, tvProduceTime, tvSave, tvTag);
    }
    // Reached only through a break; turns the failing numeric ID into its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking a required view fails at once rather than later,
    // when a field would be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
