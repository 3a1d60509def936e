/*
 * Shows the about screen. After setting the layout and binding views, it titles the shared top
 * bar, shows the back arrow, hides the right-hand text and fills in the value from
 * CommonUtil.getVersionCode. Tapping the back arrow closes the screen, and tapping the row bound
 * as user_personinfo_lay opens VersionAbountActivity.
 */
package cn.sytevel.android.modules.user.mvp.abountus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.utils.CommonUtil;

public class AbountUsActivity extends BaseActivity {

    @BindView(R.id.top_left)
    ImageView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_right_text)
    TextView top_right_text;
    @BindView(R.id.user_personinfo_lay)
    RelativeLayout user_personinfo_lay;

    @BindView(R.id.abountus_version)
    TextView abountus_version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abount_us);
        // Binding must follow setContentView so the ids exist, and initview relies on the bound
        // fields.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        top_title.setText("关于我们");
        top_left.setVisibility(View.VISIBLE);
        top_right_text.setVisibility(View.GONE);
        abountus_version.setText(CommonUtil.getVersionCode(this));
    }

    /**
     * top_right_text is registered but has no case, and initview sets it to GONE, so it cannot be
     * tapped.
     */
    @OnClick({R.id.top_left, R.id.user_personinfo_lay,R.id.top_right_text})
    public void onclick(View button) {
        switch (button.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.user_personinfo_lay:
                Intent intent = new Intent(this, VersionAbountActivity.class);
                startActivity(intent);
                break;
        }
    }

}
