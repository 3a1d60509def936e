/*
 * Wires a MyDeviceFragment's view fields to views found under a given root view, and routes clicks
 * on the buy button to the fragment's onclick through a debounced listener. The constructor fills
 * seven fields on the target and keeps the button's view so that unbind can detach its listener
 * later. unbind reverses all of this and may run only once, since a second call finds target null
 * and throws.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;
import cn.sytevel.android.custom.GridViewHomeListForScallView;

import com.aitsuki.swipe.SwipeMenuRecyclerView;

public class MyDeviceFragment_ViewBinding<T extends MyDeviceFragment> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.device_buy so that unbind can still reach the button to remove its
   * listener after the target's fields are set to null.
   */
  private View deviceBuyView;

  @UiThread
  public MyDeviceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or if the view has another type, so the
    // layout must contain every id bound here.
    target.device_listbox = Utils.findRequiredViewAsType(source, R.id.device_listbox, "field 'device_listbox'", GridViewHomeListForScallView.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.device_buy, "field 'device_buy' and method 'onclick'");
    target.device_buy = Utils.castView(view, R.id.device_buy, "field 'device_buy'", Button.class);
    deviceBuyView = view;
    // The debouncing listener filters repeated taps, so a quick double tap does not call onclick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Button for onclick's parameter.
        target.onclick(Utils.<Button>castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
    target.device_list = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'device_list'", SwipeMenuRecyclerView.class);
    target.no_device_le = Utils.findRequiredViewAsType(source, R.id.no_device_le, "field 'no_device_le'", LinearLayout.class);
    target.device_refresh = Utils.findRequiredViewAsType(source, R.id.device_refresh, "field 'device_refresh'", SwipeRefreshLayout.class);
    target.device_text = Utils.findRequiredViewAsType(source, R.id.device_text, "field 'device_text'", TextView.class);
    target.no_device_image = Utils.findRequiredViewAsType(source, R.id.no_device_image, "field 'no_device_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.device_listbox = null;
    target.device_buy = null;
    target.device_list = null;
    target.no_device_le = null;
    target.device_refresh = null;
    target.device_text = null;
    target.no_device_image = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to the fragment.
    deviceBuyView.setOnClickListener(null);
    deviceBuyView = null;

    this.target = null;
  }
}
