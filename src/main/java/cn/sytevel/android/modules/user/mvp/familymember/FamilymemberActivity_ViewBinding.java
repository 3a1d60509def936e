/*
 * Connects FamilymemberActivity's two header views to its fields and sends clicks on the back
 * arrow to its onclick handler. The clicked view is cast to ImageView to match that handler's
 * parameter type. The constructor looks up each view in source and throws if one is missing.
 * unbind reverses this by clearing the fields and the listener, and it may run only once.
 */
package cn.sytevel.android.modules.user.mvp.familymember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class FamilymemberActivity_ViewBinding<T extends FamilymemberActivity> implements Unbinder {
  protected T target;

  private View topLeftView;

  @UiThread
  public FamilymemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", ImageView.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(Utils.<ImageView>castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, which is how a double unbind is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_left = null;
    target.top_title = null;

    topLeftView.setOnClickListener(null);
    topLeftView = null;

    this.target = null;
  }
}
