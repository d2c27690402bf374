/*
 * Shows an invitation card holding a picture and a QR code for the user's share link, and lets the
 * user save it to the album or share it. The card view rl_view is captured as a bitmap at the
 * moment of each save or share, so what it shows then is what gets stored or sent. Sharing goes
 * through ShareAction to WeChat, WeChat Moments, QQ or Qzone. The close text and the share area
 * both just dismiss.
 */
package com.ralmetec.xingdong.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.king.zxing.util.CodeUtils;
import com.ralmetec.core_base.common.QToast;
import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.common.imageloader.QImageLoader;
import com.ralmetec.core_base.utils.ViewUtils;
import com.ralmetec.core_data.Config;
import com.ralmetec.core_data.cache.FileCacheUtils;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 说明: 邀请好友
 */
public class InviteFriendDialog extends BaseDialogFragment {

    /**
     * Only the picture URL is passed in; initView takes the QR content from the cached user info.
     */
    public static InviteFriendDialog newInstance(String imgUrl) {
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        InviteFriendDialog dialog = new InviteFriendDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        ImageView iv_qrcode = view.findViewById(R.id.iv_qrcode);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        TextView share_wx = view.findViewById(R.id.share_wx);
        TextView share_circle = view.findViewById(R.id.share_circle);
        TextView share_qq = view.findViewById(R.id.share_qq);
        TextView share_qqzone = view.findViewById(R.id.share_qqzone);
        LinearLayout rl_share = view.findViewById(R.id.rl_share);
        Bundle arguments = getArguments();
        String imgUrl = arguments.getString("imgUrl");
        // An empty URL shows the bundled invite picture; any other URL is loaded with rounded
        // corners of radius 24.
        if (imgUrl.isEmpty()) {
            iv_pic.setImageResource(R.mipmap.bcg_invite);
        } else {
            QImageLoader.loadRound(getContext(), imgUrl, iv_pic, 24);
        }
        // The QR encodes the member's share URL when it is non-empty, and Config.inviteUrl
        // otherwise; 320 is the size passed to createQRCode.
        Bitmap bitmap = CodeUtils.createQRCode(
                TextUtils.isEmpty(UserManager.Companion.getInstance().getUserInfo().getMember().getShareUrl()) ? Config.inviteUrl :
                        UserManager.Companion.getInstance().getUserInfo().getMember().getShareUrl(), 320);
        RelativeLayout rl_view = view.findViewById(R.id.rl_view);
        iv_qrcode.setImageBitmap(bitmap);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        // Tapping rl_share itself dismisses; the share buttons have their own listeners, which
        // call share without dismissing.
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saveImage returns a string, and a non-empty one counts as success: a toast says
                // the image was saved to the local album and the dialog closes. An empty result
                // leaves the dialog open and shows no message.
                String s = FileCacheUtils.saveImage(getContext(), ViewUtils.getBitmapFromView(rl_view));
                if (!TextUtils.isEmpty(s)){
                    QToast.show("成功保存至本地相册");
                    dismissAllowingStateLoss();
                }
            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(rl_view, SHARE_MEDIA.WEIXIN);
            }
        });

        share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(rl_view, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(rl_view, SHARE_MEDIA.QQ);
            }
        });

        share_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(rl_view, SHARE_MEDIA.QZONE);
            }
        });
    }

    /**
     * The snapshot of the view serves as both the shared image and its thumbnail and is sent as
     * PNG to the platform the caller chose.
     */
    private void share(RelativeLayout ll_view, SHARE_MEDIA share_media) {
        Bitmap bmp = ViewUtils.getBitmapFromView(ll_view);
        UMImage image = new UMImage(getContext(), bmp);//图片来源
        UMImage thumb = new UMImage(getContext(), bmp);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        //QUALITY只压缩Bitmap中的数据
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(getActivity()).setPlatform(share_media)
                .withMedia(image)
                .share();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base1);
        // Back press cannot cancel the dialog, and onViewCreated also turns off outside touches;
        // only the close text, the share area or a successful save dismiss it.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The full-screen size is set in onStart, once the window exists.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_invite;
    }


}
