/*
 * Fetches device data for a DeviceContract.View through the ApiManager services. getdeviceData
 * asks for the device list of the user saved in SPUtils, and finddeviceData queries a device id
 * with fixed options. Both run the request on the IO scheduler and deliver the result on the
 * Android main thread. Each then hands the result to the view's success or failure callback. Every
 * subscription is passed to addDisposable from BasePresenter.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import cn.sytevel.android.BasePresenter;
import cn.sytevel.android.api.ApiManager;
import cn.sytevel.android.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DevicePresenter extends BasePresenter implements DeviceContract.Presenter {

    /**
     * Receives every result on the main thread and is held for the presenter's whole life.
     */
    private DeviceContract.View deviceFrag;

    public DevicePresenter(DeviceContract.View view) {
        this.deviceFrag = view;
    }

    @Override
    public void getdeviceData() {
        // A missing username gives the empty string, so the query then carries only the suffix
        // "antbang".
        String username = SPUtils.getStringValue("username", "");
        Observable<DeviceDaily> deviceDailyObservable = ApiManager.getInstence().getDeviceService()
                .getdevicelistQuery(username + "antbang", "getDeviceList")
                .map(new Function<DeviceDaily, DeviceDaily>() {
                    @Override
                    public DeviceDaily apply(DeviceDaily deviceDaily) throws Exception {
                        return deviceDaily;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread());

        deviceDailyObservable.subscribe(new Observer<DeviceDaily>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);

            }

            @Override
            public void onNext(DeviceDaily deviceDaily) {
                deviceFrag.getdeviceSuccessed(deviceDaily);
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the call ends in getdeviceFail with no detail, and the cause is
                // dropped.
                deviceFrag.getdeviceFail();
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void finddeviceData() {
        // These three fixed parameters ask, with function "get", for the "deviceid" option of
        // "system"; nothing specific to the user is sent.
        Map<String, String> options = new HashMap<>();
        options.put("fname", "system");
        options.put("opt", "deviceid");
        options.put("function", "get");

        Observable<NewDeviceDaily> newDeviceDailyObservable = ApiManager.getInstence().findDeviceService().finddevicelistQuery(options).map(new Function<NewDeviceDaily, NewDeviceDaily>() {
            @Override
            public NewDeviceDaily apply(NewDeviceDaily newDeviceDaily) throws Exception {
                return newDeviceDaily;
            }
        }).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread());

        newDeviceDailyObservable.subscribe(new Observer<NewDeviceDaily>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);

            }

            @Override
            public void onNext(NewDeviceDaily newDeviceDailys) {
                deviceFrag.finddeviceSuccessed(newDeviceDailys);
            }

            @Override
            public void onError(Throwable e) {
                deviceFrag.finddeviceFail();

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
