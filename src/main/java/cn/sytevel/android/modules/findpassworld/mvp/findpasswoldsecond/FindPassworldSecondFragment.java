/*
 * Screen for entering and confirming a new password for a phone number passed in through the
 * fragment's arguments. The submit button checks both fields in order, and only when every check
 * passes does it hand the phone number and trimmed password to the presenter, which calls back
 * changepassSuccessed or changepassFail. The two check boxes switch their fields between masked
 * and visible text.
 */
package cn.sytevel.android.modules.findpassworld.mvp.findpasswoldsecond;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.sytevel.android.utils.LogWritter;
import cn.sytevel.android.utils.Regular;
import cn.sytevel.android.utils.ToastUtil;

public class FindPassworldSecondFragment extends BaseFragment implements FindPassworldSecondContract.View {
    private Unbinder mUnbinder;
    @BindView(R.id.findpassworld_second_again_passworld)
    EditText findpassworld_second_again_passworld;
    @BindView(R.id.findpassworld_second_again_passworld_show_hide)
    CheckBox findpassworld_second_again_passworld_show_hide;
    @BindView(R.id.findpassworld_second_passworld)
    EditText findpassworld_second_passworld;
    @BindView(R.id.findpassworld_second_passworld_show_hide)
    CheckBox findpassworld_second_passworld_show_hide;
    /**
     * Phone number read from the arguments in initview; it stays empty until then and is sent
     * unchanged to the presenter.
     */
    private String iphonenum = ""; // 手机号码
    /**
     * Built together with the fragment, so it holds this fragment as its view for the fragment's
     * whole life, across view recreations.
     */
    FindPassworldSecondPresenter findPassworldSecondPresenter = new FindPassworldSecondPresenter(this);//直接初始化,传入参数调用类的构造方法

    /**
     * Use this to create the fragment; the bundle must carry the phone number under the key
     * RES_IPHONE, which initview reads.
     */
    public static FindPassworldSecondFragment getNewInstance(Bundle bundle) {
        FindPassworldSecondFragment pf = new FindPassworldSecondFragment();
        pf.setArguments(bundle);
        return pf;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_findpassworld_second, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the presenter to drop its pending requests before the bound fields are cleared by
        // unbind.
        findPassworldSecondPresenter.dispose();
        mUnbinder.unbind();
    }

    private void initview() {
        // The title view lives in the host activity's layout, not in this fragment's, so the
        // activity must contain top_two_title.
        TextView top_two_title = getActivity().findViewById(R.id.top_two_title);
        top_two_title.setText("重置密码");
        iphonenum = getArguments().getString("RES_IPHONE");

    }

    @OnClick({R.id.findpassworld_second_bt})
    void onclick(TextView button) {
        switch (button.getId()) {
            // Checks run in a fixed order, and each failure shows a toast and breaks out so
            // nothing is sent: empty password, password rejected by Regular.checkpassworld, empty
            // confirmation, rejected confirmation, then mismatch.
            case R.id.findpassworld_second_bt://确认修改密码
                if (TextUtils.isEmpty(findpassworld_second_passworld.getText().toString().trim())) {
                    ToastUtil.show(parent, "密码不能为空");
                    break;
                }
                if (!Regular.checkpassworld(findpassworld_second_passworld.getText().toString().trim())) {
                    ToastUtil.show(parent, "密码必须大于八位,且字母组合");
                    break;
                }
                if (TextUtils.isEmpty(findpassworld_second_again_passworld.getText().toString().trim())) {
                    ToastUtil.show(parent, "确认密码不能为空");
                    break;
                }
                if (!Regular.checkpassworld(findpassworld_second_again_passworld.getText().toString().trim())) {
                    ToastUtil.show(parent, "确认密码必须大于八位,且字母组合");
                    break;
                }
                // Compares trimmed text, so "abc12345 " and "abc12345" count as equal and the
                // trimmed value is what gets sent.
                if (!findpassworld_second_passworld.getText().toString().trim().equals(findpassworld_second_again_passworld.getText().toString().trim())) {
                    ToastUtil.show(parent, "两次密码不一致");
                    break;
                }
                changepassData();
                break;
        }
    }


    @Override
    public void changepassData() {
        // Sends only the first field; the confirmation field is used solely for the checks in
        // onclick.
        findPassworldSecondPresenter.changepassData(iphonenum, findpassworld_second_passworld.getText().toString().trim());
    }

    @Override
    public void changepassSuccessed(LoginDaily loginDaily) {
        LogWritter.LogStr("Successed", "" + loginDaily.toString());
        String retu = loginDaily.getRetu();//success
        // A reply counts as a success only when retu equals "success"; any other value, including
        // null, shows the getEmg text and keeps the screen open.
        if ("success".equals(retu)) {
            parent.finish();
        } else {
            ToastUtil.show(getActivity(), loginDaily.getEmg());//提示信息
        }
    }

    @Override
    public void changepassFail(String errMsg) {
        // errMsg is ignored; the user always sees the same fixed failure text, whatever the error
        // was.
        ToastUtil.show(getActivity(), "更改密码失败");
    }

    @OnCheckedChanged({R.id.findpassworld_second_again_passworld_show_hide, R.id.findpassworld_second_passworld_show_hide})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked masks the field, unchecked shows plain text; each box controls only its own
        // field.
        switch (buttonView.getId()) {
            case R.id.findpassworld_second_passworld_show_hide:
                if (isChecked) {
                    // 显示为密文--就是用"."来代替
                    findpassworld_second_passworld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // 显示为普通大白，也就是文本可见
                    findpassworld_second_passworld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                Editable etableone = findpassworld_second_passworld.getText();
                // Moves the cursor back to the end of the text after the display mode changes.
                Selection.setSelection(etableone, etableone.length());
                break;
            case R.id.findpassworld_second_again_passworld_show_hide:
                if (isChecked) {
                    findpassworld_second_again_passworld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    findpassworld_second_again_passworld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                Editable etable = findpassworld_second_again_passworld.getText();
                Selection.setSelection(etable, etable.length());
                break;
        }
    }
}
