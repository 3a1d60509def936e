/*
 * Shows a screen titled 设置 with a visible left button that closes it.
 */
package cn.sytevel.android.modules.user.mvp.setting;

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

public class SeetingActivity extends BaseActivity {
    @BindView(R.id.top_left)
    ImageView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_family_member layout, so that layout must contain top_left and
        // top_title for ButterKnife.bind to succeed.
        setContentView(R.layout.activity_family_member);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        top_title.setText("设置");
        top_left.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter is an ImageView, so the binding casts the clicked view before calling; only
     * top_left is routed here.
     */
    @OnClick({R.id.top_left})
    public void onclick(ImageView button){//左侧按钮
        switch (button.getId()){
            case R.id.top_left:
                finish();
                break;
        }
    }
}
