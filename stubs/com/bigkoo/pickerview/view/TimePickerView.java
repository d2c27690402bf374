// Stand-in for Android-PickerView TimePickerView: a bottom panel (or dialog) with one wheel per date field.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Only show is public here; the library's TimePickerView also offers dismiss, isShowing, setDate
 * and returnData.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions o;
    private final Calendar current = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];
    private Dialog dialog;
    private View overlay;

    public TimePickerView(PickerOptions options) {
        o = options;
    }

    public void show() {
        if (dialog != null || overlay != null) return;
        current.setTimeInMillis(o.date != null ? o.date.getTimeInMillis() : System.currentTimeMillis());
        clamp();
        View content = createContent();
        if (o.isDialog) {
            dialog = new Dialog(o.context);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(o.cancelable);
            dialog.setOnDismissListener(d -> dialog = null);
            dialog.show();
            return;
        }
        ViewGroup decor = ((Activity) o.context).findViewById(android.R.id.content);
        FrameLayout layer = new FrameLayout(o.context);
        layer.setBackgroundColor(0x60000000);
        layer.setOnClickListener(v -> {
            if (o.cancelable) dismiss();
        });
        content.setClickable(true);
        layer.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        decor.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = layer;
    }

    private void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (overlay != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        dialog = null;
        overlay = null;
    }

    private View createContent() {
        Context c = o.context;
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(c);
        content.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(o.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(c, o.textContentCancel, o.textColorCancel, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(c, o.textContentTitle, o.textColorTitle, pad);
        title.setTextSize(o.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(c, o.textContentConfirm, o.textColorConfirm, pad);
        submit.setOnClickListener(v -> {
            if (o.timeSelectListener != null) o.timeSelectListener.onTimeSelect(current.getTime(), v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        content.addView(bar);

        LinearLayout row = new LinearLayout(c);
        row.setBackgroundColor(o.bgColorWheel);
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (i >= o.type.length || !o.type[i]) continue;
            final int field = i;
            WheelView wheel = new WheelView(c);
            wheel.setCyclic(o.cyclic);
            wheel.setTextColorCenter(o.textColorCenter);
            wheel.setLabel(o.labels[i], o.isCenterLabel);
            wheel.setOnItemSelectedListener(index -> select(field, mins[field] + index));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(row);
        refresh(0);
        return content;
    }

    private static TextView text(Context c, String s, int color, int pad) {
        TextView view = new TextView(c);
        view.setText(s);
        view.setTextColor(color);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void select(int i, int value) {
        if (i == 2) {
            current.set(Calendar.DAY_OF_MONTH, value);
        } else {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[i], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
        refresh(i + 1);
    }

    private void clamp() {
        if (o.startDate != null && current.before(o.startDate)) current.setTimeInMillis(o.startDate.getTimeInMillis());
        if (o.endDate != null && current.after(o.endDate)) current.setTimeInMillis(o.endDate.getTimeInMillis());
    }

    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            if (wheels[i] == null) continue;
            int min = bound(i, o.startDate, false);
            int max = bound(i, o.endDate, true);
            List<Integer> items = new ArrayList<>();
            for (int v = min; v <= max; v++) items.add(FIELDS[i] == Calendar.MONTH ? v + 1 : v);
            mins[i] = min;
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(current.get(FIELDS[i]) - min);
        }
    }

    /** The range limit binds field i only while every larger field equals the limit's. */
    private int bound(int i, Calendar limit, boolean upper) {
        int natural = i == 0 ? (upper ? 2100 : 1900)
                : upper ? current.getActualMaximum(FIELDS[i]) : current.getActualMinimum(FIELDS[i]);
        if (limit == null) return natural;
        for (int j = 0; j < i; j++) {
            if (current.get(FIELDS[j]) != limit.get(FIELDS[j])) return natural;
        }
        return limit.get(FIELDS[i]);
    }
}
