/*
 * Sends the password-change request for a phone number and reports the reply back to the view it
 * was created with. The request runs on the io scheduler and its result is delivered on the
 * Android main thread, so the view callbacks can touch the UI directly.
 */
package cn.sytevel.android.modules.findpassworld.mvp.findpasswoldsecond;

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

public class FindPassworldSecondPresenter extends BasePresenter implements FindPassworldSecondContract.Presenter {
    private FindPassworldSecondContract.View findpassFrag;

    public FindPassworldSecondPresenter(FindPassworldSecondContract.View findpassFrag) {
        this.findpassFrag = findpassFrag;
    }

    @Override
    public void changepassData(String userPhoneNum,String passworld) {
        // Request parameters use the keys phone and pass1; the password is sent as given, already
        // trimmed by the fragment.
        Map<String, String> options = new HashMap<>();
        options.put("phone", userPhoneNum);
        options.put("pass1", passworld);
        ApiManager.getInstence()
                .getLoginService()
                .changepassworldQuery(options)
                .map(new Function<LoginDaily, LoginDaily>() {
                    @Override
                    public LoginDaily apply(LoginDaily loginDaily) {
                        return loginDaily;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginDaily>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to BasePresenter so the fragment's dispose call
                        // in onDestroyView can reach it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginDaily loginDaily) {
                        // Any reply reaches the view as a success call; whether the change
                        // actually worked is decided there from retu.
                        findpassFrag.changepassSuccessed(loginDaily);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors end up here, and the message passed on may be
                        // null.
                        findpassFrag.changepassFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
