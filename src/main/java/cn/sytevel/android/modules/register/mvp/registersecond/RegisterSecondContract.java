/*
 * Pairs the SMS-code step's view and presenter: the presenter sends a code check or a code
 * request, and reports each result to the matching View success or fail callback.
 */
package cn.sytevel.android.modules.register.mvp.registersecond;

import cn.sytevel.android.modules.login.mvp.LoginDaily;

public interface RegisterSecondContract {


    interface View{
        void getCodeData();
        void checkcodeSuccessed(LoginDaily login);
        void checkcodeFail(String errMsg);
        void getsmscodeSuccessed(RegisterDaily registerDaily);
        void getsmscodeFail(String errMsg);
        void checkCode();

    }

    interface Presenter{
        void checkcodeData(Long code);
        void getsmscodeData(String iphone);
    }
}
