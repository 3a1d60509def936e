/*
 * Gson model holding a count num and a list of Device entries. devices stays null when the JSON
 * lacks that key. Serializable together with Device.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceDaily implements Serializable {

    @SerializedName("num")
    private int num;

    @SerializedName("devices")
    private List<Device> devices;

    public int getNum() {
        return num;
    }

    public List<Device> getDevices() {
        return devices;
    }
}
