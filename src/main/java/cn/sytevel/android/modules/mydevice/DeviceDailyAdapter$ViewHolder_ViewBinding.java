/*
 * Connects the three row widgets of a DeviceDailyAdapter.ViewHolder to views found by id in the
 * given source view, and clears them again in unbind. A lookup fails with an error naming the
 * field when its view is missing or has the wrong type.
 */
package cn.sytevel.android.modules.mydevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class DeviceDailyAdapter$ViewHolder_ViewBinding<T extends DeviceDailyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceDailyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.device_name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'device_name'", TextView.class);
    target.device_setting = Utils.findRequiredViewAsType(source, R.id.device_setting, "field 'device_setting'", ImageView.class);
    target.device_status = Utils.findRequiredViewAsType(source, R.id.device_status, "field 'device_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.device_name = null;
    target.device_setting = null;
    target.device_status = null;

    this.target = null;
  }
}
