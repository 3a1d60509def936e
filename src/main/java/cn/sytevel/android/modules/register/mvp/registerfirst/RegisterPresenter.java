/*
 * Sends the phone number to the login service's register1Query and relays each reply or error to
 * the view. The request runs on the io scheduler and results are delivered on Android's main
 * thread, so the view's callbacks can update the UI. Each subscription is passed to addDisposable
 * from BasePresenter, and the fragment calls dispose in onDestroyView.
 */
package cn.sytevel.android.modules.register.mvp.registerfirst;

import cn.sytevel.android.BasePresenter;
import cn.sytevel.android.api.ApiManager;
import cn.sytevel.android.modules.login.mvp.LoginDaily;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter implements RegisterContract.Presenter {
    private RegisterContract.View registerFrag;

    public RegisterPresenter(RegisterContract.View registerFrag) {
        this.registerFrag = registerFrag;
    }
    @Override
    public void getregisterData(String userPhoneNum) {
        ApiManager.getInstence().getLoginService().register1Query(userPhoneNum)
                .map(new Function<LoginDaily, LoginDaily>() {
                    @Override
                    public LoginDaily apply(LoginDaily loginDaily) {
                        return loginDaily;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginDaily>() {
                    // Nothing happens on completion, because results are delivered through onNext.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is reported, and that message may be null.
                        registerFrag.getDataFail(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered as soon as subscribing starts, so dispose can reach it even
                        // before any reply arrives.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginDaily login) {
                        registerFrag.getDataSuccessed(login);
                    }
                });
    }
}
