/*
 * Pairs the first registration step's view with its presenter: the view starts the phone-number
 * request through getRegisterData, and the presenter reports back through getDataSuccessed or
 * getDataFail.
 */
package cn.sytevel.android.modules.register.mvp.registerfirst;

import cn.sytevel.android.modules.login.mvp.LoginDaily;

public interface RegisterContract {
    interface View {
        void getRegisterData();
        void getDataSuccessed(LoginDaily login);
        void getDataFail(String errMsg);
    }
    interface Presenter {
        void getregisterData(String userPhoneNum);
    }
}
