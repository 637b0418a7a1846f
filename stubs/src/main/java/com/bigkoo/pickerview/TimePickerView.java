/*
 * Builds a Dialog with one NumberPicker per calendar field, fills it from setTime and reads it
 * back into a Date on confirm, showing months 1–12 for Calendar's 0–11.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView: a dialog of number wheels (year, month, day or
 * hour, minute) whose confirm button hands the chosen time to the OnTimeSelectListener.
 */
public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog dialog;
    private final int[] fields;
    private final NumberPicker[] wheels;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        dialog = new Dialog(context);
        if (type == Type.HOURS_MINS) {
            fields = new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        } else {
            fields = new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        wheels = new NumberPicker[fields.length];
        for (int i = 0; i < fields.length; i++) {
            wheels[i] = new NumberPicker(context);
            row.addView(wheels[i]);
        }
        setWheel(Calendar.YEAR, 1900, 2100);
        setWheel(Calendar.MONTH, 1, 12);
        setWheel(Calendar.DAY_OF_MONTH, 1, 31);
        setWheel(Calendar.HOUR_OF_DAY, 0, 23);
        setWheel(Calendar.MINUTE, 0, 59);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onTimeSelect(getTime());
            }
        });
        root.addView(row);
        root.addView(confirm);
        dialog.setContentView(root);
        setTime(new Date());
    }

    /** The years the year wheel offers. */
    public void setRange(int startYear, int endYear) {
        setWheel(Calendar.YEAR, startYear, endYear);
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        for (int i = 0; i < fields.length; i++) {
            wheels[i].setValue(c.get(fields[i]) + (fields[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) wheel.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    private void setWheel(int field, int min, int max) {
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] == field) {
                wheels[i].setMinValue(min);
                wheels[i].setMaxValue(max);
            }
        }
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (fields.length == 3) c.set(Calendar.DAY_OF_MONTH, 1); // the day goes in after its month
        for (int i = 0; i < fields.length; i++) {
            int value = wheels[i].getValue() - (fields[i] == Calendar.MONTH ? 1 : 0);
            if (fields[i] == Calendar.DAY_OF_MONTH) {
                // The day wheel stays 1–31 for every month, unlike the library, whose day wheel
                // shrinks to the chosen month's length; this clamp turns 31 February into that
                // month's last day.
                value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            c.set(fields[i], value);
        }
        return c.getTime();
    }
}
