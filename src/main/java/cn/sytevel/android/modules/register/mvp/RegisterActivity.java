/*
 * Hosts the registration flow by setting its layout, binding the title bar and placing the first
 * registration step in the register_replace_view container. The left title-bar button acts as
 * back: it pops a later step that was added to the back stack, or otherwise closes the activity.
 */
package cn.sytevel.android.modules.register.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.R;
import cn.sytevel.android.modules.register.mvp.registerfirst.RegisterFirstFragment;

public class RegisterActivity extends FragmentActivity{
    @BindView(R.id.top_two_title)
    TextView top_two_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_register);
        // bind must come after setContentView because it looks up views in the layout just set.
        ButterKnife.bind(this);

        initView();
    }


    private void initView(){
        top_two_title.setText("注册蚂蚁邦账号");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // This add is not placed on the back stack, so pressing back on the first step leaves the
        // activity.
        ft.add(R.id.register_replace_view,new RegisterFirstFragment()).commit();
    }
    @OnClick(R.id.top_two_left)
    void onClick(View view) {
        switch (view.getId()){
            case R.id.top_two_left:
                onBackPressed();
                break;
        }
    }
}
