/*
 * Runs the two network calls of the SMS-code step and reports each result to the view. Each call
 * takes an observable from ApiManager's login service, subscribes on the IO scheduler and observes
 * on the Android main thread, so the View callbacks can touch widgets. Each subscription is handed
 * to addDisposable from BasePresenter, the same presenter whose dispose() the fragment calls in
 * onDestroyView. An emitted reply goes to the success callback, and an error goes to the fail
 * callback with the exception's message.
 */
package cn.sytevel.android.modules.register.mvp.registersecond;

import cn.sytevel.android.BasePresenter;
import cn.sytevel.android.api.ApiManager;
import cn.sytevel.android.modules.login.mvp.LoginDaily;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RegisterSecondPresenter extends BasePresenter implements RegisterSecondContract.Presenter {
    /**
     * The view that receives every result; it is set once in the constructor.
     */
    private RegisterSecondContract.View registerFrag;
    public RegisterSecondPresenter(RegisterSecondContract.View registerFrag){
        this.registerFrag=registerFrag;
    }


    @Override
    public void checkcodeData(Long code) {
        ApiManager.getInstence().getLoginService().getcheckcodeQuery(code)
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
                        RegisterSecondPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginDaily login)
                    {
                        registerFrag.checkcodeSuccessed(login);
                    }

                    @Override
                    public void onError(Throwable e)

                    {
                        // Only the message is passed on, and it can be null for exceptions that
                        // have none; the fragment logs it through String.valueOf, which gives
                        // "null".
                        registerFrag.checkcodeFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getsmscodeData(String iphone) {
        // The phone number is sent as given; the fragment passes the one from its "RES_IPHONE"
        // argument.
        ApiManager.getInstence().getLoginService().getsmscodeQuery(iphone)
                .map(new Function<RegisterDaily, RegisterDaily>() {
                    @Override
                    public RegisterDaily apply(RegisterDaily registerDaily)
                            throws Exception {
                        return registerDaily;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterDaily>() {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        RegisterSecondPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(RegisterDaily registerDaily)
                    {
                        registerFrag.getsmscodeSuccessed(registerDaily);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        registerFrag.getsmscodeFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
