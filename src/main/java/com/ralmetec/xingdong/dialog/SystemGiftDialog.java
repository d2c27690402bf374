/*
 * Shows a full-screen notice that the user has received an NFT. The notice either names the sender
 * or shows a top image when no sender is given. newInstance stores six values as fragment
 * arguments, and initView reads them back to fill the picture, name and title. Its "check now"
 * button opens NftDetailActivity with the NFT's id, token id and sequence number, then closes the
 * dialog. The back key is swallowed, so the dialog closes only through its close button, a touch
 * outside, or the detail button.
 */
package com.ralmetec.xingdong.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.common.imageloader.QImageLoader;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;

public class SystemGiftDialog extends BaseDialogFragment {

    /**
     * Each key stored here must match its read in initView. fromName decides the title layout, and
     * a non-empty value is shown as the sender.
     */
    public static SystemGiftDialog newInstance(String picUrl, int nftId, String nftTokenId, int nftSeq, String nftName, String fromName) {
        Bundle bundle = new Bundle();
        bundle.putString("picUrl", picUrl);
        bundle.putString("nftTokenId", nftTokenId);
        bundle.putString("nftName", nftName);
        bundle.putInt("nftId", nftId);
        bundle.putInt("nftSeq", nftSeq);
        bundle.putString("fromName", fromName);
        SystemGiftDialog fragment = new SystemGiftDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Base1);
        // Cancelable in general, but the key listener in onViewCreated still blocks the back key.
        setCancelable(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        // Returning true consumes the event, so the back key, on both press and release, never
        // reaches the dialog's default cancel handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // A colour of 0 is fully transparent, so only the layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        lp.width = -1;
        lp.height = -1;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_system_gift;
    }

    @Override
    protected void initView(View itemView) {
        // A missing string key yields null and a missing int yields 0. An empty string is still a
        // valid fromName and selects the no-sender layout.
        Bundle bundle = getArguments();
        String picUrl = bundle.getString("picUrl");
        String nftTokenId = bundle.getString("nftTokenId");
        String nftName = bundle.getString("nftName");
        int nftId = bundle.getInt("nftId");
        int nftSeq = bundle.getInt("nftSeq");
        String fromName = bundle.getString("fromName");

        ImageView picView = itemView.findViewById(R.id.iv_pic);
        ImageView topView = itemView.findViewById(R.id.iv_top);
        TextView nftNameView = itemView.findViewById(R.id.tv_name);
        TextView nftDetailView = itemView.findViewById(R.id.check_now);
        TextView titleNameView = itemView.findViewById(R.id.tv_title_name);
        TextView closeView = itemView.findViewById(R.id.tv_close);

        QImageLoader.loadRound(getContext(), picUrl, picView, 16);
        nftNameView.setText(nftName);
        // With a sender, the top image is hidden but keeps its space, and the title names the
        // sender in brackets. For example, a sender named Li gives "[Li]送了你一个藏品".
        if (!fromName.isEmpty()) {
            topView.setVisibility(View.INVISIBLE);
            titleNameView.setText("[" + fromName + "]送了你一个藏品");
        } else {
            // Without a sender, the top image is shown and the title is hidden, again keeping its
            // space.
            topView.setVisibility(View.VISIBLE);
            titleNameView.setVisibility(View.INVISIBLE);
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        nftDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the values read in initView on to the detail screen under that screen's
                // own keys: id, nftTokenId, fromType and seq.
                Intent intent = new Intent(getContext(), NftDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", nftId);
                bundle.putString("nftTokenId", nftTokenId);
                bundle.putInt("fromType", 2);
                bundle.putInt("seq", nftSeq);
                intent.putExtras(bundle);
                startActivity(intent);
                // Dismissed after startActivity so the notice does not remain when the user
                // returns from the detail screen.
                dismissAllowingStateLoss();

            }
        });
    }
}
