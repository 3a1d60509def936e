/*
 * Builds a row view from the nav_item layout. inflate adds the layout's views as children of this
 * LinearLayout, and only after that can ButterKnife.bind find them by id and fill the three
 * fields. The fields are not private so that the binding can set them.
 */
package cn.sytevel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sytevel.android.R;

/**
 * A row of an icon, a title and a state text, inflated from nav_item.
 */
public class NavItem extends LinearLayout {
    @BindView(R.id.iv_start_icon)
    ImageView mIvStartIcon;
    @BindView(R.id.tv_action_title)
    TextView mTvActionTitle;
    @BindView(R.id.tv_action_state)
    TextView mTvActionState;

    public NavItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.nav_item, this);
        ButterKnife.bind(this);
    }
}
