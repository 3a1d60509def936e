/*
 * Pairs the password step's view and presenter: the presenter submits phone and password, and the
 * view gets either the reply or an error message.
 */
package cn.sytevel.android.modules.register.mvp.registerthree;

import cn.sytevel.android.modules.login.mvp.LoginDaily;

public interface RegisterThreeContract {
    interface View{
        void setpassworld();


        void setpassworldSuccessed(LoginDaily login);
        void setpassworldFail(String errMsg);

    }

    interface  Presenter{
      void setpassworldData(String PhoneNum,String passworld);
    }
}
