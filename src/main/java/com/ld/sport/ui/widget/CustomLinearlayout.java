package com.ld.sport.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A drop-down panel laid over a list: its options are clickable children. A tap on the panel that
 * no option takes hides it, and whenever it goes from shown to GONE, by such a tap or by the host,
 * the dismiss listener is told, so the host can reset its header arrows.
 */
public class CustomLinearlayout extends LinearLayout {

    public interface OnLayoutDismissListener {
        void onDismiss();
    }

    private OnLayoutDismissListener onLayoutDismissListener;

    public CustomLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLayoutDismissListener(OnLayoutDismissListener onLayoutDismissListener) {
        this.onLayoutDismissListener = onLayoutDismissListener;
    }

    /**
     * Only touches that no option took reach here. The panel takes them all, so nothing under it
     * reacts, and hides on the lift.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setVisibility(GONE);
        }
        return true;
    }

    @Override
    public void setVisibility(int visibility) {
        boolean wasShown = getVisibility() != GONE;
        super.setVisibility(visibility);
        if (wasShown && visibility == GONE && onLayoutDismissListener != null) {
            onLayoutDismissListener.onDismiss();
        }
    }
}
