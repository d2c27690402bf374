/*
 * Shows a full-screen share card for an NFT box, with a QR code, a save-to-gallery button and four
 * social share targets. newInstance packs five values into the fragment arguments, and initView
 * reads them back under the same keys, fills the card, wires the buttons and asks
 * NftDetailRepository for the string that becomes the QR code. Saving and every share button
 * capture the same ll_view layout as a bitmap. What is saved or shared is the card as currently
 * drawn, so the QR code is included only once the repository call has succeeded.
 */
package com.ralmetec.xingdong.dialog;

import android.graphics.Bitmap;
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

import com.king.zxing.util.CodeUtils;
import com.ralmetec.api.net.ResponseObserver;
import com.ralmetec.api.net.moudle.detail.NftDetailRepository;
import com.ralmetec.core_base.common.QToast;
import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.common.imageloader.QImageLoader;
import com.ralmetec.core_base.utils.ViewUtils;
import com.ralmetec.core_data.cache.FileCacheUtils;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareNftBoxDialog extends BaseDialogFragment {
    /**
     * One repository per dialog instance, used for the createUrl request in initView.
     */
    private NftDetailRepository mRepository = new NftDetailRepository();


    /**
     * The values go into the argument Bundle rather than fields so they are still there if the
     * fragment is recreated. Each key here must match the getString or getInt call in initView. A
     * type of 1 selects the producer-name layout; any other value shows the signed-in user as
     * author.
     */
    public static ShareNftBoxDialog newInstance(String nftPic, String nftName, String shareUrl, int nftId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("nftPic", nftPic);
        bundle.putString("nftName", nftName);
        bundle.putString("shareUrl", shareUrl);
        bundle.putInt("nftId", nftId);
        bundle.putInt("type", type);
        ShareNftBoxDialog fragment = new ShareNftBoxDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame or title, so the inflated layout is the only thing drawn in the window.
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Base1);
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        // A colour of 0 is fully transparent, so the window paints no background of its own behind
        // the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen and
        // the area around the card belongs to the dialog.
        lp.width = -1;
        lp.height = -1;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_share_nft_box;
    }

    @Override
    protected void initView(View itemView) {

        // Reads back the values packed by newInstance; a missing key yields null for strings and 0
        // for ints.
        String nftPic = getArguments().getString("nftPic");
        String nftName = getArguments().getString("nftName");
        String shareUrl = getArguments().getString("shareUrl");
        int nftId = getArguments().getInt("nftId");
        int type = getArguments().getInt("type");

        ImageView nftPicView = itemView.findViewById(R.id.iv_nft_pic);
        TextView nftNameView = itemView.findViewById(R.id.tv_nft_name);
        TextView produceTimeView = itemView.findViewById(R.id.tv_produce_time);
        TextView produceNameView = itemView.findViewById(R.id.tv_produce_name);
        TextView closeView = itemView.findViewById(R.id.tv_close);
        TextView saveView = itemView.findViewById(R.id.tv_save);
        TextView shareWxView = itemView.findViewById(R.id.share_wx);
        TextView shareCircleView = itemView.findViewById(R.id.share_circle);
        TextView shareQqView = itemView.findViewById(R.id.share_qq);
        TextView shareQzoneView = itemView.findViewById(R.id.share_qqzone);
        TextView authorNameView = itemView.findViewById(R.id.tv_author_name);
        ImageView authorIconView = itemView.findViewById(R.id.iv_author);
        ImageView nftLogoView = itemView.findViewById(R.id.iv_nft_logo);
        ImageView qrCodeView = itemView.findViewById(R.id.iv_qrcode);
        LinearLayout view = itemView.findViewById(R.id.ll_view);
        RelativeLayout nftLayout=itemView.findViewById(R.id.rl_top);
        RelativeLayout shareLayout=itemView.findViewById(R.id.rl_share);



        // Only type 1 shows the producer-name view. Every other value hides it and shows an author
        // name and avatar instead.
        if (type==1){
            produceNameView.setVisibility(View.VISIBLE);
            authorNameView.setVisibility(View.GONE);
            authorIconView.setVisibility(View.GONE);
        }else {
            produceNameView.setVisibility(View.GONE);
            authorNameView.setVisibility(View.VISIBLE);
            authorIconView.setVisibility(View.VISIBLE);
            // The author name and avatar come from the signed-in user held by UserManager, not
            // from the arguments.
            authorNameView.setText(UserManager.Companion.getInstance().getUserInfo().getMember().getNickname());
            QImageLoader.load(getContext(),UserManager.Companion.getInstance().getUserInfo().getMember().getAvatar(),authorIconView);
        }
        // Tapping the outer share area closes the dialog.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissAllowingStateLoss();
            }
        });

        // The empty listener still makes the top card clickable. Taps on it are consumed here, so
        // they don't reach an enclosing clickable view such as the dismissing share layout.
        nftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each platform button passes the same card layout to share; only the target platform
        // differs between the four listeners.
        shareWxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(view, SHARE_MEDIA.WEIXIN);
            }
        });
        shareCircleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(view, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        shareQqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(view, SHARE_MEDIA.QQ);
            }
        });
        shareQzoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(view, SHARE_MEDIA.QZONE);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If saveImage fails it returns "", and the dialog stays open with no message.
                if (!TextUtils.isEmpty(FileCacheUtils.saveImage(getContext(), ViewUtils.getBitmapFromView(view)))) {
                    QToast.show("成功保存至本地相册");
                    dismissAllowingStateLoss();
                }
            }
        });

        // Loads the NFT picture with a corner radius of 25.
        QImageLoader.loadRound(getContext(), nftPic, nftPicView, 25);
        nftNameView.setText(nftName);

        // The share URL goes to the repository, and the returned string, not shareUrl itself, is
        // what the QR code encodes.
        mRepository.createUrl(shareUrl, new ResponseObserver<String>() {
            @Override
            public void success(String url) {
                if (!url.isEmpty()) {
                    // 320 is the side length of the square QR bitmap in pixels; an empty result
                    // leaves the QR view unchanged.
                    Bitmap qrCode = CodeUtils.createQRCode(url, 320);
                    qrCodeView.setImageBitmap(qrCode);
                }
            }

            // On failure the QR view stays empty, and saving or sharing still captures the card
            // without a code.
            @Override
            public void error(int code, String msg) {

            }
        });

    }

    /**
     * Renders the card layout to a bitmap at the moment of the tap and hands it to Umeng's
     * ShareAction for the chosen platform. The same bitmap is wrapped twice, once as the image and
     * once as its thumbnail.
     */
    private void share(LinearLayout view, SHARE_MEDIA media) {
        Bitmap bitmap = ViewUtils.getBitmapFromView(view);
        UMImage image = new UMImage(getContext(), bitmap);
        UMImage thumb = new UMImage(getContext(), bitmap);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片
        new ShareAction(getActivity()).setPlatform(media).withMedia(image).share();

    }
}
