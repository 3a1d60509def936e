/*
 * Shows a screen with a fixed header title and a visible back arrow; tapping the arrow closes the
 * screen. ButterKnife fills the view fields in onCreate, so bind must run before initview touches
 * them.
 */
package cn.sytevel.android.modules.user.mvp.familymember;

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

public class FamilymemberActivity extends BaseActivity{
    @BindView(R.id.top_left)
    ImageView top_left;
    @BindView(R.id.top_title)
    TextView top_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        top_title.setText("家庭成员");
        top_left.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.top_left})
    public void onclick(ImageView button) {
        // Only the back arrow is routed to this handler, so its single case ends the activity.
        switch (button.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }
}
