/*
 * Holds typed references to the views of R.layout.activity_save_express, under a LinearLayout
 * root, either by inflating that layout or by binding an existing tree. bind looks up six required
 * ids in turn, and the private constructor runs only when all are found, so a returned binding has
 * no null fields.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ActivitySaveExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etExpressCompany and etExpressNo are EditText fields, so the elements under et_express_company
   * and et_express_no must be EditText or a subclass; a plain TextView there fails the cast in
   * bind.
   */
  @NonNull
  public final EditText etExpressCompany;

  @NonNull
  public final EditText etExpressNo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvExpressAddress;

  @NonNull
  public final TextView tvSurePost;

  private ActivitySaveExpressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExpressCompany, @NonNull EditText etExpressNo, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvExpressAddress,
      @NonNull TextView tvSurePost) {
    this.rootView = rootView;
    this.etExpressCompany = etExpressCompany;
    this.etExpressNo = etExpressNo;
    this.ivBack = ivBack;
    this.rlTop = rlTop;
    this.tvExpressAddress = tvExpressAddress;
    this.tvSurePost = tvSurePost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only builds LayoutParams from parent; attaching is done by addView below, so
    // bind always receives the layout's own root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_save_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveExpressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The six lookups run in field order. For example, if only tv_sure_post is missing, five
    // succeed and id equals R.id.tv_sure_post when the block is left.
    missingId: {
      id = R.id.et_express_company;
      EditText etExpressCompany = rootView.findViewById(id);
      if (etExpressCompany == null) {
        break missingId;
      }

      id = R.id.et_express_no;
      EditText etExpressNo = rootView.findViewById(id);
      if (etExpressNo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_express_address;
      TextView tvExpressAddress = rootView.findViewById(id);
      if (tvExpressAddress == null) {
        break missingId;
      }

      id = R.id.tv_sure_post;
      TextView tvSurePost = rootView.findViewById(id);
      if (tvSurePost == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass; any other root class throws
      // a ClassCastException here.
      return new ActivitySaveExpressBinding((LinearLayout) rootView, etExpressCompany, etExpressNo,
          ivBack, rlTop, tvExpressAddress, tvSurePost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
