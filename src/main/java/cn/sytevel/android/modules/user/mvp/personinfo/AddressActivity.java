/*
 * Edits a delivery address kept in SPUtils under seven keys that share the "are_" prefix. initview
 * copies each stored value, or an empty string when it is absent, into its EditText. The save
 * button trims every field, writes it back under the same key and then closes; the back button
 * closes without saving. Reads and writes use matching key strings, so renaming a key means
 * changing it in both places.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.utils.SPUtils;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.address_shouhun)
    EditText address_shouhun;
    @BindView(R.id.address_iphone)
    EditText address_iphone;
    @BindView(R.id.address_sheng)
    EditText address_sheng;
    @BindView(R.id.address_shi)
    EditText address_shi;
    @BindView(R.id.address_xian)
    EditText address_xian;
    @BindView(R.id.address_detail)
    EditText address_detail;
    @BindView(R.id.address_you_zheng)
    EditText address_you_zheng;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        address_shouhun.setText(SPUtils.getStringValue("are_shouhun", ""));
        address_iphone.setText(SPUtils.getStringValue("are_iphone", ""));
        address_sheng.setText(SPUtils.getStringValue("are_sheng", ""));
        address_shi.setText(SPUtils.getStringValue("are_shi", ""));
        address_xian.setText(SPUtils.getStringValue("are_xian", ""));
        address_detail.setText(SPUtils.getStringValue("are_detail", ""));
        address_you_zheng.setText(SPUtils.getStringValue("are_you_zheng", ""));
    }

    @OnClick({R.id.addree_top_left, R.id.addree_right_text})
    public void onclick(View button) {
        // The back and save buttons use their own addree_* ids rather than the shared top_left and
        // top_right_text ids the other screens bind.
        switch (button.getId()) {
            case R.id.addree_top_left:
                finish();
                break;
            case R.id.addree_right_text:
                // Values are trimmed before they are stored, so "  abc " is saved as "abc" and is
                // shown that way the next time this screen opens.
                SPUtils.putStringValue("are_shouhun", address_shouhun.getText().toString().trim());
                SPUtils.putStringValue("are_iphone", address_iphone.getText().toString().trim());
                SPUtils.putStringValue("are_sheng", address_sheng.getText().toString().trim());
                SPUtils.putStringValue("are_shi", address_shi.getText().toString().trim());
                SPUtils.putStringValue("are_xian", address_xian.getText().toString().trim());
                SPUtils.putStringValue("are_detail", address_detail.getText().toString().trim());
                SPUtils.putStringValue("are_you_zheng", address_you_zheng.getText().toString().trim());
                finish();
                break;
        }
    }
}
