/*
 * Binds the activity_set_nick_name layout to its root and three children: an EditText, a back
 * ImageView and a TextView. inflate creates the tree and passes the root to bind, which looks up
 * each child by id and throws a NullPointerException naming the first one missing. Unlike a
 * LinearLayout-rooted binding, the root here must be a LinearLayoutCompat.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ActivitySetNickNameBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type, and bind requires the root to be
   * one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  private ActivitySetNickNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etNickName, @NonNull ImageView ivBack, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns this layout's own root; the parent, if any,
    // supplies only layout params.
    View root = inflater.inflate(R.layout.activity_set_nick_name, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNickNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The three lookups run et_nickName, iv_back, tv_save, and the first one absent is the one
    // reported.
    missingId: {
      id = R.id.et_nickName;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayoutCompat or a subclass of it; otherwise this cast
      // throws ClassCastException even though all children were found.
      return new ActivitySetNickNameBinding((LinearLayoutCompat) rootView, etNickName, ivBack,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
