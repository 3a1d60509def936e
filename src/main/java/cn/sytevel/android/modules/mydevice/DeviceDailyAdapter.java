/*
 * Fills rows of the layout_device layout with Device items for a BaseRecyclerAdapter, showing each
 * device's name and an online or offline status line. The settings icon on each row opens
 * RouteWebActivity for that device through the owning fragment. The result therefore returns to
 * that fragment's onActivityResult with MyDeviceFragment.BACK_CODE.
 */
package cn.sytevel.android.modules.mydevice;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sytevel.android.R;
import cn.sytevel.android.modules.mydevice.mvp.Device;
import cn.sytevel.android.modules.mydevice.mvp.MyDeviceFragment;
import cn.sytevel.android.modules.mydevice.mvp.RouteWebActivity;

import com.sytevel.pandaqlib.magicrecyclerView.BaseItem;
import com.sytevel.pandaqlib.magicrecyclerView.BaseRecyclerAdapter;

public class DeviceDailyAdapter extends BaseRecyclerAdapter {
    /**
     * Gives the context for inflating rows and starting activities, so it must be attached when
     * rows are created or clicked.
     */
    private Fragment fragment;

    public DeviceDailyAdapter(Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_device, parent, false);
        return new DeviceDailyAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BaseItem mData) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each item's payload must be a Device, or this cast fails.
        final Device info = (Device) mData.getData();
        viewHolder.device_name.setText(info.getName());
        // Only status "1" and "2" set the status text. Any other value leaves it empty, as the
        // row layout has it.
        viewHolder.device_status.setText("");
        if ("1".equals(info.getStatus())) {
            viewHolder.device_status.setText("我的路由器(在线)");

        } else if ("2".equals(info.getStatus())) {
            viewHolder.device_status.setText("我的路由器(离线)");
        }

        // A new listener is set on every bind, so a recycled row opens the device it shows now
        // rather than the one it showed before.
        viewHolder.device_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(fragment.getContext(), RouteWebActivity.class);
                intent.putExtra("deviceid", info.getId());
                // When the fragment is a MyDeviceFragment, the result reloads the device list.
                fragment.startActivityForResult(intent, MyDeviceFragment.BACK_CODE);

            }
        });
    }

    class ViewHolder extends BaseRecyclerAdapter.Holder {
        @BindView(R.id.device_name)
        TextView device_name;
        @BindView(R.id.device_setting)
        ImageView device_setting;
        @BindView(R.id.device_status)
        TextView device_status;


        /**
         * ButterKnife.bind fills the three annotated fields through the matching view binding,
         * which is why they are not private.
         */
        ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);

        }
    }
}
