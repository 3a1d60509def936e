/*
 * Drives the first step of password recovery: the user enters a phone number, asks for an SMS
 * code, types it and confirms. The get-code path takes two network rounds: a phone query, then the
 * SMS request only if the query reports success. A non-null SMS reply starts a ButtonsCd on the
 * get-code button. The confirm path sends the parsed code for checking and, on success, replaces
 * itself with the second step, passing the phone number in a Bundle. The presenter delivers every
 * callback on the main thread.
 */
package cn.sytevel.android.modules.findpassworld.mvp.findpasswoldfirst;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sytevel.android.BaseFragment;
import cn.sytevel.android.R;
import cn.sytevel.android.modules.findpassworld.mvp.findpasswoldsecond.FindPassworldSecondFragment;
import cn.sytevel.android.modules.login.mvp.LoginDaily;
import cn.sytevel.android.modules.register.mvp.registersecond.RegisterDaily;
import cn.sytevel.android.utils.ButtonsCd;
import cn.sytevel.android.utils.LogWritter;
import cn.sytevel.android.utils.ToastUtil;

public class FindPassworldFirstFragment extends BaseFragment implements FindPassworldContract.View {

    @BindView(R.id.first_passworld_iphone)
    EditText first_passworld_iphone;
    @BindView(R.id.first_passworld_smscode)
    EditText first_passworld_smscode;
    @BindView(R.id.first_passworld_get_smscode)
    Button first_passworld_get_smscode;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * Stays null until a non-null SMS reply arrives, which is why onDestroyView checks it before
     * cancelling.
     */
    private ButtonsCd cds;
    /**
     * Built with this fragment as its view, so each presenter reply calls back into the methods
     * below.
     */
    FindPassworldFirstPresenter findPassworldFirstPresenter = new FindPassworldFirstPresenter(this);
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_findpassworld_first, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is disposed and the countdown cancelled before unbind nulls the view
        // fields, because both still refer to this fragment or its button.
        findPassworldFirstPresenter.dispose();
        if (cds != null) {
            cds.cancel();
        }
        mUnbinder.unbind();
    }

    @OnClick({R.id.first_passworld_get_smscode,R.id.first_passworld_bt})
    public void onclick(TextView button){
        switch (button.getId()){
            case R.id.first_passworld_get_smscode:
                // Both checks run on the trimmed text. A trimmed input of 10 characters is
                // rejected, while 11 or more pass, since only a lower bound is checked and digits
                // are not checked.
                if (TextUtils.isEmpty(first_passworld_iphone.getText().toString().trim())) {
                    ToastUtil.show(parent, "手机号码不能为空");
                    return;
                }
                if (first_passworld_iphone.getText().toString().trim().length() < 11){
                    ToastUtil.show(parent,"手机号码格式不能少于十一位");
                    return;
                }
                // Starts with the phone query, not the SMS request; getCodeData runs only from
                // getfindpassSuccessed.
                getfindpassData();
                break;
            case R.id.first_passworld_bt:
                if (TextUtils.isEmpty(first_passworld_iphone.getText().toString().trim())) {
                    ToastUtil.show(parent, "手机号码不能为空");
                    return;
                }
                if (first_passworld_iphone.getText().toString().trim().length() < 11){
                    ToastUtil.show(parent,"手机号码格式不能少于十一位");
                    return;
                }
                if (TextUtils.isEmpty(first_passworld_iphone.getText().toString().trim())) {
                    ToastUtil.show(parent, "手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(first_passworld_smscode.getText().toString().trim())) {
                    ToastUtil.show(parent, "验证码不能为空");
                    return;
                }
                // Reaching this call means both fields are non-empty after trimming.
                checkCode();
                break;
        }
    }
    @Override
    public void getfindpassData() {
        findPassworldFirstPresenter.getfindpassData(first_passworld_iphone.getText().toString().trim());
    }

    @Override
    public void checkCode() {
        String code = first_passworld_smscode.getText().toString().trim();
        // The trimmed text is parsed as a long, so "0123" becomes 123 and leading zeros do not
        // reach the presenter.
        Long newcode = Long.parseLong(code);
        findPassworldFirstPresenter.checkcodeData(newcode);
    }

    @Override
    public void getCodeData() {
        findPassworldFirstPresenter.getsmscodeData(first_passworld_iphone.getText().toString().trim());
    }

    @Override
    public void getfindpassSuccessed(LoginDaily login) {
        String retu = login.getRetu();
        // The comparison is a case-sensitive match against the literal "success". Any other retu,
        // including null, shows the server's message instead.
        if ("success".equals(retu)){
            getCodeData();
        }else {
            ToastUtil.show(getActivity(), login.getEmg());
        }
    }

    @Override
    public void getfindpassFail(String errMsg) {
        // errMsg is ignored and the toast text is fixed.
        ToastUtil.show(parent, "号码出现异常");
    }

    @Override
    public void checkcodeSuccessed(LoginDaily login) {
        LogWritter.LogStr("Successed", login.toString());
        String retu = login.getRetu();
        if ("success".equals(retu)){
            //页面跳转并将数据传到下一个界面
            Bundle bun = new Bundle();
            // The trimmed phone number travels to the second step under the key RES_IPHONE.
            bun.putString("RES_IPHONE",first_passworld_iphone.getText().toString().trim());
            FragmentTransaction ft = parent.getSupportFragmentManager().beginTransaction();
            // Replace plus addToBackStack lets back return to this step. A reply that comes while
            // the app is in the background still moves on.
            ft.replace(R.id.findpassworld_replace_view, FindPassworldSecondFragment.getNewInstance(bun))
                    .addToBackStack(null).commitAllowingStateLoss();
        }else {
            ToastUtil.show(getActivity(), login.getEmg());
        }
    }

    @Override
    public void checkcodeFail(String errMsg) {
        // String.valueOf keeps this log call working when the presenter passes a null message from
        // the exception.
        LogWritter.LogStr("login", String.valueOf(errMsg));
        ToastUtil.show(getActivity(),"验证码错误");
    }

    @Override
    public void getsmscodeSuccessed(RegisterDaily registerDaily) {
        // A null reply does nothing: no toast is shown and no ButtonsCd is started.
        if (registerDaily!=null){
            registerDaily.getYzm1();
            ToastUtil.show(parent, "获取验证码成功");
            // Stored in cds so onDestroyView can cancel it. It is given 60000 and 1000
            // milliseconds together with the get-code button.
            cds = new ButtonsCd(60000L, 1000L, first_passworld_get_smscode);
            cds.start();
        }
    }

    @Override
    public void getsmscodeFail(String errMsg) {
        ToastUtil.show(getActivity(),"获取验证码失败");
    }
}
