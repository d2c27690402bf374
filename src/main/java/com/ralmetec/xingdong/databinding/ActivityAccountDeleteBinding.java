/*
 * Binds the activity_account_delete layout and exposes six of its child views as fields, with the
 * root typed as LinearLayoutCompat. Both inflate overloads inflate without attaching, add the root
 * to the parent themselves when asked, and then call bind. bind looks up each required view by ID
 * in turn and throws a NullPointerException naming the first one that is missing. Because of this,
 * a layout change that drops or renames one of these IDs fails as soon as the screen is bound.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ActivityAccountDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final LinearLayout argeementLayout;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvProfit;

  private ActivityAccountDeleteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView agreementText, @NonNull LinearLayout argeementLayout,
      @NonNull Button btnDelete, @NonNull CheckBox checkBox, @NonNull ImageView ivBack,
      @NonNull TextView tvProfit) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.argeementLayout = argeementLayout;
    this.btnDelete = btnDelete;
    this.checkBox = checkBox;
    this.ivBack = ivBack;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, so attaching must stay false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_delete, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by inflate; a true flag with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's ID, which the throw below reports. Only a layout with all six views reaches the
    // return.
    missingId: {
      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.argeement_layout;
      LinearLayout argeementLayout = rootView.findViewById(id);
      if (argeementLayout == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivityAccountDeleteBinding((LinearLayoutCompat) rootView, agreementText,
          argeementLayout, btnDelete, checkBox, ivBack, tvProfit);
    }
    // Gives the full resource name, e.g. "com.ralmetec.xingdong:id/btn_delete", for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
