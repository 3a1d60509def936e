/*
 * Declares Retrofit GET endpoints for login, logout, registration steps and password reset,
 * relative to the base URL of the proxy that implements them. Each emits its parsed response as an
 * Observable; map-based methods send every map entry as a query parameter.
 */
package cn.sytevel.android.api;

import cn.sytevel.android.modules.login.mvp.LoginDaily;
import cn.sytevel.android.modules.register.mvp.registersecond.RegisterDaily;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LoginApi {

    @GET("phone/login")
    Observable<LoginDaily> getLoginQuery(@QueryMap Map<String, String> data);

    @GET("phone/exit")
    Observable<LoginDaily> exitloginQuery();

    @GET("phone/register1")
    Observable<LoginDaily> register1Query(@Query("phone")String moblie);

    /**
     * The code is sent as a Long's decimal text, so an entered code like 0123 goes out as 123.
     */
    @GET("phone/register2")
    Observable<LoginDaily> getcheckcodeQuery(@Query("yzm")Long yzm);

    @GET("phone/repassword1")
    Observable<LoginDaily> findpassworldQuery(@Query("phone")String moblie);

    @GET("phone/repassword3")
    Observable<LoginDaily> changepassworldQuery(@QueryMap Map<String, String> data);

    @GET("phone/register1_2")
    Observable<RegisterDaily> getsmscodeQuery(@Query("phone")String moblie);

    @GET("phone/register3")
    Observable<LoginDaily> setpassworldQuery(@QueryMap Map<String, String> data);

}
