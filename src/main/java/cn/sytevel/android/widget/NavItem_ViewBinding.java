/*
 * Assigns NavItem's icon, title and state views from a source view by id, each lookup failing if
 * the id is absent or of the wrong type. unbind nulls these fields and the target, and calling it
 * twice throws.
 */
package cn.sytevel.android.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class NavItem_ViewBinding<T extends NavItem> implements Unbinder {
  protected T target;

  @UiThread
  public NavItem_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvStartIcon = Utils.findRequiredViewAsType(source, R.id.iv_start_icon, "field 'mIvStartIcon'", ImageView.class);
    target.mTvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'mTvActionTitle'", TextView.class);
    target.mTvActionState = Utils.findRequiredViewAsType(source, R.id.tv_action_state, "field 'mTvActionState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvStartIcon = null;
    target.mTvActionTitle = null;
    target.mTvActionState = null;

    this.target = null;
  }
}
