/*
 * Screen with a title bar and a WebView that shows the page of one device. initview runs after
 * ButterKnife.bind, because it uses the bound fields. It sets the title, shows the back icon and
 * loads Config.DEVICE_URL_DOMAIN plus the device path, with the deviceid extra as the query value.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.config.Config;

/**
 * The gateway's page for the router in the "deviceid" extra. The back icon closes the screen.
 */
public class RouteWebActivity extends BaseActivity {
    @BindView(R.id.top_left)
    ImageView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.route_web)
    WebView route_web;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_web);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        top_title.setText("我的路由器");
        top_left.setVisibility(View.VISIBLE);
        // Links and forms of the page stay in this WebView.
        route_web.setWebViewClient(new WebViewClient());
        // The extra is appended unencoded: deviceid 42 makes the url end in ?deviceid=42, and a
        // missing extra gives ?deviceid=null.
        route_web.loadUrl(Config.DEVICE_URL_DOMAIN + "Home/Index/device?deviceid=" + getIntent().getStringExtra("deviceid"));
    }

    @OnClick({R.id.top_left})
    public void onclick(ImageView button) {
        // Only top_left is bound to this handler, so any click reaching it ends the activity.
        switch (button.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }
}
