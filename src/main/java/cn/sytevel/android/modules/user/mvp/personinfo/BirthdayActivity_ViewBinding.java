/*
 * Finds BirthdayActivity's title views and date text in source and assigns them to its fields. It
 * wires the save text, the back arrow and the date row to onclick, which receives the clicked view
 * and can tell them apart by id. Each required lookup throws if its view is missing. unbind nulls
 * the three fields, removes all three listeners and clears target, so it works only once.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

/**
 * Binds BirthdayActivity's title bar and date text, and sends clicks on the save text, the back
 * arrow and the date row to onclick.
 */
public class BirthdayActivity_ViewBinding<T extends BirthdayActivity> implements Unbinder {
  protected T target;

  private View topRightTextView;

  private View topLeftView;

  private View birthdayYearReView;

  @UiThread
  public BirthdayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The save text is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.top_right_text, "field 'top_right_text' and method 'onclick'");
    target.top_right_text = Utils.castView(view, R.id.top_right_text, "field 'top_right_text'", TextView.class);
    topRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.birthday_year = Utils.findRequiredViewAsType(source, R.id.birthday_year, "field 'birthday_year'", TextView.class);
    // top_left and birthday_year_re have no activity fields; only this binding keeps them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The date row only forwards its clicks, so its view is kept here and not in the activity.
    view = Utils.findRequiredView(source, R.id.birthday_year_re, "method 'onclick'");
    birthdayYearReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_right_text = null;
    target.top_title = null;
    target.birthday_year = null;

    // All three listeners must be removed, or the views would keep referring to the activity
    // through target.
    topRightTextView.setOnClickListener(null);
    topRightTextView = null;
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    birthdayYearReView.setOnClickListener(null);
    birthdayYearReView = null;

    this.target = null;
  }
}
