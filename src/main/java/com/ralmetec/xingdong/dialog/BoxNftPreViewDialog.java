/*
 * Bottom sheet that lists the items in a box. newInstance stores the list as a parcelable array
 * under "list". initView reads the list back and gives it to BoxPreviewAdapter in a vertical
 * LinearLayoutManager. onStart docks the window at the bottom, at full screen width with
 * wrap-content height, and applies the bottom-sheet animation style. A tap outside or on the close
 * icon dismisses the sheet.
 */
package com.ralmetec.xingdong.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralmetec.api.net.moudle.home.entity.NftBoxItem;
import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.activity.detail.BoxPreviewAdapter;
import com.ralmetec.xingdong.databinding.DialogBoxNftPreviewBinding;

import java.util.ArrayList;

/**
 * 说明: 盒内藏品预览，底部弹出的藏品列表
 */
public class BoxNftPreViewDialog extends BaseDialogFragment {

    public static BoxNftPreViewDialog newInstance(ArrayList<NftBoxItem> list) {
        Bundle args = new Bundle();
        // putParcelableArrayList needs Parcelable items. Keeping the list in the arguments lets it
        // survive re-creation of the fragment.
        args.putParcelableArrayList("list", list);
        BoxNftPreViewDialog dialog = new BoxNftPreViewDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        // A ColorDrawable of 0 is fully transparent, like Color.TRANSPARENT in the other dialogs.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_box_nft_preview;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // BottomDialog_Animation supplies the enter and exit animations of the sheet.
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // The sheet is as wide as the screen. Its height wraps the content, so a short list gives
        // a short sheet.
        params.width = getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void initView(View view) {
        DialogBoxNftPreviewBinding binding = DialogBoxNftPreviewBinding.bind(view);
        // initView depends on the arguments that newInstance set. The list read here is the one
        // stored under "list".
        ArrayList<NftBoxItem> list = getArguments().getParcelableArrayList("list");
        binding.rvNft.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvNft.setAdapter(new BoxPreviewAdapter(list));
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
