/*
 * Finds OpinionActivity's title views and username text in source and assigns them to its fields.
 * It attaches debouncing click listeners to the back arrow and the right text, and both pass the
 * clicked view to onclick, which can tell them apart by id. unbind nulls the four fields, removes
 * both listeners and clears target, so it may be called once.
 */
package cn.sytevel.android.modules.user.mvp.opinion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

/**
 * Binds OpinionActivity's title bar and username text, and sends clicks on the back arrow and the
 * right text to onclick.
 */
public class OpinionActivity_ViewBinding<T extends OpinionActivity> implements Unbinder {
  protected T target;

  private View topLeftView;

  private View topRightTextView;

  @UiThread
  public OpinionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", ImageView.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // opinion_iphone is a field only, with no click handler, so unbind just nulls it.
    target.opinion_iphone = Utils.findRequiredViewAsType(source, R.id.opinion_iphone, "field 'opinion_iphone'", TextView.class);
    // The right text is both a field and a click source, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.top_right_text, "field 'top_right_text' and method 'onclick'");
    target.top_right_text = Utils.castView(view, R.id.top_right_text, "field 'top_right_text'", TextView.class);
    topRightTextView = view;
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
    // The first unbind leaves target null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_left = null;
    target.top_title = null;
    target.opinion_iphone = null;
    target.top_right_text = null;

    topLeftView.setOnClickListener(null);
    topLeftView = null;
    // Listeners are removed, so the views no longer keep the activity reachable through target.
    topRightTextView.setOnClickListener(null);
    topRightTextView = null;

    this.target = null;
  }
}
