/*
 * Runs the three network calls of the first recovery step and reports each result to the view it
 * was built with. Every call has the same shape: a request from ApiManager's login service, a map
 * step, subscription on the io scheduler and delivery on the Android main thread. onNext goes to
 * the success callback, onError to the fail callback, and onComplete does nothing. Each Disposable
 * is handed to BasePresenter's addDisposable.
 */
package cn.sytevel.android.modules.findpassworld.mvp.findpasswoldfirst;

import cn.sytevel.android.BasePresenter;
import cn.sytevel.android.CustomApplication;
import cn.sytevel.android.api.ApiManager;
import cn.sytevel.android.disklrucache.DiskCacheManager;
import cn.sytevel.android.modules.login.mvp.LoginDaily;
import cn.sytevel.android.modules.register.mvp.registersecond.RegisterDaily;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class FindPassworldFirstPresenter extends BasePresenter implements FindPassworldContract.Presenter {
    /**
     * The fragment passed to the constructor, held for the presenter's lifetime.
     */
    private FindPassworldContract.View findpassworldFrag;

    public FindPassworldFirstPresenter(FindPassworldContract.View findpassworldFrag) {
        this.findpassworldFrag = findpassworldFrag;
    }

    @Override
    public void getfindpassData(String userPhoneNum) {
        ApiManager.getInstence().getLoginService().findpassworldQuery(userPhoneNum)
                .map(new Function<LoginDaily, LoginDaily>() {
                    @Override
                    public LoginDaily apply(LoginDaily loginDaily) {

                        // Identity map: it returns the reply unchanged and, unlike the other two
                        // requests, writes no cache.
                        return loginDaily;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginDaily>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null; the fragment's handler ignores the text here
                        // anyway.
                        findpassworldFrag.getfindpassFail(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered before any item arrives, which lets the
                        // fragment's dispose call in onDestroyView cover this request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginDaily loginDaily) {
                        findpassworldFrag.getfindpassSuccessed(loginDaily);
                    }
                });
    }

    @Override
    public void checkcodeData(Long code) {
        ApiManager.getInstence().getLoginService().getcheckcodeQuery(code)
                .map(new Function<LoginDaily, LoginDaily>() {
                    @Override
                    public LoginDaily apply(LoginDaily loginDaily) {
                        // Sits before observeOn, so the write happens upstream of the switch to
                        // the main thread, with a new DiskCacheManager per reply. getsmscodeData
                        // writes under the same cache name and key "loan_daily_cache".
                        new DiskCacheManager(CustomApplication.getContext(), "loan_daily_cache").put("loan_daily_cache", loginDaily);
                        return loginDaily;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginDaily>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown inside map, such as from the cache write, also
                        // arrives here, because RxJava turns it into onError.
                        findpassworldFrag.checkcodeFail(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginDaily loginDaily) {
                        // Every reply goes here whatever its retu; the fragment decides success
                        // from retu.
                        findpassworldFrag.checkcodeSuccessed(loginDaily);
                    }
                });
    }

    @Override
    public void getsmscodeData(String iphone) {
        ApiManager.getInstence().getLoginService().getsmscodeQuery(iphone)
                .map(new Function<RegisterDaily, RegisterDaily>() {
                    @Override
                    public RegisterDaily apply(RegisterDaily registerDaily) {
                        // Same cache name and key as in checkcodeData, but the stored object here
                        // is a RegisterDaily.
                        new DiskCacheManager(CustomApplication.getContext(), "loan_daily_cache").put("loan_daily_cache", registerDaily);
                        return registerDaily;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterDaily>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        findpassworldFrag.getsmscodeFail(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RegisterDaily registerDaily) {
                        // The fragment treats any non-null reply as success without reading a
                        // status field, unlike the other two callbacks.
                        findpassworldFrag.getsmscodeSuccessed(registerDaily);
                    }
                });
    }
}
