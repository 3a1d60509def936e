/*
 * Final registration step: shows a layout whose single button opens LoginActivity and finishes the
 * hosting activity, which ends the registration flow. Views are bound in onCreateView and released
 * in onDestroyView.
 */
package cn.sytevel.android.modules.register.mvp.registerfour;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sytevel.android.BaseFragment;
import cn.sytevel.android.R;
import cn.sytevel.android.modules.login.mvp.LoginActivity;

public class RegisterFourFragment extends BaseFragment {
    private Unbinder mUnbinder;
    /**
     * Factory that takes no arguments and returns a new fragment on each call.
     */
    public static RegisterFourFragment getNewInstance(){
        return new RegisterFourFragment();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_register_four, container, false);
        mUnbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick({ R.id.register_four_bt})
    public void onclick(TextView button){
        switch (button.getId()){
            case R.id.register_four_bt:
                Intent intent = new Intent(parent, LoginActivity.class);
                startActivity(intent);
                // Finishing removes the registration activity together with its fragment back
                // stack, so pressing back from the login screen does not return to these steps.
                parent.finish();
                break;
            default:
                break;
        }
    }


}
