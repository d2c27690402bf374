/*
 * Shows a full-screen redeem dialog for one scanned item. newInstance packs the item details into
 * the arguments, and initView reads them back to fill the name, sequence, picture and agreement
 * link. The exchange button sends the scan code through SettingRepository.getGood. On success the
 * dialog closes, shows a toast and opens WebViewActivity on a detail page built from the returned
 * id; on error it only shows the message. Back, an outside tap or the tv_out layout close it, and
 * a listener set with setOnDismissListener hears each dismissal.
 */
package com.ralmetec.xingdong.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.ralmetec.api.net.ResponseObserver;
import com.ralmetec.api.net.moudle.my.SettingRepository;
import com.ralmetec.core_base.common.QToast;
import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.common.imageloader.QImageLoader;
import com.ralmetec.core_data.Config;
import com.ralmetec.core_data.cache.UserManager;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;

/**
 * 描述：扫码兑换弹框
 */
public class ScanCodeDialog extends BaseDialogFragment {
    /**
     * Kept as a field because the exchange handler reads its checked state at click time.
     */
    private CheckBox cb_agree;
    /**
     * Despite its name, this holds a dismiss listener. It may be null, in which case dismissal is
     * not forwarded.
     */
    private DialogInterface.OnDismissListener mOnClickListener;
    private SettingRepository repository = new SettingRepository();

    /**
     * The values go into the fragment's arguments, so initView can read them back later without
     * any fields being set.
     */
    public static ScanCodeDialog newInstance(String picUrl, int nftId, int nftTokenId, String nftSeq, String nftName, boolean isNft, String scanCode) {
        Bundle bundle = new Bundle();
        bundle.putString("picUrl", picUrl);
        bundle.putInt("nftTokenId", nftTokenId);
        bundle.putString("nftName", nftName);
        bundle.putInt("nftId", nftId);
        bundle.putString("nftSeq", nftSeq);
        bundle.putString("scanCode", scanCode);
        bundle.putBoolean("isNft", isNft);
        ScanCodeDialog fragment = new ScanCodeDialog();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_scan_code;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base1);
        // Unlike the policy dialog, this one closes on back and on a touch outside.
        setCancelable(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the fragment finishes its own dismissal before the host's listener
        // is told.
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // MATCH_PARENT on both axes makes the window cover the whole screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected void initView(View view) {

        // Expects the Bundle from newInstance; a fragment created without arguments has none to
        // read here.
        Bundle bundle = getArguments();
        String picUrl = bundle.getString("picUrl");
        int nftTokenId = bundle.getInt("nftTokenId");
        String nftName = bundle.getString("nftName");
        int nftId = bundle.getInt("nftId");
        String nftSeq = bundle.getString("nftSeq");
        String scanCode = bundle.getString("scanCode");
        boolean isNft = bundle.getBoolean("isNft");
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvAgreement = view.findViewById(R.id.tv_agreement);
        cb_agree = view.findViewById(R.id.cb_agree);
        TextView tvSendNft = view.findViewById(R.id.tv_send_nft);
        TextView tvSeq = view.findViewById(R.id.tv_seq);
        Button btn_exchange = view.findViewById(R.id.btn_exchange);
        ImageView ivGood = view.findViewById(R.id.iv_good);
        RelativeLayout layout = view.findViewById(R.id.tv_out);
        tvName.setText(nftName);
        // tv_send_nft is shown only when isNft is true.
        if (isNft) {
            tvSendNft.setVisibility(View.VISIBLE);
        } else {
            tvSendNft.setVisibility(View.GONE);
        }
        tvSeq.setText(nftSeq);
        QImageLoader.load(getContext(), picUrl, ivGood);
        // Turns the bracketed agreement title inside tvAgreement into an underlined link. The text
        // must appear verbatim in that TextView for LinkBuilder to find a match.
        Link link = new Link("《兑换及运营协议》")
                .setUnderlined(true)
                .setTextColor(Color.parseColor("#3772FF"))
                .setHighlightAlpha(.8f)  //透明度
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        // The empty Bundle is passed as activity options, and the page opens
                        // Config.ScanProfit in full screen.
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", Config.ScanProfit);
                        intent.putExtra("fullScreen", true);
                        startActivity(intent, bundle);
                    }
                });
        LinkBuilder.on(tvAgreement)
                .addLink(link)
                .build();
        // The checkbox only swaps the button background between bcg_blue_btn_24 and
        // bcg_blue_btn_24_a_50. The button stays clickable either way; the click handler does the
        // actual check.
        cb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btn_exchange.setBackgroundResource(R.drawable.bcg_blue_btn_24);
                } else {
                    btn_exchange.setBackgroundResource(R.drawable.bcg_blue_btn_24_a_50);
                }
            }
        });

        btn_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the box is checked, no request is sent; a toast asks the user to read and
                // accept the agreement first.
                if (!cb_agree.isChecked()) {
                    QToast.show("请先阅读并同意《兑换及运营协议》");
                    return;
                }
                // Only the scan code from the arguments goes into the request.
                repository.getGood(scanCode, new ResponseObserver<String>() {
                    @Override
                    public void success(String data) {
                        // Uses the state-loss variant because the response can arrive after the
                        // host has saved its state.
                        dismissAllowingStateLoss();
                        QToast.show("领取成功");
                        Bundle bundle = new Bundle();

                        // The button's context still reaches the activity when the dialog was
                        // closed while the request ran.
                        Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                        // Builds the detail URL from the returned data, the user's token and the
                        // real-name flag. For example, returned data 42 gives afterDetail +
                        // "?id=42&token=" + token + "&isVerified=" + flag.
                        intent.putExtra("url", Config.afterDetail + "?id=" + data + "&token=" + UserManager.Companion.getInstance().getToken() + "&isVerified=" + UserManager.Companion.getInstance().isRealName());
                        intent.putExtra("fullScreen", true);
                        v.getContext().startActivity(intent, bundle);

                    }

                    @Override
                    public void error(int code, String msg) {
                        // The server's message is shown as is, and the dialog stays open so the
                        // user can try again.
                        QToast.show(msg);
                    }
                });
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping tv_out closes the dialog without sending anything.
                dismissAllowingStateLoss();
            }
        });
    }

}
