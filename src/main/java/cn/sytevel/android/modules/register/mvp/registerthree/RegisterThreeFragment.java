/*
 * Shows the password step of registration for the phone number in the "RES_IPHONE" argument. A tap
 * on submit runs the checks in order: non-empty password, Regular.checkpassworld, non-empty
 * confirmation, the same check on the confirmation, then equality. It stops at the first failure
 * with a toast, and only when all pass does it ask the presenter to save the password. A "success"
 * reply replaces the screen with RegisterFourFragment on the back stack; any other reply shows the
 * server's message. Two check boxes switch each password field between masked and plain.
 */
package cn.sytevel.android.modules.register.mvp.registerthree;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sytevel.android.BaseFragment;
import cn.sytevel.android.R;
import cn.sytevel.android.modules.login.mvp.LoginDaily;
import cn.sytevel.android.modules.register.mvp.registerfour.RegisterFourFragment;
import cn.sytevel.android.utils.LogWritter;
import cn.sytevel.android.utils.Regular;
import cn.sytevel.android.utils.ToastUtil;

public class RegisterThreeFragment extends BaseFragment implements RegisterThreeContract.View {
    @BindView(R.id.register_three_text)
    TextView register_three_text;
    @BindView(R.id.register_three_passworld)
    EditText register_three_passworld;
    @BindView(R.id.register_three_again_passworld)
    EditText register_three_again_passworld;
    @BindView(R.id.register_three_passworld_show_hide)
    CheckBox register_three_passworld_show_hide;
    @BindView(R.id.register_three_again_passworld_show_hide)
    CheckBox register_three_again_passworld_show_hide;


    private Unbinder mUnbinder;
    private String iphonenum = "";
    /**
     * The presenter holds this fragment as its view and reports the save result back into it.
     */
    RegisterThreePresenter registerPresenter = new RegisterThreePresenter(this);

    /**
     * initview reads "RES_IPHONE" from this bundle, which RegisterSecondFragment fills, so callers
     * pass a non-null bundle holding that key.
     */
    public static RegisterThreeFragment getNewInstance(Bundle bundle) {

        RegisterThreeFragment pf = new RegisterThreeFragment();
        pf.setArguments(bundle);
        return pf;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_register_three, container, false);

        // Binding has to happen before initview, which writes into register_three_text.
        mUnbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        registerPresenter.dispose();
        mUnbinder.unbind();
    }

    private void initview() {
        iphonenum = getArguments().getString("RES_IPHONE");
        register_three_text.setText("你注册的手机号码" + iphonenum);

    }
    @OnClick(R.id.register_three_bt)
    public void onclick(TextView button){
        switch (button.getId()){
            case R.id.register_three_bt:
                // Each field is trimmed before every check, so surrounding spaces neither count
                // toward the rules nor break the equality test; e.g. "abc12345 " and "abc12345"
                // match.
                if(TextUtils.isEmpty(register_three_passworld.getText().toString().trim())) {
                    ToastUtil.show(parent, "密码不能为空");
                }else {
                    // Regular.checkpassworld decides which passwords pass; the toast only
                    // describes the rule to the user.
                    if(!Regular.checkpassworld(register_three_passworld.getText().toString().trim())){
                        ToastUtil.show(parent, "密码必须大于八位,且字母组合");
                    }else{
                        if(TextUtils.isEmpty(register_three_again_passworld.getText().toString().trim())){
                            ToastUtil.show(parent, "确认密码不能为空");
                        }else{
                            if(!Regular.checkpassworld(register_three_again_passworld.getText().toString().trim())){
                                ToastUtil.show(parent, "确认密码必须大于八位,且字母组合");
                            }else{
                                // The comparison runs only after both fields have passed the
                                // format check separately.
                                if(!register_three_again_passworld.getText().toString().trim().equals(register_three_passworld.getText().toString().trim())){
                                    ToastUtil.show(parent, "两次密码不一致");
                                }else {
                                   setpassworld();
                                }
                            }
                        }

                    }
                }

                break;
        }
    }

    @Override
    public void setpassworld() {
        // The confirmation field is sent; when reached from onclick, it equals the first field
        // after trimming.
        registerPresenter.setpassworldData(iphonenum,register_three_again_passworld.getText().toString().trim());
    }

    @Override
    public void setpassworldSuccessed(LoginDaily login) {
        LogWritter.LogStr("Successed", "" + login.toString());
        String retu = login.getRetu();

        // "success".equals also copes with a null retu, which falls to the else branch.
        if ("success".equals(retu)) {
            FragmentTransaction ft = parent.getSupportFragmentManager().beginTransaction();
            // RegisterFourFragment is built with no arguments, so the phone number is not passed
            // any further.
            ft.replace(R.id.register_replace_view, RegisterFourFragment.getNewInstance()).addToBackStack(null).commitAllowingStateLoss();
        } else {
            ToastUtil.show(getActivity(), login.getEmg());
        }
    }

    @Override
    public void setpassworldFail(String errMsg) {
        // The error text goes only to the log; the user sees a fixed failure message.
        LogWritter.LogStr("login", String.valueOf(errMsg));

        ToastUtil.show(getActivity(), "注册失败");
    }

    @OnCheckedChanged({R.id.register_three_passworld_show_hide, R.id.register_three_again_passworld_show_hide})

    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
        // Both boxes share this handler, and the id of the box that changed picks which field to
        // update.
        switch (buttonView.getId()) {
            case R.id.register_three_passworld_show_hide:
                // A checked box masks the text and an unchecked one shows it, so "checked" here
                // means hidden.
                if (isChecked) {
                    register_three_passworld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    register_three_passworld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // The cursor is placed after the last character once masking changes, e.g. at
                // index 8 for an eight-character password.
                Editable etable = register_three_passworld.getText();
                Selection.setSelection(etable, etable.length());
                break;
            case R.id.register_three_again_passworld_show_hide:
                if (isChecked) {
                    register_three_again_passworld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    register_three_again_passworld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                Editable etableone = register_three_again_passworld.getText();
                Selection.setSelection(etableone, etableone.length());
                break;
        }
    }
}
