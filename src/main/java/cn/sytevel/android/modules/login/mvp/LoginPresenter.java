/*
 * Sends the phone number and password to the login service and reports the parsed LoginDaily or
 * the error back to its view. The request runs on an IO thread while the callbacks run on the
 * Android main thread, so the view can touch its widgets directly.
 */
package cn.sytevel.android.modules.login.mvp;

import cn.sytevel.android.BasePresenter;
import cn.sytevel.android.api.ApiManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    private LoginContract.View loginFrag;

    public LoginPresenter(LoginContract.View loginFrag) {
        this.loginFrag = loginFrag;
    }

    @Override
    public void getLoginData(String userPhoneNum, String userPassword) {
        // The service receives the two values under the keys username and password.
        Map<String, String> options = new HashMap<>();

        options.put("username",userPhoneNum);
        options.put("password",userPassword);

        Observable<LoginDaily> loginDailyObservable = ApiManager.getInstence().getLoginService().getLoginQuery(options);

        loginDailyObservable.map(new Function<LoginDaily, LoginDaily>() {
            @Override
            public LoginDaily apply(LoginDaily loginDaily) throws Exception {
                return loginDaily;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginDaily>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handed to the base presenter, which collects the Disposable of each
                        // request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginDaily loginDaily) {


                        // Every response is forwarded, refused logins included; the view decides
                        // by retu.
                        loginFrag.getDataSuccessed(loginDaily);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may return null here, and the view does not display it.
                        loginFrag.getDataFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
