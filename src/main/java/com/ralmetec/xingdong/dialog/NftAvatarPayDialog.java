/*
 * Builds a payment-choice dialog for minting a digital avatar, with fixed prices and a text that
 * depends on a type code. newInstance packs the type and both price strings into the fragment
 * arguments, and initView reads them back. initView also wires the three buttons and then picks
 * the description and which pay button to hide. Both pay buttons only report to the listener set
 * through setListener, and only the cancel view dismisses. Back presses and outside taps are both
 * disabled.
 */
package com.ralmetec.xingdong.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.xingdong.R;

public class NftAvatarPayDialog extends BaseDialogFragment {

    private TextView tvDesc;

    /**
     * Stays null until setListener is called; the pay click handlers check for null, so a click
     * with no listener does nothing.
     */
    private OnButtonClickListener listener;
    public interface OnButtonClickListener{
        void onAlipayCLick();
        void onTLbcPAyClick();
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * The keys "type", "rmbPrice" and "tlbcPrice" must match those read in initView. The prices
     * are pasted into the text unchanged, so a null price appears as the word null.
     */
    public static NftAvatarPayDialog newInstance(int type, String rmbPrice, String tlbcPrice) {
        Bundle bundle = new Bundle();
        NftAvatarPayDialog dialog = new NftAvatarPayDialog();
        bundle.putInt("type",type);
        bundle.putString("rmbPrice",rmbPrice);
        bundle.putString("tlbcPrice",tlbcPrice);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        // Together with setCanceledOnTouchOutside(false) in onViewCreated, this leaves the cancel
        // view as the only way to close the dialog.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        // The transparent window background means only what the layout itself draws is visible
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The multiply happens before the integer divide, so a 1080 px wide screen gives 1080*9/10
        // = 972 px.
        lp.width = getScreenWidth()*9/10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void initView(View view) {
        int type = getArguments().getInt("type");
        String tlbcPrice = getArguments().getString("tlbcPrice");
        String rmbPrice = getArguments().getString("rmbPrice");
        tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvAliPay = view.findViewById(R.id.tv_ali_pay);
        TextView tvTlbcPay = view.findViewById(R.id.tv_tlbc_pay);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        tvAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither pay button dismisses the dialog; closing it after a choice is left to
                // the listener.
                if (listener != null) listener.onAlipayCLick();
            }
        });
        tvTlbcPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTLbcPAyClick();
            }
        });
        // Type 1 names both prices and shows both buttons. Type 2 names only the RMB price and
        // removes the TLBC button. Type 3 names only the TLBC price and removes the ali-pay
        // button. Any other value keeps the layout's own text and both buttons. GONE also frees
        // the hidden button's space.
        switch (type){
            case 1:
                tvDesc.setText("数字头像铸造需要支付"+rmbPrice+"元或"+tlbcPrice+"TLBC的铸造费用，一旦确认铸造成功，将不可修改不可撤销，且所支付的铸造费用不可退回。");
                break;
            case 2:
                tvDesc.setText("数字头像铸造需要支付"+rmbPrice+"元的铸造费用，一旦确认铸造成功，将不可修改不可撤销，且所支付的铸造费用不可退回。");
                tvTlbcPay.setVisibility(View.GONE);
                break;
            case 3:
                tvDesc.setText("数字头像铸造需要支付"+tlbcPrice+"TLBC的铸造费用，一旦确认铸造成功，将不可修改不可撤销，且所支付的铸造费用不可退回。");
                tvAliPay.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_avatar_pay;
    }
}
