/*
 * Binds the dialog_num_avatar_hint layout: a dismiss image, a title, a circular avatar image and
 * three FrameLayouts under a RelativeLayout root. inflate builds the tree and passes it to bind.
 * bind resolves six ids in field order, so the binding exists only when every one is found.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.xingdong.R;

public final class DialogNumAvatarHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogDismiss;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final CircleImageView numImgAvatar;

  @NonNull
  public final FrameLayout numImgAvatarLayout;

  @NonNull
  public final FrameLayout numImgAvatarNullLayout;

  @NonNull
  public final FrameLayout numImgCamera;

  private DialogNumAvatarHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogDismiss, @NonNull TextView hintTitle,
      @NonNull CircleImageView numImgAvatar, @NonNull FrameLayout numImgAvatarLayout,
      @NonNull FrameLayout numImgAvatarNullLayout, @NonNull FrameLayout numImgCamera) {
    this.rootView = rootView;
    this.dialogDismiss = dialogDismiss;
    this.hintTitle = hintTitle;
    this.numImgAvatar = numImgAvatar;
    this.numImgAvatarLayout = numImgAvatarLayout;
    this.numImgAvatarNullLayout = numImgAvatarNullLayout;
    this.numImgCamera = numImgCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumAvatarHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumAvatarHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent. The inflater is never asked to attach,
    // so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_num_avatar_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumAvatarHintBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // The order is dialog_dismiss, hint_title, num_img_avatar, num_img_avatar_layout,
    // num_img_avatar_null_layout, num_img_camera. The exception names only the first absent id, so
    // supplying it can expose the next missing one.
    missingId: {
      id = R.id.dialog_dismiss;
      ImageView dialogDismiss = rootView.findViewById(id);
      if (dialogDismiss == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = rootView.findViewById(id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.num_img_avatar;
      // The assignment casts to CircleImageView from core_base. A different view type under this
      // id throws ClassCastException instead of reaching the missing-id message.
      CircleImageView numImgAvatar = rootView.findViewById(id);
      if (numImgAvatar == null) {
        break missingId;
      }

      id = R.id.num_img_avatar_layout;
      FrameLayout numImgAvatarLayout = rootView.findViewById(id);
      if (numImgAvatarLayout == null) {
        break missingId;
      }

      id = R.id.num_img_avatar_null_layout;
      FrameLayout numImgAvatarNullLayout = rootView.findViewById(id);
      if (numImgAvatarNullLayout == null) {
        break missingId;
      }

      id = R.id.num_img_camera;
      // num_img_camera is typed as a FrameLayout, so the layout must declare that id on a
      // FrameLayout or a subclass, or this assignment throws ClassCastException.
      FrameLayout numImgCamera = rootView.findViewById(id);
      if (numImgCamera == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout relies on the layout's top element, and no check
      // precedes it.
      return new DialogNumAvatarHintBinding((RelativeLayout) rootView, dialogDismiss, hintTitle,
          numImgAvatar, numImgAvatarLayout, numImgAvatarNullLayout, numImgCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
