/*
 * Wraps the module_search_hot_item layout, a LinearLayout root with one AppCompatTextView, in
 * typed fields. bind locates that view by id and returns the binding. If label_tv is not in the
 * tree, it throws a NullPointerException naming it.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ModuleSearchHotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView labelTv;

  private ModuleSearchHotItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView labelTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; the addView below attaches and fails on
    // a null parent.
    View root = inflater.inflate(R.layout.module_search_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchHotItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean label_tv was not found, so id still holds it when the
    // message is built.
    missingId: {
      id = R.id.label_tv;
      AppCompatTextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after the lookup succeeds, so a missing label_tv is
      // reported even when the root has the wrong type.
      return new ModuleSearchHotItemBinding((LinearLayout) rootView, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
