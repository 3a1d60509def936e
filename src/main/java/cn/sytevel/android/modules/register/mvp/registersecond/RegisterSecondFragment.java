/*
 * Shows the SMS-code step of registration for the phone number passed in the "RES_IPHONE"
 * argument. A click on the resend button asks the presenter to send a new code. A click on the
 * submit button, once the code field is non-blank, parses the code and asks the presenter to
 * verify it. The presenter answers through the View callbacks: a "success" check swaps in
 * RegisterThreeFragment with the same phone number, and a successful send starts a countdown on
 * the resend button. onDestroyView disposes the presenter's requests, cancels that countdown and
 * unbinds the views.
 */
package cn.sytevel.android.modules.register.mvp.registersecond;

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
import cn.sytevel.android.modules.login.mvp.LoginDaily;
import cn.sytevel.android.modules.register.mvp.registerthree.RegisterThreeFragment;
import cn.sytevel.android.utils.ButtonsCd;
import cn.sytevel.android.utils.LogWritter;
import cn.sytevel.android.utils.ToastUtil;

public class RegisterSecondFragment extends BaseFragment implements RegisterSecondContract.View {
    @BindView(R.id.register_second_text)
    TextView register_second_text;
    @BindView(R.id.register_second_smscode)
    EditText register_second_smscode;
    @BindView(R.id.register_get_smscode)
    Button register_get_smscode;
    private Unbinder mUnbinder;
    private String  iphonenum="";
    private ButtonsCd cds;
    /**
     * The presenter keeps this fragment as its view and calls back into it, so it is created
     * together with the fragment.
     */
    RegisterSecondPresenter registerPresenter=new RegisterSecondPresenter(this);

    /**
     * initview reads "RES_IPHONE" from this bundle, so callers pass a non-null bundle holding that
     * key.
     */
    public static RegisterSecondFragment getNewInstance(Bundle bundle) {

        RegisterSecondFragment pf = new RegisterSecondFragment();
        pf.setArguments(bundle);
        return pf;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_register_second, container,false);

        // Binding has to happen before initview, which writes into register_second_text.
        mUnbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are disposed and the countdown is cancelled before unbinding, because the send
        // callback and the countdown both use the resend button, which unbind() sets to null.
        registerPresenter.dispose();
        // cds stays null until the first successful code send.
        if (cds != null) {
            cds.cancel();
        }
        mUnbinder.unbind();
    }

    private  void initview(){
        iphonenum = getArguments().getString("RES_IPHONE");
        register_second_text.setText("我们已发送短信至+86 "+ iphonenum);

    }
    @OnClick({R.id.register_second_bt,R.id.register_get_smscode})
    public void onclick(TextView button){
        switch (button.getId()){
            case R.id.register_second_bt:

                // Empty or whitespace-only input stops here with a toast, so checkCode is reached
                // from this branch only with non-blank text.
                if(TextUtils.isEmpty(register_second_smscode.getText().toString().trim())){
                    ToastUtil.show(parent,"验证码不能为空");
                }else {
                    checkCode();
                }

                break;
            case R.id.register_get_smscode:
                getCodeData();
                break;

        }
    }

    @Override
    public void checkCode() {
        String  code=register_second_smscode.getText().toString().trim();
        // The trimmed text is sent as a number, e.g. " 482913 " becomes 482913L.
        Long newcode=Long.parseLong(code);
        registerPresenter.checkcodeData(newcode);
    }

    @Override
    public void getCodeData() {
        registerPresenter.getsmscodeData(iphonenum);
    }

    @Override
    public void checkcodeSuccessed(LoginDaily login) {
        LogWritter.LogStr("Successed",   login.toString());

        String retu=login.getRetu();

        // Only a retu of exactly "success" moves on; any other value, including null, shows the
        // server's emg text.
        if("success".equals(retu)){

            Bundle bun = new Bundle();
            // The phone number is passed on under the same key, so the next step reads it the same
            // way.
            bun.putString("RES_IPHONE", iphonenum);
            FragmentTransaction ft= parent.getSupportFragmentManager().beginTransaction();
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved, though the transaction may then not survive a restore.
            ft.replace(R.id.register_replace_view,RegisterThreeFragment.getNewInstance(bun)).addToBackStack(null).commitAllowingStateLoss();
        }else {
            ToastUtil.show(getActivity(),login.getEmg());
        }

    }

    @Override
    public void checkcodeFail(String errMsg) {
        LogWritter.LogStr("login",   String.valueOf(errMsg));

        // The error text goes only to the log; the user always sees the same fixed message.
        ToastUtil.show(getActivity(),"验证码错误");
    }

    @Override
    public void getsmscodeSuccessed(RegisterDaily registerDaily) {
        // A null reply is ignored, with no toast and no countdown.
        if(registerDaily!=null){
            registerDaily.getYzm1();
            ToastUtil.show(parent,"获取验证码成功");
            // A new ButtonsCd over the resend button is built with 60000L and 1000L and kept in
            // cds, so onDestroyView can cancel it.
            cds=new ButtonsCd( 60000L, 1000L,register_get_smscode );
            cds.start();
        }

    }

    @Override
    public void getsmscodeFail(String errMsg) {

        ToastUtil.show(getActivity(),"获取验证码失败");

    }
}
