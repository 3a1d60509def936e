/*
 * Declares both sides of the password-reset step: the presenter sends a phone number and new
 * password, and the view receives the reply or a failure.
 */
package cn.sytevel.android.modules.findpassworld.mvp.findpasswoldsecond;

import cn.sytevel.android.modules.login.mvp.LoginDaily;

public interface FindPassworldSecondContract {
    interface View{
        void changepassData();
        void changepassSuccessed(LoginDaily loginDaily);
        void changepassFail(String errMsg);
    }
    interface Presenter{
        void changepassData(String userPhoneNum,String passworld);
    }

}
