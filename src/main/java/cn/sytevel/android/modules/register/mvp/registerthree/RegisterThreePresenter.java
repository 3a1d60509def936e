/*
 * Submits the chosen password for a phone number and reports the reply to the view. The phone
 * number and password go into a string map under "phone" and "pass1". The login service's
 * setpassworldQuery builds the request from that map, and the call is subscribed on the IO
 * scheduler and observed on the Android main thread. The subscription is handed to addDisposable
 * from BasePresenter. An emitted reply reaches setpassworldSuccessed, and an error reaches
 * setpassworldFail with its message.
 */
package cn.sytevel.android.modules.register.mvp.registerthree;

import cn.sytevel.android.BasePresenter;
import cn.sytevel.android.api.ApiManager;
import cn.sytevel.android.modules.login.mvp.LoginDaily;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RegisterThreePresenter extends BasePresenter implements RegisterThreeContract.Presenter {
    private RegisterThreeContract.View registerFrag;
    public RegisterThreePresenter(RegisterThreeContract.View registerFrag){
        this.registerFrag=registerFrag;
    }

    @Override
    public void setpassworldData(String PhoneNum, String passworld) {
        // A fresh map is built for each call; the fragment passes the confirmed password as the
        // second argument, which lands under "pass1".
        Map<String, String> options = new HashMap<>();
        options.put("phone", PhoneNum);
        options.put("pass1", passworld);

        ApiManager.getInstence().getLoginService().setpassworldQuery(options)
                .map(new Function<LoginDaily, LoginDaily>() {
                    @Override
                    public LoginDaily apply(LoginDaily loginDaily)
                            throws Exception {
                        return loginDaily;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginDaily>() {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        // The subscription joins the presenter's disposables, the same presenter
                        // whose dispose() the fragment calls in onDestroyView.
                        RegisterThreePresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginDaily login)
                    {
                        registerFrag.setpassworldSuccessed(login);
                    }

                    @Override
                    public void onError(Throwable e)

                    {
                        // The message can be null for exceptions that have none; the fragment logs
                        // it through String.valueOf, which gives "null", and shows a fixed text.
                        registerFrag.setpassworldFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
