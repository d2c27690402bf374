/*
 * Shows a year-and-month picker with two non-cyclic wheels. The year wheel holds the current year
 * in GMT+8 and the year before it, and the month wheel holds twelve labelled months. initView
 * fills both lists, wires close and confirm, and then calls setRv to attach the adapters. Confirm
 * sends the chosen year string and a month number from 1 to 12 to the listener, then dismisses.
 * getYear and getMonth are static helpers that need no dialog instance.
 */
package com.ralmetec.xingdong.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.ralmetec.core_base.common.dialog.BaseDialogFragment;
import com.ralmetec.xingdong.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class PickDataDialog extends BaseDialogFragment {

    /**
     * Wheel positions index straight into these lists, which is how the confirm handler turns
     * getCurrentItem() back into values.
     */
    private List<String> year = new ArrayList<>();
    private List<String> month = new ArrayList<>();
    private WheelView rvYear, rvMonth;
    private TextView tvSure;

    private OnPickListener listener;
    public interface OnPickListener {
        void onPick(String year, String month);
    }

    public void setListener(OnPickListener listener) {
        this.listener = listener;
    }

    /**
     * No arguments are stored; all data comes from the clock at the time initView runs.
     */
    public static PickDataDialog newInstance() {
        PickDataDialog dialog = new PickDataDialog();
        return dialog;
    }

    @Override
    protected void initView(View view) {
        ImageView ivClost = view.findViewById(R.id.tv_close);
        rvYear = view.findViewById(R.id.rv_year);
        rvMonth = view.findViewById(R.id.rv_month);
        tvSure = view.findViewById(R.id.tv_sure);
        // For a current year Y, the list becomes "Y" followed by "Y-1". The subtraction is done on
        // the parsed int, and concatenating with "" turns it back into a string.
        year.add(getYear());
        year.add(Integer.parseInt(getYear()) - 1 + "");
        // Label index i shows month i+1, so wheel position 0 is "1月". The confirm handler relies
        // on that +1.
        month.add("1月");
        month.add("2月");
        month.add("3月");
        month.add("4月");
        month.add("5月");
        month.add("6月");
        month.add("7月");
        month.add("8月");
        month.add("9月");
        month.add("10月");
        month.add("11月");
        month.add("12月");
        ivClost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The month goes out as getMonth() gives it, without the 月 suffix.
                    listener.onPick(year.get(rvYear.getCurrentItem()), String.valueOf(rvMonth.getCurrentItem() + 1));
                }
                dismissAllowingStateLoss();
            }
        });
        // This must run after the lists are filled, because the adapters are built over these
        // lists.
        setRv();
    }

    private void setRv() {
        // With cyclic off, each wheel stops at its first and last item instead of wrapping around.
        rvYear.setCyclic(false);
        rvMonth.setCyclic(false);
        rvYear.setItemsVisibleCount(3);
        rvMonth.setItemsVisibleCount(3);
        // A colour int of 0 is fully transparent ARGB, which hides the divider lines.
        rvYear.setDividerColor(0);
        rvMonth.setDividerColor(0);
        rvYear.setAdapter(new ArrayWheelAdapter<>(year));
        rvMonth.setAdapter(new ArrayWheelAdapter<>(month));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_pick_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        // Neither back nor an outside tap closes this dialog; only the close icon and confirm do.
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
        // The dialog spans the full window width, unlike the fraction-of-screen dialogs.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * The zone is set before reading YEAR, so the year is taken at GMT+8. Around midnight on New
     * Year it can differ from the device's local year.
     */
    public static String getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public static String getMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH counts from 0, so January becomes 0+1 = "1" and December becomes "12".
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        return month;
    }
}
