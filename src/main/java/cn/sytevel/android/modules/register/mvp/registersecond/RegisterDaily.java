/*
 * Holds the reply of the SMS-code request as a Serializable bean, with Gson filling the two string
 * fields from the JSON keys "phone" and "yzm1" through plain getters and setters.
 */
package cn.sytevel.android.modules.register.mvp.registersecond;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterDaily implements Serializable {
    @SerializedName("phone")
    private String phone;//手机号

    @SerializedName("yzm1")
    private String yzm1;//验证码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getYzm1() {
        return yzm1;
    }

    public void setYzm1(String yzm1) {
        this.yzm1 = yzm1;
    }
}
