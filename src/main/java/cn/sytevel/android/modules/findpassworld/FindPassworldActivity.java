/*
 * Hosts the password-recovery steps in one container. On create it sets the header text and adds
 * the first step fragment, which later swaps in the second step itself. The header's left button
 * goes to onBackPressed.
 */
package cn.sytevel.android.modules.findpassworld;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.R;
import cn.sytevel.android.modules.findpassworld.mvp.findpasswoldfirst.FindPassworldFirstFragment;

public class FindPassworldActivity extends FragmentActivity {

    @BindView(R.id.top_two_title)
    TextView top_two_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassworld);
        // Binding must come after setContentView so the title view exists, and initView must come
        // after binding because it writes to top_two_title.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        top_two_title.setText("蚂蚁邦账号安全验证");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.findpassworld_replace_view,new FindPassworldFirstFragment());
        ft.commit();
    }

    @OnClick({R.id.top_two_left})
    void onClick(View v){
        switch (v.getId()){
            case R.id.top_two_left:
                // onBackPressed pops the fragment back stack first, so once the first step has
                // moved on, this returns to it rather than closing the activity.
                onBackPressed();
                break;
        }
    }
}
