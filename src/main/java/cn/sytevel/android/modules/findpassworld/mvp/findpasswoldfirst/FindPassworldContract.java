/*
 * Pairs the first recovery step's fragment with its presenter. Each of the three presenter
 * requests (phone query, code check and SMS request) answers through a matching success or fail
 * callback on the view. The view's no-argument methods start those requests.
 */
package cn.sytevel.android.modules.findpassworld.mvp.findpasswoldfirst;

import cn.sytevel.android.modules.login.mvp.LoginDaily;
import cn.sytevel.android.modules.register.mvp.registersecond.RegisterDaily;

public interface FindPassworldContract {
    interface View{
        void getfindpassData();
        void getfindpassSuccessed(LoginDaily login);
        void getfindpassFail(String errMsg);

        void checkCode();
        void checkcodeSuccessed(LoginDaily Daily);
        void checkcodeFail(String errMsg);

        void getCodeData();
        void getsmscodeSuccessed(RegisterDaily daily);
        void getsmscodeFail(String errMsg);

    }

    interface Presenter{
        void getfindpassData(String userPhoneNum);
        void checkcodeData(Long code);
        void getsmscodeData(String iphone);

    }
}
