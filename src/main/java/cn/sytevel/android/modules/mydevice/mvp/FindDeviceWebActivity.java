/*
 * Screen with a title bar and a WebView that loads Config.FIND_DEVICE_URL_DOMAIN. onCreate sets
 * the layout, binds the annotated fields with ButterKnife, then fills them in initview. That order
 * is required, because initview uses the bound fields. A click on the back icon goes through
 * onclick and ends the activity.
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
 * The own page of the router on the local network, where it is bound to the account. The back
 * icon closes the screen.
 */
public class FindDeviceWebActivity extends BaseActivity {
    @BindView(R.id.top_left)
    ImageView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.find_device_web)
    WebView find_device_web;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_device_web);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        top_title.setText("绑定路由器");
        // Makes the back icon visible; its clicks reach onclick.
        top_left.setVisibility(View.VISIBLE);
        // Links and forms of the page stay in this WebView.
        find_device_web.setWebViewClient(new WebViewClient());
        // Loaded after the client is set, so even the first page opens inside this WebView.
        find_device_web.loadUrl(Config.FIND_DEVICE_URL_DOMAIN);
    }

    @OnClick({R.id.top_left})
    public void onclick(ImageView button) {
        // Only top_left is bound to this handler, so every click that arrives here closes the
        // screen.
        switch (button.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }
}
