/*
 * Holds the login response that Gson fills from the JSON keys retu and emg; LoginActivity treats a
 * retu of "success" as a login and shows emg otherwise.
 */
package cn.sytevel.android.modules.login.mvp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginDaily implements Serializable {

    @SerializedName("retu")
    private String retu;

    @SerializedName("emg")
    private String emg;

    public String getRetu() {
        return retu;
    }

    public void setRetu(String retu) {
        this.retu = retu;
    }

    public String getEmg() {
        return emg;
    }

    public void setEmg(String emg) {
        this.emg = emg;
    }
}
