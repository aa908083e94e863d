package com.bigkoo.pickerview.view;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Stand-in for Android-PickerView (com.github.Bigkoo:Android-PickerView), which is not served here.
 * The year, month and day wheels: Android's own DatePicker in spinner mode, added to a parent,
 * bounded by the options' startDate..endDate and starting on today (moved into that range). Each
 * wheel change is reported to the options' timeSelectChangeListener.
 */
public class WheelTime {
    private final DatePicker datePicker;

    public WheelTime(ViewGroup parent, final PickerOptions options) {
        // Without a style a DatePicker takes its default mode, the spinners.
        datePicker = new DatePicker(parent.getContext(), null, 0, 0);
        datePicker.setCalendarViewShown(false);
        datePicker.setBackgroundColor(options.bgColorWheel);
        // The end first, so that a start in the future is never beyond the end.
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        Calendar today = Calendar.getInstance();
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (options.timeSelectChangeListener != null) {
                            options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                        }
                    }
                });
        setTextColor(datePicker, options.textColorCenter);
        parent.addView(datePicker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The shown day, at 00:00 local time. */
    public Date getDate() {
        return new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()).getTime();
    }

    private static void setTextColor(View view, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextColor(group.getChildAt(i), color);
            }
        }
    }
}
