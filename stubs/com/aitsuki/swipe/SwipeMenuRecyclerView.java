package com.aitsuki.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for the swipe library's SwipeMenuRecyclerView: a plain RecyclerView whose rows are
 * SwipeItemLayouts, which handle their own swipes.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
