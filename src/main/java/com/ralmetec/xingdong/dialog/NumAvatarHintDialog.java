/*
 * Shows a cancelable dialog for choosing a digital avatar, with two layouts depending on whether
 * an image URL was passed in. newInstance stores the URL, onCreate copies it into nftImg, and
 * initView uses it to pick the avatar or placeholder state. Every clickable view routes to
 * onClick, which switches on the view id. Tapping the avatar opens a nested confirmation
 * HintDialog, and only its confirm button forwards the URL. The other actions notify
 * OnHintListener and dismiss straight away.
 */
package com.ralmetec.xingdong.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.common.imageloader.QImageLoader;
import com.ralmetec.core_base.dialog.HintDialog;
import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.xingdong.R;

public class NumAvatarHintDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * These package-private view fields are filled by findViewById in initView and are only valid
     * after it runs.
     */
    FrameLayout num_img_avatar_layout;
    CircleImageView num_img_avatar;
    FrameLayout num_img_avatar_null_layout;
    FrameLayout num_img_camera;
    ImageView dialog_dismiss;

    private OnHintListener onHintListener;
    /**
     * onCreate fills this before any view exists, so initView can rely on it. It is also the value
     * sent to onNumAvatar on confirm.
     */
    private String nftImg;

    public static NumAvatarHintDialog newInstance(String nftImg) {
        Bundle bundle = new Bundle();
        NumAvatarHintDialog dialog = new NumAvatarHintDialog();
        bundle.putString("nftImg", nftImg);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base1);
        setCancelable(true);
        // This assumes the fragment was created through newInstance; without arguments,
        // getArguments() returns null.
        nftImg = getArguments().getString("nftImg");
    }

    @Override
    protected void initView(View view) {
        num_img_avatar_layout = view.findViewById(R.id.num_img_avatar_layout);
        num_img_avatar = view.findViewById(R.id.num_img_avatar);
        num_img_avatar_null_layout = view.findViewById(R.id.num_img_avatar_null_layout);
        num_img_camera = view.findViewById(R.id.num_img_camera);
        dialog_dismiss = view.findViewById(R.id.dialog_dismiss);

        dialog_dismiss.setOnClickListener(this);
        num_img_avatar_layout.setOnClickListener(this);
        num_img_avatar_null_layout.setOnClickListener(this);
        num_img_camera.setOnClickListener(this);

        // TextUtils.isEmpty treats both null and "" as empty, which shows the placeholder
        // background and the empty-state layout. Otherwise the avatar background is used and the
        // image is loaded. The empty-state layout becomes INVISIBLE, so it keeps its space but
        // stops taking clicks.
        if (TextUtils.isEmpty(nftImg)) {
            num_img_avatar_layout.setBackgroundResource(R.mipmap.icon_num_img_bg);
            num_img_avatar_null_layout.setVisibility(View.VISIBLE);
        } else {
            num_img_avatar_layout.setBackgroundResource(R.mipmap.ic_avatar_out);
            num_img_avatar_null_layout.setVisibility(View.INVISIBLE);
            QImageLoader.loadAvatar(getContext(), nftImg, num_img_avatar);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_num_avatar_hint;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the pay dialogs, an outside tap closes this one, and setCancelable(true) in
        // onCreate lets back close it too.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 80% of the screen, so 1080 px gives 864 px.
        lp.width = getScreenWidth() * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * The child fragment manager ties the confirmation dialog to this fragment rather than to the
     * activity.
     */
    private void showHintDialog() {
        HintDialog dialog = HintDialog.newInstance("温馨提示", "是否将头像设置为数字头像？", "取消", "确认保存");
        dialog.show(getChildFragmentManager(), "hintChatDialog");
        dialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {

            }

            @Override
            public void onRightButn() {
                if (onHintListener != null) onHintListener.onNumAvatar(nftImg);
                // The listener is called before dismissing, so it gets the URL while this dialog
                // is still attached.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The avatar tap does not dismiss; that waits for the nested dialog's confirm.
            case R.id.num_img_avatar_layout:
                showHintDialog();
                break;

            case R.id.num_img_avatar_null_layout:
                if (this.onHintListener != null) onHintListener.onSettingNumAvatar();
                dismissAllowingStateLoss();
                break;

            case R.id.num_img_camera:
                if (this.onHintListener != null) onHintListener.onCamera();
                dismissAllowingStateLoss();
                break;

            case R.id.dialog_dismiss:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Only onNumAvatar carries data, which is the nftImg passed to newInstance.
     */
    public interface OnHintListener {
        void onNumAvatar(String imgUrl);

        void onSettingNumAvatar();

        void onCamera();
    }

    public void setOnHintListener(OnHintListener onHintListener) {
        this.onHintListener = onHintListener;
    }
}
