/*
 * Looks up each bound view in source, assigns it to the activity's field and keeps the three
 * clickable views so unbind can detach their listeners. All three listeners pass the clicked view
 * itself, so onclick tells them apart by id. unbind nulls the five fields, removes the listeners
 * and clears target, after which a second call throws.
 */
package cn.sytevel.android.modules.user.mvp.abountus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

/**
 * Binds AbountUsActivity's title bar, agreement row and version text, and sends clicks on the
 * back arrow, the row and the right text to onclick.
 */
public class AbountUsActivity_ViewBinding<T extends AbountUsActivity> implements Unbinder {
  protected T target;

  private View topLeftView;

  private View topRightTextView;

  private View personinfoLayView;

  @UiThread
  public AbountUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.top_left is missing; its message names both the field and
    // the method, which shows which binding failed.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", ImageView.class);
    topLeftView = view;
    // Each view gets its own debouncing listener, but they share one enable flag, so a click on
    // one view blocks clicks on the others until the flag is reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // top_title and abountus_version are bound only as fields, so no listener has to be cleared
    // for them later.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_text, "field 'top_right_text' and method 'onclick'");
    target.top_right_text = Utils.castView(view, R.id.top_right_text, "field 'top_right_text'", TextView.class);
    topRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_personinfo_lay, "field 'user_personinfo_lay' and method 'onclick'");
    target.user_personinfo_lay = Utils.castView(view, R.id.user_personinfo_lay, "field 'user_personinfo_lay'", RelativeLayout.class);
    personinfoLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.abountus_version = Utils.findRequiredViewAsType(source, R.id.abountus_version, "field 'abountus_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_left = null;
    target.top_title = null;
    target.top_right_text = null;
    target.user_personinfo_lay = null;
    target.abountus_version = null;

    // Removing each listener means no view still references target once the bindings are dropped.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topRightTextView.setOnClickListener(null);
    topRightTextView = null;
    personinfoLayView.setOnClickListener(null);
    personinfoLayView = null;

    this.target = null;
  }
}
