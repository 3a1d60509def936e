/*
 * Gson model carrying a single device id string, read from the JSON key deviceid. Serializable.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewDeviceDaily implements Serializable {

    @SerializedName("deviceid")
    private String deviceid;

    public String getDeviceid() {
        return deviceid;
    }
}
