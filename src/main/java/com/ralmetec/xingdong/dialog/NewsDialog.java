/*
 * Shows a message picture in a dialog 90% of the screen wide; tapping the picture follows its
 * link, and the close icon only dismisses. linkType picks the target: 1 opens WebViewActivity with
 * webUrl, 2 opens NftDetailActivity for nftId with fromType 1, and any other value just dismisses.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.core_base.common.imageloader.QImageLoader;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.WebViewActivity;
import com.ralmetec.xingdong.activity.detail.NftDetailActivity;

/**
 * 说明: 消息弹窗
 */
public class NewsDialog extends BaseDialogFragment {

    /**
     * nftId is used only when linkType is 2, and webUrl only when linkType is 1.
     */
    public static NewsDialog newInstance(String picUrl,String webUrl,int linkType,int nftId) {
        Bundle args = new Bundle();
        args.putString("picUrl", picUrl);
        args.putString("webUrl", webUrl);
        args.putInt("linkType", linkType);
        args.putInt("nftId", nftId);
        NewsDialog dialog = new NewsDialog();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Base);
        // Back press does not cancel the dialog; onViewCreated allows closing it by touching
        // outside.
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
        return R.layout.dialog_news;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Nine tenths of getScreenWidth(), in integer math: 1080 gives 972. The height wraps the
        // picture.
        params.width = getScreenWidth()*9/10;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Filled from the arguments in initView and read by the picture's click listener.
     */
    private int linkType;
    private int nftId;

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        String picUrl = arguments.getString("picUrl");
        String webUrl = arguments.getString("webUrl");
        linkType  = arguments.getInt("linkType");
        nftId = arguments.getInt("nftId");
        ImageView iv_news = view.findViewById(R.id.iv_news);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // Loaded with plain load, without the rounded corners the other dialogs use.
        QImageLoader.load(getContext(),picUrl,iv_news);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        iv_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linkType 1 passes the URL under the key "url".
                if (linkType == 1){
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("url",webUrl);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if (linkType == 2){
                    // linkType 2 sends only id and fromType, with no token id or seq, unlike the
                    // other dialogs that open this activity.
                    Intent intent = new Intent(getContext(), NftDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putInt("id",nftId);
                    bundle.putInt("fromType",1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Runs for every linkType, after any activity has been started.
                dismissAllowingStateLoss();
            }
        });

    }


}
