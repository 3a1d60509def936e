/*
 * Fills FindDeviceWebActivity's three bound fields from the layout and routes top_left clicks to
 * onclick. unbind clears the fields and the listener, and it may run only once.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class FindDeviceWebActivity_ViewBinding<T extends FindDeviceWebActivity> implements Unbinder {
  protected T target;

  private View topLeftView;

  @UiThread
  public FindDeviceWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One view serves both the field and the click handler, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", ImageView.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into the ImageView that onclick declares, and throws if
        // it is of another type.
        target.onclick(Utils.<ImageView>castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.find_device_web = Utils.findRequiredViewAsType(source, R.id.find_device_web, "field 'find_device_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_left = null;
    target.top_title = null;
    target.find_device_web = null;

    // Removing the listener drops the view's reference to target, so a view kept alive no longer
    // holds the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;

    this.target = null;
  }
}
