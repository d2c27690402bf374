/*
 * Binds a LinearLayout-rooted dialog layout holding the same seven child types as the screen-nft
 * binding, plus two text views named for status. Callers inflate with either overload or call bind
 * on an existing root. bind looks up all nine children in declaration order and throws on the
 * first absent one, naming it. Only a fully resolved set reaches the private constructor, whose
 * final fields then never change.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class DialogScreenSeqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llScreenNum;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSeqAll;

  @NonNull
  public final TextView tvSeqNum;

  @NonNull
  public final TextView tvStatusAll;

  @NonNull
  public final TextView tvStatusCanBuy;

  private DialogScreenSeqBinding(@NonNull LinearLayout rootView, @NonNull EditText etEnd,
      @NonNull EditText etStart, @NonNull ImageView ivClose, @NonNull LinearLayout llScreenNum,
      @NonNull TextView tvFinish, @NonNull TextView tvSeqAll, @NonNull TextView tvSeqNum,
      @NonNull TextView tvStatusAll, @NonNull TextView tvStatusCanBuy) {
    this.rootView = rootView;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.ivClose = ivClose;
    this.llScreenNum = llScreenNum;
    this.tvFinish = tvFinish;
    this.tvSeqAll = tvSeqAll;
    this.tvSeqNum = tvSeqNum;
    this.tvStatusAll = tvStatusAll;
    this.tvStatusCanBuy = tvStatusCanBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenSeqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent-made LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenSeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false builds suitable LayoutParams without attaching; the
    // conditional addView does the attach and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_screen_seq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenSeqBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_end;
      EditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_screen_num;
      // The view with id ll_screen_num must be a LinearLayout or subclass; another type throws
      // ClassCastException at this assignment instead of reaching the missing-view path.
      LinearLayout llScreenNum = rootView.findViewById(id);
      if (llScreenNum == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_seq_all;
      TextView tvSeqAll = rootView.findViewById(id);
      if (tvSeqAll == null) {
        break missingId;
      }

      id = R.id.tv_seq_num;
      TextView tvSeqNum = rootView.findViewById(id);
      if (tvSeqNum == null) {
        break missingId;
      }

      // The two status lookups run last, so a layout lacking tv_status_all or tv_status_can_buy
      // fails only after the seven earlier children were found.
      id = R.id.tv_status_all;
      TextView tvStatusAll = rootView.findViewById(id);
      if (tvStatusAll == null) {
        break missingId;
      }

      id = R.id.tv_status_can_buy;
      TextView tvStatusCanBuy = rootView.findViewById(id);
      if (tvStatusCanBuy == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws even though all nine children
      // were resolved.
      return new DialogScreenSeqBinding((LinearLayout) rootView, etEnd, etStart, ivClose,
          llScreenNum, tvFinish, tvSeqAll, tvSeqNum, tvStatusAll, tvStatusCanBuy);
    }
    // id names the single lookup that failed. For example, if tv_status_all is absent,
    // tv_status_can_buy is never checked, and the message names tv_status_all's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
