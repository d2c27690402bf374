/*
 * Gives typed access to the module_search_fragment_history layout: an image view, a FrameLayout
 * and a LabelView under a LinearLayoutCompat root. Both inflate overloads pass the new tree to
 * bind, which finds the three children by id in a fixed order before building the binding. A
 * missing child ends in a NullPointerException naming its id.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.LabelView;
import com.ralmetec.xingdong.R;

public final class ModuleSearchFragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView clearTv;

  @NonNull
  public final FrameLayout historyLayout;

  /**
   * Typed as LabelView, so the view under hot_label_view_history must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException when it casts findViewById's
   * generic result.
   */
  @NonNull
  public final LabelView hotLabelViewHistory;

  private ModuleSearchFragmentHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView clearTv, @NonNull FrameLayout historyLayout,
      @NonNull LabelView hotLabelViewHistory) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.historyLayout = historyLayout;
    this.hotLabelViewHistory = hotLabelViewHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.module_search_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchFragmentHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Checks run clear_tv, history_layout, hot_label_view_history. If only the last two are
    // absent, the message names history_layout.
    missingId: {
      id = R.id.clear_tv;
      AppCompatImageView clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.history_layout;
      FrameLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hot_label_view_history;
      LabelView hotLabelViewHistory = rootView.findViewById(id);
      if (hotLabelViewHistory == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ModuleSearchFragmentHistoryBinding((LinearLayoutCompat) rootView, clearTv,
          historyLayout, hotLabelViewHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
