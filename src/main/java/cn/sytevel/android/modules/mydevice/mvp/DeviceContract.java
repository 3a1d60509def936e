/*
 * Pairs the callbacks a device screen receives with the two loads its presenter starts; each load
 * reports success or failure through the View.
 */
package cn.sytevel.android.modules.mydevice.mvp;

public interface DeviceContract {
    interface View {
        void getdeviceData();

        void getdeviceSuccessed(DeviceDaily deviceDaily);

        void getdeviceFail();

        void finddeviceSuccessed(NewDeviceDaily deviceDaily);

        void finddeviceFail();
    }

    interface Presenter {
        void getdeviceData();

        void finddeviceData();
    }
}
