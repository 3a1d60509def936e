/*
 * Holds one shared instance that builds and caches Retrofit service proxies for four base URLs,
 * all sharing one OkHttpClient with the custom and cookie interceptors. Callers take the instance
 * from getInstence and then ask for a service. Each service getter builds its Retrofit on first
 * use and returns the cached proxy after that. The shared client is created lazily, but
 * getLoginService rebuilds it on every call, while an already cached proxy keeps the client it was
 * built with. isNetworkConnected is a separate static check of the active network.
 */
package cn.sytevel.android.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.sytevel.android.config.Config;
import cn.sytevel.android.utils.GetCookiesInterceptor;

import com.sytevel.pandaqlib.okhttp.CustomInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    private static ApiManager sApiManager;
    /**
     * Null until getClient runs; each Retrofit built here keeps whichever client this field held
     * at build time.
     */
    private OkHttpClient mClient;
    private  LoginApi codeloginApi;
    private LoginApi loginApi;
    private DeviceApi deviceApi;
    private DeviceApi finddeviceApi;
    private LoginApi newloginApi;

    /**
     * Private, so the only instance comes from getInstence.
     */
    private ApiManager()
    {

    }

    public static ApiManager getInstence()
    {
        if(sApiManager == null)
        {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both saw null from each creating one.
            synchronized (ApiManager.class)
            {
                if(sApiManager == null)
                {
                    sApiManager = new ApiManager();
                }
            }
        }
        return sApiManager;
    }

    private void getClient()
    {


        // The three interceptors see each request in the order added; connecting may take up to 5
        // seconds and each read up to 10 seconds.
        mClient = new OkHttpClient.Builder()
                .addInterceptor(new CustomInterceptor())
                .addInterceptor(new GetCookiesInterceptor.AddCookiesInterceptor())
                .addInterceptor(new GetCookiesInterceptor.ReceivedCookiesInterceptor())
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public LoginApi getLoginService()
    {
        // Called unconditionally, unlike in the other getters, so every call replaces mClient; a
        // cached loginApi still uses the client from its first build, and later getters reuse the
        // newest one.
        getClient();
        if(loginApi == null)
        {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Config.URL_DOMAIN)
                    .client(mClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            loginApi = retrofit.create(LoginApi.class);
        }
        return loginApi;
    }
    public DeviceApi getDeviceService()
    {
        // Builds the client only when none exists yet, so this proxy shares whatever client is
        // current.
        if (mClient == null) getClient();


        if(deviceApi == null)
        {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Config.DEVICE_URL_DOMAIN)
                    .client(mClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            deviceApi = retrofit.create(DeviceApi.class);
        }
        return deviceApi;
    }
    public DeviceApi findDeviceService()
    {
        if (mClient == null) getClient();
        if(finddeviceApi == null)
        {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Config.FIND_DEVICE_URL_DOMAIN)
                    .client(mClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // Same DeviceApi interface as getDeviceService but bound to FIND_DEVICE_URL_DOMAIN, so
            // both proxies expose the same methods against different hosts.
            finddeviceApi = retrofit.create(DeviceApi.class);
        }
        return finddeviceApi;
    }
    public LoginApi getnewLoginService()
    {
        if (mClient == null) getClient();
        if(newloginApi == null)
        {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Config.NEW_LOGIN_URL_DOMAIN)
                    .client(mClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // LoginApi again, bound to NEW_LOGIN_URL_DOMAIN and cached apart from loginApi.
            newloginApi = retrofit.create(LoginApi.class);
        }
        return newloginApi;
    }

    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network it returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取NetworkInfo对象
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // 判断NetworkInfo对象是否为空
        if (networkInfo != null)
            return networkInfo.isConnectedOrConnecting();
        else
            return false;
    }
}
