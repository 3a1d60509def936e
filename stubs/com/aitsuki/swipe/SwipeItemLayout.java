/*
 * Shows the right menu only by switching the second child between visible and gone, with no
 * sliding or animation, whereas the library's layout drags the content aside to reveal its menu.
 */
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the swipe library's SwipeItemLayout: a row whose first child is its content and
 * whose second child is its right menu. The menu is hidden until a sideways swipe to the left
 * shows it; a swipe to the right or close() hides it again.
 */
public class SwipeItemLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        close();
    }

    public void close() {
        getChildAt(1).setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipe(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipe(ev)) {
            // The row's own press and click end here.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(ev);
        }
        return true;
    }

    /** Follows a gesture; true once it has become a sideways swipe. */
    private boolean swipe(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !swiping) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                swiping = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                getChildAt(1).setVisibility(dx < 0 ? VISIBLE : GONE);
            }
        }
        return swiping;
    }
}
