/*
 * Shows a feedback screen that fills a text view with the stored username. It also reveals the
 * back arrow and a right-side header text. Clicks on both header views arrive at onclick, where
 * the back arrow ends the activity.
 */
package cn.sytevel.android.modules.user.mvp.opinion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.utils.SPUtils;

public class OpinionActivity extends BaseActivity {
    @BindView(R.id.top_left)
    ImageView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.opinion_iphone)
    TextView opinion_iphone;
    @BindView(R.id.top_right_text)
    TextView top_right_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        top_title.setText("意见反馈");
        // SPUtils returns the empty default when no username has been stored, so the field is
        // blank on that path.
        opinion_iphone.setText(SPUtils.getStringValue("username",""));
        top_left.setVisibility(View.VISIBLE);
        top_right_text.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.top_left,R.id.top_right_text})
    public void onclick(View button) {
        switch (button.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }
}
