/*
 * Shows the software license and service agreement screen: it sets its layout, binds the top bar,
 * sets the title, shows the back arrow and hides the right-hand text. The back arrow is its only
 * click target, and it finishes the activity.
 */
package cn.sytevel.android.modules.user.mvp.abountus;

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

public class VersionAbountActivity extends BaseActivity {

    @BindView(R.id.top_left)
    ImageView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_right_text)
    TextView top_right_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_abount);
        // Binding must follow setContentView, since initview writes to the bound views.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        top_title.setText("APP软件许可及服务协议");
        top_left.setVisibility(View.VISIBLE);
        top_right_text.setVisibility(View.GONE);
    }

    /**
     * Only one id is registered, so the switch has a single case and no other view reaches it.
     */
    @OnClick({R.id.top_left})
    public void onclick(View button) {
        switch (button.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }
}
