/*
 * Fills SexActivity's view fields with views found by id in a source view, and routes clicks on
 * top_right_text and top_left to the activity's onclick. The constructor must run before those
 * fields are used. unbind clears the fields and both click listeners, and may run only once per
 * binding.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class SexActivity_ViewBinding<T extends SexActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from each clickable view after the target's
   * fields are cleared.
   */
  private View topRightTextView;

  private View topLeftView;

  @UiThread
  public SexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type, so the layout must hold all five ids.
    view = Utils.findRequiredView(source, R.id.top_right_text, "field 'top_right_text' and method 'onclick'");
    target.top_right_text = Utils.castView(view, R.id.top_right_text, "field 'top_right_text'", TextView.class);
    topRightTextView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the view to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", ImageView.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
    target.sex_man = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'sex_man'", CheckBox.class);
    target.sex_woman = Utils.findRequiredViewAsType(source, R.id.sex_woman, "field 'sex_woman'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_right_text = null;
    target.top_title = null;
    target.top_left = null;
    target.sex_man = null;
    target.sex_woman = null;

    topRightTextView.setOnClickListener(null);
    topRightTextView = null;
    topLeftView.setOnClickListener(null);
    topLeftView = null;

    this.target = null;
  }
}
