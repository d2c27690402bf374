/*
 * Confirms a tlbc payment. It shows the price and the balance that newInstance stored in the
 * arguments, centered at 90% of the screen width. Back presses and outside taps cannot close it.
 * Cancel only closes the dialog, and Pay is forwarded to the listener set through setOnPayClick.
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

/**
 * 说明: TLBC支付确认，显示价格和余额。Pay dismisses the dialog, then tells the listener.
 */
public class TlbcPayDialog extends BaseDialogFragment {

    /**
     * The listener is held in a field, not in the arguments, so a re-created dialog has none until
     * setOnPayClick is called again.
     */
    private OnPayClickListener listener;

    public interface OnPayClickListener {
        void onPayClick();
    }

    public void setOnPayClick(OnPayClickListener listener) {
        this.listener = listener;
    }

    /**
     * The price is stored as a float and the balance as a string. Both are shown as given: nothing
     * here parses the balance or compares it with the price.
     */
    public static TlbcPayDialog newInstance(float price, String balance) {
        Bundle bundle = new Bundle();
        bundle.putFloat("price", price);
        bundle.putString("balance", balance);
        TlbcPayDialog dialog = new TlbcPayDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        // Together with the outside-touch setting below, this leaves the two buttons as the only
        // way to close the dialog.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Same width as the other centered dialogs: 1080 px becomes 1080*9/10 = 972 px.
        lp.width = getScreenWidth() * 9 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected void initView(View view) {
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvBalance = view.findViewById(R.id.tv_balance);
        // The float is formatted by Java string concatenation, so 12f shows as "支付 12.0 TLBC" and
        // 12.5f as "支付 12.5 TLBC".
        tvPrice.setText("支付 " + getArguments().getFloat("price") + " TLBC");
        // The balance string is inserted as it is. A null balance would appear as the text "null".
        tvBalance.setText("当前余额 " + getArguments().getString("balance") + " TLBC");
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_pay).setOnClickListener(v -> {
            // With no listener set, Pay behaves like Cancel and only closes the dialog.
            dismissAllowingStateLoss();
            if (listener != null) listener.onPayClick();
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_tlbc_pay;
    }
}
