/*
 * First registration step: takes a phone number, checks it locally, and then hands it to
 * RegisterPresenter. A click goes from onclick to getRegisterData and then to the presenter, and
 * the reply comes back on the main thread to getDataSuccessed or getDataFail. A success moves on
 * to the second step with the number in a Bundle, while anything else shows a toast. The presenter
 * is created with the fragment and is disposed in onDestroyView before the view bindings are
 * released.
 */
package cn.sytevel.android.modules.register.mvp.registerfirst;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sytevel.android.BaseFragment;
import cn.sytevel.android.R;
import cn.sytevel.android.modules.login.mvp.LoginDaily;
import cn.sytevel.android.modules.register.mvp.registersecond.RegisterSecondFragment;
import cn.sytevel.android.utils.LogWritter;
import cn.sytevel.android.utils.ToastUtil;

public class RegisterFirstFragment extends BaseFragment implements RegisterContract.View {
    private Unbinder mUnbinder;
    /**
     * Built with the fragment object, before any view exists, and disposed before unbind, because
     * its callbacks read register_iphone and unbind sets that field to null.
     */
    RegisterPresenter registerPresenter = new RegisterPresenter(this);
    @BindView(R.id.register_iphone)EditText register_iphone;
    /**
     * Bundle key under which the phone number is passed to RegisterSecondFragment.
     */
    public static final String SER_KEY = "RES_IPHONE";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_register_first, container, false);
        mUnbinder = ButterKnife.bind(this,view);
        initview();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        registerPresenter.dispose();
        mUnbinder.unbind();
    }
    private void initview(){
    }

    @Override
    public void getRegisterData() {
        // Trimmed in the same way as the checks in onclick, so the value sent is the value that
        // was checked.
        registerPresenter.getregisterData(register_iphone.getText().toString().trim());
    }

    @Override
    public void getDataSuccessed(LoginDaily login) {
        LogWritter.LogStr("Successed",""+login.toString());
        Bundle bun = null;
        // Only the exact string "success" advances. Any other value, including null, shows getEmg
        // as a toast.
        String retu =  login.getRetu();
        if("success".equals(retu)){
            bun = new Bundle();
            // Reads the field again instead of reusing the number that was sent, so any edit made
            // while the request was in flight is what gets passed on.
            bun.putString(SER_KEY,register_iphone.getText().toString().trim());
            FragmentManager fm = parent.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The replace is added to the back stack, so back returns to this step instead of
            // closing the activity. A reply that comes while the app is in the background still
            // moves on.
            ft.replace(R.id.register_replace_view,RegisterSecondFragment.getNewInstance(bun)).addToBackStack(null).commitAllowingStateLoss();
        }else {
            ToastUtil.show(parent,login.getEmg());
        }
    }

    @Override
    public void getDataFail(String errMsg) {
        // String.valueOf turns a null message into the text "null" before logging.
        LogWritter.LogStr("login",String.valueOf(errMsg));
        ToastUtil.show(parent,"注册手机号码异常");
    }
    @OnClick({R.id.register_bt})
    public void onclick(TextView button){
        switch (button.getId()){
            case R.id.register_bt:
                // The checks run in order: empty first, then fewer than 11 characters. For
                // example, "138 0000" trims to 8 characters and is rejected, while any 11 or more
                // characters pass on to the presenter.
                if(TextUtils.isEmpty(register_iphone.getText().toString().trim())){
                    ToastUtil.show(parent,"手机号码不能为空");
                }else {
                    if(register_iphone.getText().toString().trim().length() < 11){
                        ToastUtil.show(parent,"手机号码格式不能少于十一位");
                    }else {
                        getRegisterData();
                    }
                }
                break;
            default:
                break;
        }
    }
}
