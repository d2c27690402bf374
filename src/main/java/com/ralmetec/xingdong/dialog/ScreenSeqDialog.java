/*
 * Shows a bottom sheet that filters by sequence number and by status. The user picks all sequences
 * or a typed range, and separately all statuses or only buyable ones. Tapping finish turns both
 * picks into one SeqScreenEvent posted on the default EventBus, then closes the sheet. Each pick
 * is held in a pair of boolean fields that its toggle handlers set together. Back and outside taps
 * are disabled, so only the close icon and the finish button close it.
 */
package com.ralmetec.xingdong.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.xingdong.R;
import com.ralmetec.xingdong.jpush.SeqScreenEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：序号及状态筛选
 */
public class ScreenSeqDialog extends BaseDialogFragment {
    /**
     * The sequence pair and the status pair are each set together by their handlers, so one flag
     * in each pair is true. "All" is the default for both.
     */
    private boolean isSeqAllChecked = true;
    private boolean isSeqNumChecked = false;
    private boolean isStatusAllChecked = true;
    private boolean isStatusCanBuyChecked = false;

    public static ScreenSeqDialog newInstance() {
        Bundle bundle = new Bundle();
        ScreenSeqDialog fragment = new ScreenSeqDialog();
        // An empty argument Bundle is attached; the dialog takes no inputs.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_screen_seq;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The 10 / 10 factor keeps the width as is, for example 1080 stays 1080. The animation
        // style is applied before the attributes are set.
        params.gravity = Gravity.BOTTOM;

        window.setWindowAnimations(R.style.BottomDialog_Animation);//添加窗口动画
        //w屏幕全宽、h按内容自适应
        params.width = getScreenWidth() * 10 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    @Override
    protected void initView(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tv_seq_all = view.findViewById(R.id.tv_seq_all);
        TextView tv_seq_num = view.findViewById(R.id.tv_seq_num);
        LinearLayout ll_screen_num = view.findViewById(R.id.ll_screen_num);
        TextView tv_status_all = view.findViewById(R.id.tv_status_all);
        TextView tv_status_can_buy = view.findViewById(R.id.tv_status_can_buy);
        TextView tvFinish = view.findViewById(R.id.tv_finish);
        EditText et_start = view.findViewById(R.id.et_start);
        EditText et_end = view.findViewById(R.id.et_end);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        /**
         * 序号全部
         */
        tv_seq_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "all" hides the range inputs. Their text stays but is ignored on
                // finish.
                tv_seq_all.setBackgroundResource(R.drawable.bcg_text_select);
                tv_seq_num.setBackgroundResource(R.drawable.bcg_text_unselect);
                isSeqAllChecked = true;
                isSeqNumChecked = false;
                ll_screen_num.setVisibility(View.GONE);
            }
        });

        /**
         * 序号数量
         */
        tv_seq_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a range reveals the start and end inputs.
                tv_seq_all.setBackgroundResource(R.drawable.bcg_text_unselect);
                tv_seq_num.setBackgroundResource(R.drawable.bcg_text_select);
                isSeqAllChecked = false;
                isSeqNumChecked = true;
                ll_screen_num.setVisibility(View.VISIBLE);
            }
        });

        /**
         * 状态全部
         */
        tv_status_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status toggles change only backgrounds and flags; no view is shown or
                // hidden.
                tv_status_all.setBackgroundResource(R.drawable.bcg_text_select);
                tv_status_can_buy.setBackgroundResource(R.drawable.bcg_text_unselect);
                isStatusAllChecked = true;
                isStatusCanBuyChecked = false;

            }
        });

        /**
         * 可购买
         */
        tv_status_can_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "can buy" clears the all-status flag, which is the only status value
                // the event receives.
                tv_status_all.setBackgroundResource(R.drawable.bcg_text_unselect);
                tv_status_can_buy.setBackgroundResource(R.drawable.bcg_text_select);
                isStatusAllChecked = false;
                isStatusCanBuyChecked = true;
            }
        });


        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new event is built on each tap, so any field not set below keeps the event's
                // default.
                SeqScreenEvent seqScreenEvent = new SeqScreenEvent();
                if (isSeqAllChecked) {
                    seqScreenEvent.setAllSeq(true);
                } else {
                    seqScreenEvent.setAllSeq(false);
                    // A blank start stays unset, while a blank end is sent as 99999999. For
                    // example, start blank with end "20" gives end 20 and no start. Non-numeric or
                    // out-of-range text makes Integer.parseInt throw NumberFormatException.
                    if (!et_start.getText().toString().trim().isEmpty()) {
                        seqScreenEvent.setStartSeq((Integer.parseInt(et_start.getText().toString().trim())));
                    }
                    if (!et_end.getText().toString().trim().isEmpty()) {
                        seqScreenEvent.setEndSeq(Integer.parseInt(et_end.getText().toString().trim()));
                    } else {
                        seqScreenEvent.setEndSeq(99999999);
                    }
                }

                // "All" status sends true. "Can buy" sends false, since isStatusAllChecked is then
                // false.
                if (isStatusAllChecked) {
                    seqScreenEvent.setAllSeqStatus(true);
                } else {
                    seqScreenEvent.setAllSeqStatus(false);
                }

                // The event is posted before dismissing, so subscribers receive the combined
                // filter as the sheet closes.
                EventBus.getDefault().post(seqScreenEvent);
                dismissAllowingStateLoss();
            }
        });

    }

}
