/*
 * Binds RegisterActivity's title text to its field and routes clicks on top_two_left to its
 * onClick. unbind reverses this and may be called only once.
 */
package cn.sytevel.android.modules.register.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View topTwoLeftView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_two_title = Utils.findRequiredViewAsType(source, R.id.top_two_title, "field 'top_two_title'", TextView.class);
    // This view is bound only for its click, so no activity field keeps it; topTwoLeftView holds
    // it until unbind.
    view = Utils.findRequiredView(source, R.id.top_two_left, "method 'onClick'");
    topTwoLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_two_title = null;

    topTwoLeftView.setOnClickListener(null);
    topTwoLeftView = null;

    this.target = null;
  }
}
