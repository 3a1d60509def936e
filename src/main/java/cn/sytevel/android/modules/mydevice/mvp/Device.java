/*
 * Gson model of one device, with its id, name and status all kept as strings. It is Serializable,
 * so it can be written with Java serialization.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Device implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
