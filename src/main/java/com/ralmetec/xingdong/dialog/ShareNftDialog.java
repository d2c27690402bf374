/*
 * Shows a full-screen share card for a single NFT, with a QR code, a save-to-gallery button and
 * four social share targets. newInstance packs ten values into the fragment arguments, and
 * initView reads them back under the same keys. initView sets which author and detail rows are
 * shown, fills the texts and images, wires the buttons and asks NftDetailRepository for the string
 * the QR code encodes. Saving and sharing both capture the ll_view layout as a bitmap, so the
 * output reflects whatever the card shows at that moment.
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

import com.blankj.utilcode.util.TimeUtils;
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

public class ShareNftDialog extends BaseDialogFragment {
    /**
     * One repository per dialog instance, used for the createUrl request in initView.
     */
    private NftDetailRepository mRepository = new NftDetailRepository();


    /**
     * Each Bundle key here must match its read in initView. isSale chooses whether the card shows
     * the signed-in user or the passed authorPic and authorName as author. produceTime is a
     * millisecond timestamp that is later formatted for display.
     */
    public static ShareNftDialog newInstance(boolean isSale, String nftPic, String nftName, long produceTime, String authorPic, String authorName, String produceName, String shareUrl, String nftTokenId, int nftId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSale", isSale);
        bundle.putString("nftPic", nftPic);
        bundle.putString("nftName", nftName);
        bundle.putLong("produceTime", produceTime);
        bundle.putString("authorPic", authorPic);
        bundle.putString("authorName", authorName);
        bundle.putString("produceName", produceName);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("nftTokenId", nftTokenId);
        bundle.putInt("nftId", nftId);
        ShareNftDialog fragment = new ShareNftDialog();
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
        // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen.
        lp.width = -1;
        lp.height = -1;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_share_nft;
    }

    @Override
    protected void initView(View itemView) {

        // Reads back the values packed by newInstance; a missing string key yields null, and a
        // missing number yields 0 or false.
        boolean isSale = getArguments().getBoolean("isSale");
        String nftPic = getArguments().getString("nftPic");
        String nftName = getArguments().getString("nftName");
        long produceTime = getArguments().getLong("produceTime");
        String authorPic = getArguments().getString("authorPic");
        String authorName = getArguments().getString("authorName");
        String produceName = getArguments().getString("produceName");
        String shareUrl = getArguments().getString("shareUrl");
        String nftTokenId = getArguments().getString("nftTokenId");
        int nftId = getArguments().getInt("nftId");

        ImageView nftPicView = itemView.findViewById(R.id.iv_nft_pic);
        TextView nftNameView = itemView.findViewById(R.id.tv_nft_name);
        TextView nftIdView = itemView.findViewById(R.id.nft_id);
        TextView produceTimeView = itemView.findViewById(R.id.tv_produce_time);
        TextView tagView = itemView.findViewById(R.id.tv_tag);
        TextView authorNameView = itemView.findViewById(R.id.tv_author_name);
        TextView productNameView = itemView.findViewById(R.id.tv_produce_name);
        TextView closeView = itemView.findViewById(R.id.tv_close);
        TextView saveView = itemView.findViewById(R.id.tv_save);
        TextView shareWxView = itemView.findViewById(R.id.share_wx);
        TextView shareCircleView = itemView.findViewById(R.id.share_circle);
        TextView shareQqView = itemView.findViewById(R.id.share_qq);
        TextView shareQzoneView = itemView.findViewById(R.id.share_qqzone);
        ImageView authorIconView = itemView.findViewById(R.id.iv_author_pic);
        ImageView qrCodeView = itemView.findViewById(R.id.iv_qrcode);
        ImageView authorView = itemView.findViewById(R.id.iv_is_creater);
        ImageView nftLogoView = itemView.findViewById(R.id.iv_nft_logo);
        LinearLayout view = itemView.findViewById(R.id.ll_view);
        RelativeLayout toplayout=itemView.findViewById(R.id.rl_top);
        RelativeLayout shareLayout=itemView.findViewById(R.id.rl_share);

        // Tapping the outer share area closes the dialog.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissAllowingStateLoss();
            }
        });

        // The empty listener makes the top card clickable. Taps on it are consumed here rather
        // than passed to an enclosing clickable view such as the dismissing share layout.
        toplayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // For this one id, the tag, producer name and release time are hidden. INVISIBLE rather
        // than GONE keeps their space, so the rest of the card does not shift.
        if (nftId==285){
            tagView.setVisibility(View.INVISIBLE);
            productNameView.setVisibility(View.INVISIBLE);
            produceTimeView.setVisibility(View.INVISIBLE);
        }

        // All four platform buttons pass the same card layout to share and differ only in the
        // target platform.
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
        // Saves the card as currently drawn, QR code included if it has loaded.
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
        // A non-empty token sets the id text and swaps the top card's background image. In both
        // branches the id view ends up GONE.
        if (nftTokenId.isEmpty()) {
            nftIdView.setVisibility(View.GONE);

        } else {
            nftIdView.setVisibility(View.GONE);
            nftIdView.setText("藏品ID:" + nftTokenId);
            toplayout.setBackgroundResource(R.mipmap.bcg_nft_share);
        }


        // Loads the NFT picture with a corner radius of 25.
        QImageLoader.loadRound(getContext(), nftPic, nftPicView, 25);
        nftNameView.setText(nftName);
        // Formats the millisecond timestamp with TimeUtils' default pattern. A produceTime of 0
        // prints the epoch start in the device time zone.
        produceTimeView.setText("发行时间:  " + TimeUtils.millis2String(produceTime));
        productNameView.setText(produceName);
        // The share URL goes to the repository, and the returned string, not shareUrl itself, is
        // what the QR code encodes.
        mRepository.createUrl(shareUrl, new ResponseObserver<String>() {
            @Override
            public void success(String url) {
                if (!url.isEmpty()) {
                    // Builds a square 320-pixel QR bitmap. An empty result leaves the QR view
                    // blank.
                    Bitmap qrCode = CodeUtils.createQRCode(url, 320);
                    qrCodeView.setImageBitmap(qrCode);
                }
            }

            // On failure the QR view stays empty, and saving or sharing still works, just without
            // a code on the card.
            @Override
            public void error(int code, String msg) {

            }
        });

        // When isSale is true, the author shown is the signed-in user from UserManager, marked
        // with the author badge. The passed authorPic and authorName are ignored in this branch.
        if (isSale) {
            authorNameView.setText(UserManager.Companion.getInstance().getUserInfo().getMember().getNickname());
            QImageLoader.loadAvatar(getContext(), UserManager.Companion.getInstance().getUserInfo().getMember().getAvatar(), authorIconView);
            authorView.setImageResource(R.mipmap.ic_nft_auther);
            // The logo is made visible only here, when the user's avatarType is 1. In every other
            // case it keeps the visibility set in the layout.
            if (UserManager.Companion.getInstance().getUserInfo().getMember().getAvatarType()==1){
                nftLogoView.setVisibility(View.VISIBLE);
            }
        } else {
            // When isSale is false, the passed author picture and name are shown with the creator
            // badge.
            QImageLoader.loadAvatar(getContext(), authorPic, authorIconView);
            authorNameView.setText(authorName);
            authorView.setImageResource(R.mipmap.ic_nft_creater);
        }

    }

    /**
     * Renders the card layout to a bitmap at the moment of the tap and hands it to Umeng's
     * ShareAction for the chosen platform. The same bitmap is used both as the image and as its
     * thumbnail.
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
