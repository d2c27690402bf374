/*
 * Confirms a successful exchange by showing a rounded picture and the item's name in a full-window
 * dialog. newInstance stores the picture URL, item id, token id, sequence number and name in the
 * arguments, and initView reads them back by the same keys. The close text only dismisses. The
 * check-now text opens NftDetailActivity for the item with fromType 2 and then dismisses; unlike
 * BoxOpenDialog, it finishes no other activity.
 */
package com.ralmetec.xingdong.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.common.imageloader.QImageLoader;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;

/**
 * 说明: 兑换成功弹框
 */
public class ExchangeSuccessDialog extends BaseDialogFragment {

    /**
     * These keys must match the getString and getInt calls in initView; an int key that is missing
     * reads back as 0.
     */
    public static ExchangeSuccessDialog newInstance(String picUrl,int nftId, String nftTokenId,int nftSeq,String nftName) {
        Bundle args = new Bundle();
        args.putString("picUrl", picUrl);
        args.putString("nftTokenId", nftTokenId);
        args.putString("nftName", nftName);
        args.putInt("nftId", nftId);
        args.putInt("nftSeq", nftSeq);
        ExchangeSuccessDialog dialog = new ExchangeSuccessDialog();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base1);
        // Back press cannot cancel the dialog; onViewCreated separately turns on closing by
        // outside touches.
        setCancelable(false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_exchange_success;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart, after the window exists: both dimensions are MATCH_PARENT,
        // centred.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected void initView(View view) {
        //nftToken			                nftTokenId也一起传过来
        Bundle arguments = getArguments();
        String picUrl = arguments.getString("picUrl");
        String nftTokenId = arguments.getString("nftTokenId");
        String nftName = arguments.getString("nftName");
        int nftId = arguments.getInt("nftId");
        int nftSeq = arguments.getInt("nftSeq");
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView check_now = view.findViewById(R.id.check_now);
        TextView tv_close = view.findViewById(R.id.tv_close);
        // The corners are rounded with radius 16, the same as in BoxOpenDialog.
        QImageLoader.loadRound(getContext(),picUrl,iv_pic,16);
        tv_name.setText(nftName);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // The listener captures the locals read from the arguments, so every tap sends the same
        // id, token id and seq.
        check_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NftDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("id",nftId);
                bundle.putString("nftTokenId",nftTokenId);
                // fromType 2 marks this entry point; the sequence number is sent under the key
                // "seq", not "nftSeq".
                bundle.putInt("fromType",2);
                bundle.putInt("seq",nftSeq);
                intent.putExtras(bundle);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });

    }
}
