/*
 * Grid view that measures tall enough to show every row whatever height its parent offers; the
 * constructors only pass through to GridView.
 */
package cn.sytevel.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewHomeListForScallView extends GridView {


    public GridViewHomeListForScallView(Context context) {
        super(context);
    }

    public GridViewHomeListForScallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridViewHomeListForScallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Swaps the parent's height spec for AT_MOST with a huge size, shifted right by 2 because
     * MeasureSpec keeps the top two bits for the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
//		解决gridview在scrollview中不能完全显示内容的问题
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
    }
}
