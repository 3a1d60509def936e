/*
 * Shows two checkboxes for choosing a sex, restores their state from the SPUtils keys sex_man and
 * sex_woman, and writes each change back immediately. Checking one box unchecks the other through
 * its listener, so after any user tap at most one stays checked. The save and back buttons both
 * just close the screen, since values are already stored.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.utils.SPUtils;

public class SexActivity extends BaseActivity {
    @BindView(R.id.top_left)
    ImageView top_left;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_right_text)
    TextView top_right_text;
    @BindView(R.id.sex_man)
    CheckBox sex_man;
    @BindView(R.id.sex_woman)
    CheckBox sex_woman;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        top_right_text.setVisibility(View.VISIBLE);
        top_right_text.setText("保存");
        top_title.setText("性别");
        // These are restored before the listeners are attached, so the setChecked calls write
        // nothing back. If both keys are true, both boxes start checked.
        boolean sexman = SPUtils.getBooleanValue("sex_man",false);
        boolean sexwoman = SPUtils.getBooleanValue("sex_woman",false);
        if(sexman){
            sex_man.setChecked(true);
        }
        if(sexwoman){
            sex_woman.setChecked(true);
        }
        sex_man.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking this box stores true and then unchecks the other box, whose listener
                // stores false for its key if it was checked. Unchecking stores false, so neither
                // box may end up selected.
                if(isChecked){
                    SPUtils.putBooleanValue("sex_man",true);
                    sex_woman.setChecked(false);
                }else{
                    SPUtils.putBooleanValue("sex_man",false);
                }
            }
        });
        sex_woman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SPUtils.putBooleanValue("sex_woman",true);
                    sex_man.setChecked(false);
                }else{
                    SPUtils.putBooleanValue("sex_woman",false);
                }
            }
        });
    }

    /**
     * Both ids end in finish() with nothing extra to save.
     */
    @OnClick({R.id.top_left,R.id.top_right_text})
    public void onclick(View button){
        switch (button.getId()){
            case R.id.top_left:
                finish();
                break;
            case R.id.top_right_text:
                finish();
                break;
        }
    }
}
