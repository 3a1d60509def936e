/*
 * Shows the user's own page: it inflates the layout, binds views with ButterKnife and fills the
 * login number and nickname from SPUtils, then re-reads the nickname on every resume. A single
 * click handler routes taps on the bound rows either to other screens or to logout. The binding
 * made in onCreateView is held in mUnbinder and released in onDestroyView, so the view fields are
 * usable only between those two calls.
 */
package cn.sytevel.android.modules.user.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sytevel.android.BaseFragment;
import cn.sytevel.android.R;
import cn.sytevel.android.modules.login.mvp.LoginActivity;
import cn.sytevel.android.modules.user.mvp.abountus.AbountUsActivity;
import cn.sytevel.android.modules.user.mvp.familymember.FamilymemberActivity;
import cn.sytevel.android.modules.user.mvp.opinion.OpinionActivity;
import cn.sytevel.android.modules.user.mvp.personinfo.PersonInfoActivity;
import cn.sytevel.android.modules.user.mvp.setting.SeetingActivity;
import cn.sytevel.android.utils.GetCookiesInterceptor;
import cn.sytevel.android.utils.SPUtils;

public class UserFragment extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind; it must be unbound only once, in onDestroyView, because
     * a second unbind throws.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.user_personinfo_lay)
    RelativeLayout user_personinfo_lay;

    @BindView(R.id.user_first_lay)
    RelativeLayout user_first_lay;
    @BindView(R.id.user_two_lay)
    RelativeLayout user_two_lay;
    @BindView(R.id.user_three_lay)
    RelativeLayout user_three_lay;
    @BindView(R.id.user_four_lay)
    RelativeLayout user_four_lay;
    @BindView(R.id.user_five_lay)
    RelativeLayout user_five_lay;
    @BindView(R.id.user_six_lay)
    RelativeLayout user_six_lay;

    @BindView(R.id.user_iphone)
    TextView user_iphone;
    @BindView(R.id.user_nicheng)
    TextView user_nicheng;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding must come before the setText calls below, or the TextView fields are still null.
        mUnbinder = ButterKnife.bind(this, view);
        // Missing keys fall back to an empty string, so with no stored username the label shows
        // just the prefix.
        user_iphone.setText("登录号："+SPUtils.getStringValue("username",""));
        user_nicheng.setText(SPUtils.getStringValue("pet_name",""));
        return view;
    }

    @Override
    public void onResume() {
        // The nickname is read again here, not only in onCreateView, so a value saved to SPUtils
        // while another screen was on top shows when this one returns; the login number is not
        // refreshed here.
        user_nicheng.setText(SPUtils.getStringValue("pet_name",""));
        super.onResume();
        // Resume and pause are passed to onHiddenChanged as shown and hidden, so the hidden-state
        // callback also runs when the host activity itself resumes or pauses.
        onHiddenChanged(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        onHiddenChanged(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners once the view is gone, so those fields are
        // null until the next onCreateView.
        mUnbinder.unbind();
    }

    /**
     * One handler for all seven rows, and the row's id picks the action; user_first_lay is bound
     * but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.user_personinfo_lay,R.id.user_first_lay,R.id.user_two_lay,R.id.user_three_lay,R.id.user_four_lay,R.id.user_five_lay,R.id.user_six_lay})
    public void setonclick(RelativeLayout button) {
        switch (button.getId()) {
            case R.id.user_personinfo_lay:
                Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
                // Unlike the other rows, this one is started for a result, with request code 300.
                startActivityForResult(intent, 300);
                break;
            case R.id.user_two_lay:
                Intent famintent = new Intent(getActivity(), FamilymemberActivity.class);
                startActivity(famintent);
                break;
            case R.id.user_three_lay:
                Intent setintent = new Intent(getActivity(), SeetingActivity.class);
                startActivity(setintent);
                break;
            case R.id.user_four_lay:
                Intent Opinintent = new Intent(getActivity(), OpinionActivity.class);
                startActivity(Opinintent);
                break;
            case R.id.user_five_lay:
                Intent abountintent = new Intent(getActivity(), AbountUsActivity.class);
                startActivity(abountintent);
                break;
            case R.id.user_six_lay:
                // Logout: empties the cookies held by GetCookiesInterceptor and blanks the saved
                // username and password keys, so those keys then read back as empty strings.
                GetCookiesInterceptor.cookies.clear();
                SPUtils.putStringValue("username","");
                SPUtils.putStringValue("passworld","");
                Intent loginitent = new Intent(getActivity(), LoginActivity.class);
                startActivity(loginitent);
                // Finishing the host activity after starting LoginActivity takes the logged-in
                // screen off the back stack; control then runs into default, which only breaks.
                getActivity().finish();
            default:
                break;
        }
    }

}
