/*
 * Defines the calls between the login screen and its presenter: requests go one way and results
 * come back the other.
 */
package cn.sytevel.android.modules.login.mvp;

public interface LoginContract {

    interface View {


        void getLoginData();

        void getDataSuccessed(LoginDaily login);

        void getDataFail(String errMsg);

    }

    interface Presenter {
        void getLoginData(String userPhoneNum,String userPassworld);
    }

}
