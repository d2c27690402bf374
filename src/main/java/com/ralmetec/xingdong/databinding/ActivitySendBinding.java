/*
 * Binds the activity_send layout, whose root is a LinearLayout, to seventeen typed child
 * references, among them two LinearLayout step containers and two EditText fields. Either inflate
 * method creates the root and passes it to bind. bind looks up every child by id in a fixed order
 * and stops at the first one that is absent. Only when all seventeen are found does it call the
 * private constructor, so each public field of a built instance is non-null. getRoot returns that
 * root, and the root must be a LinearLayout for the final cast to succeed.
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

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

public final class ActivitySendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bindSms;

  @NonNull
  public final TextView bindSmsSend;

  /**
   * Held as a TextView, unlike bindSms and etToId, so the layout may place any TextView subclass
   * under et_phone, but callers see only TextView methods through this field.
   */
  @NonNull
  public final TextView etPhone;

  @NonNull
  public final EditText etToId;

  @NonNull
  public final RoundImageView ivAuthorPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final RelativeLayout rlSendIdItem;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSendId;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as a plain View, so a widget of any class with id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ActivitySendBinding(@NonNull LinearLayout rootView, @NonNull EditText bindSms,
      @NonNull TextView bindSmsSend, @NonNull TextView etPhone, @NonNull EditText etToId,
      @NonNull RoundImageView ivAuthorPic, @NonNull ImageView ivBack, @NonNull RoundImageView ivPic,
      @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep2,
      @NonNull RelativeLayout rlSendIdItem, @NonNull TextView tvAuthorName, @NonNull TextView tvName,
      @NonNull TextView tvNext, @NonNull TextView tvNum, @NonNull TextView tvSendId,
      @NonNull TextView tvSure, @NonNull View vLine) {
    this.rootView = rootView;
    this.bindSms = bindSms;
    this.bindSmsSend = bindSmsSend;
    this.etPhone = etPhone;
    this.etToId = etToId;
    this.ivAuthorPic = ivAuthorPic;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.rlSendIdItem = rlSendIdItem;
    this.tvAuthorName = tvAuthorName;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvSendId = tvSendId;
    this.tvSure = tvSure;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the returned root is standalone
    // until a caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root instead of
    // the parent; that root is what bind has to receive.
    View root = inflater.inflate(R.layout.activity_send, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value the layout root; a null parent with
      // attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run from bind_sms through v_line, and the first absent id ends the block, so later
    // ids are never looked up: a layout lacking both et_to_id and tv_sure reports only et_to_id.
    missingId: {
      id = R.id.bind_sms;
      EditText bindSms = rootView.findViewById(id);
      if (bindSms == null) {
        break missingId;
      }

      id = R.id.bind_sms_send;
      TextView bindSmsSend = rootView.findViewById(id);
      if (bindSmsSend == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // The generic findViewById casts at this assignment, so a non-TextView found under et_phone
      // throws ClassCastException here instead of taking the missing-view path.
      TextView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_to_id;
      EditText etToId = rootView.findViewById(id);
      if (etToId == null) {
        break missingId;
      }

      id = R.id.iv_author_pic;
      RoundImageView ivAuthorPic = rootView.findViewById(id);
      if (ivAuthorPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_step1;
      LinearLayout llStep1 = rootView.findViewById(id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      LinearLayout llStep2 = rootView.findViewById(id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.rl_send_id_item;
      RelativeLayout rlSendIdItem = rootView.findViewById(id);
      if (rlSendIdItem == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_send_id;
      TextView tvSendId = rootView.findViewById(id);
      if (tvSendId == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // All seventeen lookups have passed at this point; the cast of the root is the only check
      // left that can still fail.
      return new ActivitySendBinding((LinearLayout) rootView, bindSms, bindSmsSend, etPhone, etToId,
          ivAuthorPic, ivBack, ivPic, llStep1, llStep2, rlSendIdItem, tvAuthorName, tvName, tvNext,
          tvNum, tvSendId, tvSure, vLine);
    }
    // The message carries the resource name rather than the integer, so it identifies which of the
    // seventeen ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
