package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (com.github.Bigkoo:Android-PickerView), which is not served here.
 * The settings of one time picker, written by TimePickerBuilder or directly by a view that hosts
 * the wheels (WheelTimePickerView), and read when the wheels are built.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Read at each wheel change, so it may be set or replaced after the wheels are built. */
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    /** The selectable range; null leaves that end open (1900-01-01 / 2100-12-31). */
    public Calendar startDate;
    public Calendar endDate;

    public boolean isDialog;

    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
}
