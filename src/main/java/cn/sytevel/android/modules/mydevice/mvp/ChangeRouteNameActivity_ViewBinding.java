/*
 * Connects the ChangeRouteNameActivity widgets to views found by id and sends clicks on the
 * top-right text to the activity's onclick. unbind clears those fields and the click listener, so
 * this binding no longer reaches the activity or its views. unbind may run only once.
 */
package cn.sytevel.android.modules.mydevice.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class ChangeRouteNameActivity_ViewBinding<T extends ChangeRouteNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set below.
   */
  private View topRightTextView;

  @UiThread
  public ChangeRouteNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.change_route_name = Utils.findRequiredViewAsType(source, R.id.change_route_name, "field 'change_route_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_text, "field 'top_right_text' and method 'onclick'");
    target.top_right_text = Utils.castView(view, R.id.top_right_text, "field 'top_right_text'", TextView.class);
    topRightTextView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a fast double tap on save does
    // not run onclick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before the call, and fails with a
        // message naming onclick if it is not.
        target.onclick(Utils.<TextView>castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.layout_top_li = Utils.findRequiredViewAsType(source, R.id.layout_top_li, "field 'layout_top_li'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.change_route_name = null;
    target.top_right_text = null;
    target.top_title = null;
    target.layout_top_li = null;

    topRightTextView.setOnClickListener(null);
    topRightTextView = null;

    this.target = null;
  }
}
