/*
 * Shows the user's routers in a swipeable list with pull-to-refresh, or a no-device panel with a
 * buy or bind button. Each load has two steps through DevicePresenter: getdeviceData fetches the
 * list, and both its success and failure handlers then start finddeviceData. The result of that
 * second step is checked against the ids in devicemap to choose the panel text. Tapping a row
 * opens RouteWebActivity, and the swipe menu opens ChangeRouteNameActivity. Every screen started
 * here returns with BACK_CODE, which reloads the list.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sytevel.android.BaseFragment;
import cn.sytevel.android.R;
import cn.sytevel.android.custom.GridViewHomeListForScallView;
import cn.sytevel.android.utils.SPUtils;

import com.aitsuki.swipe.SwipeItemLayout;
import com.aitsuki.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDeviceFragment extends BaseFragment implements DeviceContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The request code shared by every activity this screen starts, including those started from
     * DeviceDailyAdapter; onActivityResult reloads the list for it whatever the result code.
     */
    public static final int BACK_CODE = 300;
    @BindView(R.id.device_buy)
    Button device_buy;
    @BindView(R.id.device_listbox)
    GridViewHomeListForScallView device_listbox;
    @BindView(R.id.no_device_image)
    ImageView no_device_image;
    @BindView(R.id.device_refresh)
    SwipeRefreshLayout device_refresh;
    @BindView(R.id.device_text)
    TextView device_text;
    @BindView(R.id.no_device_le)
    LinearLayout no_device_le;
    @BindView(R.id.device_list)
    SwipeMenuRecyclerView device_list;
    private Unbinder mUnbinder;

    DevicePresenter devicePresenter = new DevicePresenter(this);
    /**
     * Maps each device id to its name from the latest list; finddeviceSuccessed uses its keys to
     * tell whether the found device is already in the user's list.
     */
    private HashMap<String, String> devicemap = new HashMap<>();
    /**
     * The device count from the last successful list reply; it starts at 0 and keeps its value
     * when a list load fails.
     */
    private int num = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_my_device, container, false);
        // Binding comes before initView and the first load, because both use the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        // Loads once per view; later loads come from pull-to-refresh and from returning
        // activities.
        getdeviceData();
        return view;
    }

    private void initView() {
        device_refresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white_FFFFFF));
        device_refresh.setOnRefreshListener(this);
        // The same colour is given four times, so the spinner shows one colour through its whole
        // cycle.
        device_refresh.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_green_dark);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        device_list.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        device_list.addItemDecoration(dividerItemDecoration);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onHiddenChanged acts only when hidden is true, so this call changes nothing.
        onHiddenChanged(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        device_refresh.setRefreshing(false);
        onHiddenChanged(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (device_refresh.isRefreshing()) {
                device_refresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The running loads go with the view, and onCreateView starts a new one.
        devicePresenter.dispose();
        mUnbinder.unbind();
    }

    @Override
    public void getdeviceData() {
        devicePresenter.getdeviceData();
    }

    @Override
    public void getdeviceSuccessed(DeviceDaily dailys) {

        Log.i("getdeviceSuccessed", dailys.toString() + "");
        // Emptied on every reply, so a device removed from the server's list no longer counts as
        // the user's in the find step.
        devicemap.clear();
        num = dailys.getNum();

        // With a count of 0 only the list is hidden, and the find step shows the panel. A non-null
        // reply there gives the bind text, because an empty devicemap holds no id, and a failure
        // gives the buy text.
        if (num == 0) {

            device_list.setVisibility(View.GONE);
            device_refresh.setRefreshing(false);

        } else {
            // A nonzero count with a null or empty list still shows the no-device panel.
            if (dailys.getDevices() != null && dailys.getDevices().size() > 0) {
                no_device_le.setVisibility(View.GONE);
                no_device_image.setVisibility(View.GONE);
                device_list.setVisibility(View.VISIBLE);

            } else {
                no_device_image.setVisibility(View.VISIBLE);
                no_device_le.setVisibility(View.VISIBLE);
                device_list.setVisibility(View.GONE);
            }
            List<Device> listdevice = dailys.getDevices();
            // A new DemoAdapter replaces the old one for each non-null list, and an empty list
            // gives no rows. A null list leaves the previous adapter and its rows in place.
            if(listdevice!=null) {
                for (Device device : listdevice) {
                    devicemap.put(device.getId(), device.getName());
                }
                DemoAdapter adapter = new DemoAdapter(this, listdevice, mItemTouchListener);
                device_list.setAdapter(adapter);

            }
        }
       // The find step runs after every list reply, so devicemap is already filled when
       // finddeviceSuccessed reads it.
       devicePresenter.finddeviceData();

    }

    @Override
    public void getdeviceFail() {
         // After a failed list load, devicemap and num keep the values of the last successful
         // reply, because neither is reset here.
         devicePresenter.finddeviceData();
    }

    @Override
    public void finddeviceSuccessed(NewDeviceDaily dailys) {

        // Each load ends here or in finddeviceFail, and both stop the spinner.
        device_refresh.setRefreshing(false);
        if (dailys != null) {

            // Example: if devicemap holds ids A and B and the reply names C, the panel appears
            // with the bind text next to the visible list. A reply naming A leaves the screen as
            // the list step set it.
            if (!devicemap.containsKey(dailys.getDeviceid())) {
                no_device_image.setVisibility(View.VISIBLE);
                no_device_le.setVisibility(View.VISIBLE);
                device_text.setText("已连上路由器,去绑定吧");
                device_buy.setText("绑定");
            } else {
                if (num == 0 && devicemap.size() == 0) {
                    no_device_image.setVisibility(View.VISIBLE);
                    no_device_le.setVisibility(View.VISIBLE);
                    device_text.setText("您还没有购买蚂蚁邦路由器");
                    device_buy.setText("购买");
                }
            }


        }
    }

    @Override
    public void finddeviceFail() {
        device_refresh.setRefreshing(false);
        // The buy text appears only when the last list reply had no devices, or when no list has
        // loaded yet, since num starts at 0 and devicemap starts empty.
        if (num == 0 && devicemap.size() == 0) {
            no_device_image.setVisibility(View.VISIBLE);
            no_device_le.setVisibility(View.VISIBLE);
            device_text.setText("您还没有购买蚂蚁邦路由器");
            device_buy.setText("购买");
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same two-step load as the first display.
        getdeviceData();
    }

    /**
     * Row callbacks passed to DemoAdapter, which never calls them and only checks that the
     * listener is not null before setting click handlers.
     */
    interface ItemTouchListener {
        /**
         * 当Item被点击时。
         */
        void onItemClick(String position);

        /**
         * 当Item菜单被点击时。
         */
        void onLeftMenuClick(String menuPosition);

        /**
         * 当Item菜单被点击时。
         */
        void onRightMenuClick(String menuPosition);
    }

    /**
     * The handlers are empty; the listener only has to be non-null so that DemoAdapter sets up row
     * clicks.
     */
    ItemTouchListener mItemTouchListener = new ItemTouchListener() {
        @Override
        public void onItemClick(String position) {
        }

        @Override
        public void onLeftMenuClick(String menuPosition) {
        }

        @Override
        public void onRightMenuClick(String menuPosition) {
        }
    };

    /**
     * 设备列表的Adapter。
     */
    private static class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.SimpleViewHolder> {

        private List<Device> mData;
        private ItemTouchListener mItemTouchListener;

        /**
         * ctx is the fragment, so results return to its onActivityResult with BACK_CODE.
         */
        DemoAdapter(Fragment ctx, List<Device> data, ItemTouchListener itemTouchListener) {
            this.mData = data;
            this.mItemTouchListener = itemTouchListener;
            this.fragment = ctx;
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public DemoAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout;
            switch (viewType) {
                case 1:
                default:
                    layout = R.layout.item_right_menu;
                    break;

            }

            View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new DemoAdapter.SimpleViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final DemoAdapter.SimpleViewHolder holder, final int position) {
            final Device info = mData.get(position);
            holder.device_name.setText(info.getName());
            // Names saved by ChangeRouteNameActivity replace the default "路由器". Status values
            // other than "1" and "2" leave the status text empty, as the row layout has it.
            holder.device_status.setText("");
            // The saved-name map is read on every bind, not cached, so the new adapter created
            // after a rename shows the new name.
            Map<Serializable, Serializable> hashmap = SPUtils.getMap("routename");
            if(hashmap!=null){
                // Example: with a saved map of {A: "Home"}, an online device A shows "Home(在线)"
                // and an online device B shows "路由器(在线)".
                if(hashmap.containsKey(info.getId())){
                    if ("1".equals(info.getStatus())) {
                        holder.device_status.setText(hashmap.get(info.getId())+"(在线)");

                    } else if ("2".equals(info.getStatus())) {
                        holder.device_status.setText(hashmap.get(info.getId())+"(离线)");
                    }

                }else {
                    if ("1".equals(info.getStatus())) {
                        holder.device_status.setText("路由器(在线)");

                    } else if ("2".equals(info.getStatus())) {
                        holder.device_status.setText("路由器(离线)");
                    }
                }

            }
            else {
                if ("1".equals(info.getStatus())) {
                    holder.device_status.setText("路由器(在线)");

                } else if ("2".equals(info.getStatus())) {
                    holder.device_status.setText("路由器(离线)");
                }
            }
            // The fragment always passes mItemTouchListener, so this holds; a null listener would
            // leave the rows without click handlers.
            if (mItemTouchListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(fragment.getContext(), RouteWebActivity.class);
                        intent.putExtra("deviceid", info.getId());
                        fragment.startActivityForResult(intent, BACK_CODE);
                    }
                });
                // findViewById gives null when the layout has no right_menu view, and such rows
                // get no rename action.
                if (holder.mRightMenu != null) {
                    holder.mRightMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(fragment.getContext(), ChangeRouteNameActivity.class);
                            intent.putExtra("deviceid", info.getId());
                            fragment.startActivityForResult(intent, BACK_CODE);
                            // Closes the swipe menu so the row is shut when the user comes back.
                            holder.mSwipeItemLayout.close();
                        }
                    });
                }
            }
        }

        private Fragment fragment;

        /**
         * 纯Item的ViewHolder。
         */
        private static class SimpleViewHolder extends RecyclerView.ViewHolder {
            private final SwipeItemLayout mSwipeItemLayout;
            private final TextView device_name;
            private final TextView device_status;

            private final View mRightMenu;

            SimpleViewHolder(View itemView) {
                super(itemView);
                this.mSwipeItemLayout = itemView.findViewById(R.id.swipe_layout);
                this.device_name = itemView.findViewById(R.id.device_name);
                this.device_status = itemView.findViewById(R.id.device_status);
                this.mRightMenu = itemView.findViewById(R.id.right_menu);
            }


        }


    }

    @OnClick(R.id.device_buy)
    public void onclick(Button button) {
        switch (button.getId()) {
            case R.id.device_buy:
                // Only a button reading "绑定" (bind) opens FindDeviceWebActivity; "购买" (buy) or any
                // other text does nothing here.
                if (!device_buy.getText().toString().contains("购买")) {
                    if (device_buy.getText().toString().contains("绑定")) {
                        Intent intent = new Intent(getActivity(), FindDeviceWebActivity.class);
                        startActivityForResult(intent, BACK_CODE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code, including cancel, reloads the list; other request codes are ignored.
        switch (requestCode) {
            case BACK_CODE:
                getdeviceData();
                break;
            default:
                break;
        }
    }


}
