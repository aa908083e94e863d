package com.ld.sport.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.WheelTime;

/**
 * Year/month/day wheels placed in a layout (the custom range of the date popups). The host writes
 * mPickerOptions' startDate, endDate and timeSelectChangeListener, then calls initWheelTime; each
 * wheel change reports the shown day to that listener. Calling initWheelTime again rebuilds the
 * wheels for the range then set.
 */
public class WheelTimePickerView extends LinearLayout {
    public final PickerOptions mPickerOptions = new PickerOptions();

    public WheelTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mPickerOptions.context = context;
    }

    /**
     * Builds the wheels into timePickerView (the hosts pass this view itself), replacing any built
     * before. They start on today, moved into startDate..endDate.
     */
    public void initWheelTime(LinearLayout timePickerView) {
        timePickerView.removeAllViews();
        new WheelTime(timePickerView, mPickerOptions);
    }
}
