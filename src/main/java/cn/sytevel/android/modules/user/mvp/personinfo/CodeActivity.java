/*
 * Shows a QR code image under a fixed title; Picasso loads it from the "url" extra that
 * PersonInfoActivity passes in. The back view closes the screen. The extra is read in onCreate
 * before initview runs, so initview already sees it.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;

import com.squareup.picasso.Picasso;

public class CodeActivity extends BaseActivity {
    @BindView(R.id.code_top_title)
    TextView code_top_title;

    @BindView(R.id.code_image)
    ImageView code_image;
    private String url="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        url=getIntent().getStringExtra("url");
        initview();
    }

    private void initview() {
        code_top_title.setText("二维码");
        // A missing extra gives null, and PersonInfoActivity passes an empty string until its
        // fetch succeeds. In both cases nothing is loaded and the image view keeps what the layout
        // set.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this).load(url).into(code_image);
        }
    }

    @OnClick({R.id.code_top_left})
    public void onclick(View button) {
        switch (button.getId()) {
            case R.id.code_top_left:
                finish();
                break;
        }
    }
}
