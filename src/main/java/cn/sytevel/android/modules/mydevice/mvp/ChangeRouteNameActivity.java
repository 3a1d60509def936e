/*
 * Lets the user rename one router and keeps the name only in SPUtils. onCreate reads the device id
 * from the "deviceid" extra. The "保存" (save) button in the top bar then stores the trimmed input
 * under that id in the map kept under "routename", and closes the screen. DemoAdapter in
 * MyDeviceFragment reads the same map to label each row.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.utils.SPUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ChangeRouteNameActivity extends BaseActivity {

    @BindView(R.id.change_route_name)
    TextView change_route_name;
    @BindView(R.id.top_right_text)
    TextView top_right_text;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.layout_top_li)
    LinearLayout layout_top_li;


    /**
     * Replaced in onCreate by the extra, which is null if the starter put none; a null id is then
     * used as the map key.
     */
    private String deviceid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_route_name);
        ButterKnife.bind(this);
        deviceid = getIntent().getStringExtra("deviceid");
        initview();
    }

    private void initview() {
        // The value is ARGB with alpha 0x7c, so the top bar is a partly see-through grey.
        layout_top_li.setBackgroundColor(Color.parseColor("#7c706f6f"));
        top_right_text.setVisibility(View.VISIBLE);
        top_right_text.setText("保存");
        top_title.setText("重命名");
    }

    @OnClick(R.id.top_right_text)
    public void onclick(TextView button) {
        switch (button.getId()) {
            case R.id.top_right_text:
                // Blank or whitespace-only input falls back to "路由器", the same default label the
                // device list shows for devices without a saved name.
                String routename = "路由器";
                if (!TextUtils.isEmpty(change_route_name.getText().toString().trim())) {
                    routename = change_route_name.getText().toString().trim();
                }
                // The whole map is read, changed and written back, so the names of other devices
                // survive, and a missing map starts a new one.
                Map<Serializable, Serializable> hashmap = SPUtils.getMap("routename");
                if (hashmap != null) {
                    if (hashmap.containsKey(deviceid)) {
                        hashmap.remove(deviceid);
                        hashmap.put(deviceid, routename);
                    } else {
                        hashmap.put(deviceid, routename);
                    }
                } else {
                    hashmap = new HashMap<>();
                    hashmap.put(deviceid, routename);
                }
                SPUtils.putMap("routename", hashmap);
                finish();
                break;
            default:
                break;
        }
    }

}
