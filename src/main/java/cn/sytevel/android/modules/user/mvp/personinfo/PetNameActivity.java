/*
 * Edits the nickname stored under "pet_name". initview fills the EditText from SPUtils and shows
 * the save text in the header. Save writes the text back and closes the screen; back closes
 * without writing. PersonInfoActivity rereads the same key in onResume, so the new name shows once
 * this screen finishes.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.utils.SPUtils;

public class PetNameActivity extends BaseActivity {
    @BindView(R.id.top_left)
    ImageView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_right_text)
    TextView top_right_text;
    @BindView(R.id.pet_name)
    EditText pet_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_name);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        pet_name.setText(SPUtils.getStringValue("pet_name",""));
        top_right_text.setVisibility(View.VISIBLE);
        top_right_text.setText("保存");
        top_title.setText("昵称");
    }

    @OnClick({R.id.top_left, R.id.top_right_text})
    public void onclick(View button) {
        switch (button.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.top_right_text:
                // Unlike AddressActivity, the text is not trimmed, so leading or trailing spaces
                // are kept and an empty field stores an empty name.
                SPUtils.putStringValue("pet_name",pet_name.getText().toString());
                finish();
                break;
        }
    }
}
