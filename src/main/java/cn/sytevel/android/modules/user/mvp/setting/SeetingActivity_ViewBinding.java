/*
 * Fills SeetingActivity's top_left and top_title from a source view and forwards clicks on
 * top_left to its onclick. unbind undoes both and can run only once.
 */
package cn.sytevel.android.modules.user.mvp.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class SeetingActivity_ViewBinding<T extends SeetingActivity> implements Unbinder {
  protected T target;

  /**
   * Retained only so unbind can remove the click listener set on it.
   */
  private View topLeftView;

  @UiThread
  public SeetingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", ImageView.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to onclick's ImageView parameter and fails, naming the
        // method and argument index, if it does not match.
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_left = null;
    target.top_title = null;

    topLeftView.setOnClickListener(null);
    topLeftView = null;

    this.target = null;
  }
}
