/*
 * Declares Retrofit device-list endpoints: a form-encoded POST with account and action, and a GET
 * taking a caller-supplied query map, each emitting one parsed response as an Observable.
 */
package cn.sytevel.android.api;

import cn.sytevel.android.modules.mydevice.mvp.DeviceDaily;
import cn.sytevel.android.modules.mydevice.mvp.NewDeviceDaily;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DeviceApi {
    @FormUrlEncoded
    @POST("Home/Index/router")
    Observable<DeviceDaily> getdevicelistQuery(@Field("account") String account, @Field("action") String action);

    @GET("protocol.csp")
    Observable<NewDeviceDaily> finddevicelistQuery(@QueryMap Map<String, String> data);
}
