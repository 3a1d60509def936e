/*
 * Shows the login screen, checks the phone number and password fields, and hands them to a
 * LoginPresenter that sends the request and calls back into getDataSuccessed or getDataFail on the
 * main thread. A click on the login button is the only path to a request: onclick validates the
 * input, then getLoginData reads the trimmed field texts and passes them on. Success stores the
 * username and opens MainActivity, while a refused or failed login opens a dialog that offers
 * password recovery. The presenter is built with this activity as its view and is disposed in
 * onDestroy.
 */
package cn.sytevel.android.modules.login.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.activities.MainActivity;
import cn.sytevel.android.modules.findpassworld.FindPassworldActivity;
import cn.sytevel.android.modules.register.mvp.RegisterActivity;
import cn.sytevel.android.utils.LogWritter;
import cn.sytevel.android.utils.SPUtils;
import cn.sytevel.android.utils.ToastUtil;

import com.hmy.popwindow.PopWindow;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.login_username)
    EditText login_username;
    @BindView(R.id.login_passworld)
    EditText login_passworld;
    @BindView(R.id.login_passworld_show_hide)
    CheckBox login_passworld_show_hide;

    /**
     * Created with the activity itself as the view, so every result callback lands on this
     * instance.
     */
    LoginPresenter loginPresenter = new LoginPresenter(this);


    private PopWindow popWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands cleanup to the presenter, which collects each request's Disposable through
        // addDisposable.
        loginPresenter.dispose();
    }

    @OnCheckedChanged({R.id.login_passworld_show_hide})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.login_passworld_show_hide:
                // A checked box masks the password and an unchecked one shows it as plain text.
                if (isChecked) {
                    //隐藏密码
                    login_passworld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //显示密码
                    login_passworld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the cursor behind the last character, e.g. to position 8 for an
                // 8-character password, so typing continues at the end after the switch.
                Editable etable = login_passworld.getText();
                Selection.setSelection(etable, etable.length());
                break;
        }
    }

    @Override
    public void getLoginData() {

        // Both values are trimmed, matching what onclick validated.
        loginPresenter.getLoginData(login_username.getText().toString().trim(),login_passworld.getText().toString().trim());

    }

    @Override
    public void getDataSuccessed(LoginDaily login) {
        LogWritter.LogStr("login",""+login.toString());
        String retu = login.getRetu();
        // Only an exact "success" counts; a null or any other retu goes to the dialog with the
        // server's emg text as its title.
        if ("success".equals(retu)) {
            //登陆成功
            SPUtils.putStringValue("username",login_username.getText().toString().trim());
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing removes the login screen, so Back from MainActivity does not return here.
            finish();
        } else {
            showerrorview(login.getEmg());
        }

    }

    @Override
    public void getDataFail(String errMsg) {

        // errMsg is not displayed; every request error shows the same fixed title.
        showerrorview("登陆失败");

    }

    @OnClick({R.id.login_bt, R.id.register_text, R.id.forget_passworld_text})
    public void onclick(TextView button) {
        switch (button.getId()) {
            case R.id.login_bt:
                // Checks run in order and stop at the first failure: empty phone, then empty
                // password, then a phone shorter than 11 characters, e.g. a 10-digit entry is
                // rejected while 11 digits pass.
                if (TextUtils.isEmpty(login_username.getText().toString().trim())) {
                    ToastUtil.show(this, "手机号码不能为空");
                } else if (TextUtils.isEmpty(login_passworld.getText().toString().trim())) {
                    ToastUtil.show(this, "确认密码不能为空");
                } else if (login_username.getText().toString().trim().length() < 11) {
                    ToastUtil.show(this, "手机号码格式不对");
                } else {
                    getLoginData();
                }

                break;
            case R.id.register_text:

                Intent regintent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(regintent);

                break;
            case R.id.forget_passworld_text:

                Intent intent = new Intent(LoginActivity.this, FindPassworldActivity.class);
                startActivity(intent);

                break;
        }
    }

    private void showerrorview(String error) {
        View view = View.inflate(this, R.layout.show_dialog, null);
        // Each call builds a new dialog and stores it in popWindow, which both button listeners
        // dismiss.
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view).show();
        TextView show_cancel = view.findViewById(R.id.show_cancel);
        TextView show_confirm = view.findViewById(R.id.show_confirm);
        TextView show_title = view.findViewById(R.id.show_title);
        show_title.setText(error);
        show_cancel.setText("取消");
        // The confirm button leads to password recovery, while the cancel button only closes the
        // dialog.
        show_confirm.setText("找回密码");
        show_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                Intent intent = new Intent(LoginActivity.this, FindPassworldActivity.class);
                startActivity(intent);
            }
        });
        show_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

}
