package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Stand-in for Android-PickerView (com.github.Bigkoo:Android-PickerView), which is not served here.
 * Called with the newly shown date each time a wheel is scrolled.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
