/*
 * Binds the item_dialog_preview layout, a RelativeLayout root holding one ShapeableImageView and
 * five TextViews. inflate inflates the layout and passes the root to bind, attaching it to parent
 * only when asked. bind looks up iv_pic, tv_chance, tv_create, tv_name, tv_price and tv_tlbc_price
 * in that order and builds the binding only after all six are found. Otherwise the first missing
 * id is named in a NullPointerException.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralmetec.xingdong.R;

public final class ItemDialogPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the material ShapeableImageView, so a view of another class under iv_pic throws
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final TextView tvChance;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTlbcPrice;

  /**
   * Only bind calls this, after all six lookups have succeeded, so every field is non-null.
   */
  private ItemDialogPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivPic, @NonNull TextView tvChance, @NonNull TextView tvCreate,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTlbcPrice) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvChance = tvChance;
    this.tvCreate = tvCreate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTlbcPrice = tvTlbcPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPreviewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // id always holds the id last tried, so breaking out reports exactly that one. If tv_name and
    // tv_price are both missing, tv_name is named.
    missingId: {
      id = R.id.iv_pic;
      ShapeableImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_chance;
      TextView tvChance = rootView.findViewById(id);
      if (tvChance == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all six ids resolved.
      id = R.id.tv_tlbc_price;
      TextView tvTlbcPrice = rootView.findViewById(id);
      if (tvTlbcPrice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException here.
      return new ItemDialogPreviewBinding((RelativeLayout) rootView, ivPic, tvChance, tvCreate,
          tvName, tvPrice, tvTlbcPrice);
    }
    // Resolves the failing id to its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
