/*
 * Shows the result of opening a box: a rounded picture and the item's name, in a window that fills
 * the screen over a transparent background. newInstance packs the item data into the arguments,
 * and initView reads it back using the same keys. Tapping either the close icon or the picture
 * does three things in order: it finishes any open BoxDetailActivity, opens NftDetailActivity for
 * the item with fromType 3, and dismisses the dialog.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.common.imageloader.QImageLoader;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;

/**
 * 说明: 开盒成功
 */
public class BoxOpenDialog extends BaseDialogFragment {

    /**
     * Each value goes under its own key, and initView must read it with exactly that key; a key
     * that is never written reads back as null for strings and 0 for ints.
     */
    public static BoxOpenDialog newInstance(String picUrl,int nftId, String nftTokenId,int nftSeq,String nftName) {
        Bundle args = new Bundle();
        args.putString("picUrl", picUrl);
        args.putString("nftTokenId", nftTokenId);
        args.putString("nftName", nftName);
        args.putInt("nftId", nftId);
        args.putInt("nftSeq", nftSeq);
        BoxOpenDialog dialog = new BoxOpenDialog();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog title bar, so only the layout is drawn, themed by
        // Dialog_Base1.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base1);
        // Back press cannot cancel the dialog; onViewCreated separately asks the dialog to close
        // on touches outside its content.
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
        return R.layout.dialog_open_box;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart, once the dialog window exists, so the sizes take effect;
        // MATCH_PARENT on both sides makes the window cover the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        String picUrl = arguments.getString("picUrl");
        String nftTokenId = arguments.getString("nftTokenId");
        String nftName = arguments.getString("nftName");
        int nftId = arguments.getInt("nftId");
        int nftSeq = arguments.getInt("nftSeq");
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        TextView tv_name = view.findViewById(R.id.tv_name);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        QImageLoader.loadRound(getContext(),picUrl,iv_pic,16);
        tv_name.setText(nftName);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BoxDetailActivity is finished before the detail screen starts, so it is no
                // longer in the back stack beneath that screen.
                ActivityUtils.finishActivity(BoxDetailActivity.class);
                Intent intent = new Intent(getContext(), NftDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("id",nftId);
                bundle.putString("nftTokenId",nftTokenId);
                // fromType 3 marks this entry point; ExchangeSuccessDialog passes 2 and NewsDialog
                // passes 1 to the same activity.
                bundle.putInt("fromType",3);
                bundle.putInt("seq",nftSeq);
                intent.putExtras(bundle);
                startActivity(intent);
                // The dialog is dismissed after startActivity, and with state loss allowed the
                // dismissal does not fail if the host has already saved its state.
                dismissAllowingStateLoss();
            }
        });

        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture does the same as the close icon, so the dialog offers no way to
                // close without going to the item detail.
                ActivityUtils.finishActivity(BoxDetailActivity.class);
                Intent intent = new Intent(getContext(), NftDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("id",nftId);
                bundle.putString("nftTokenId",nftTokenId);
                bundle.putInt("fromType",3);
                bundle.putInt("seq",nftSeq);
                intent.putExtras(bundle);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });

    }
}
