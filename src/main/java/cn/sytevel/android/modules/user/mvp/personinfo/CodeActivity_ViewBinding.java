/*
 * Connects CodeActivity to its layout: the constructor finds the title text and the image in the
 * source view, stores them in the activity's fields and sends clicks on the top-left view to the
 * activity's onclick. unbind undoes all of this and may run only once, because a second call
 * throws.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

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
 * Binds CodeActivity's title and QR image, and sends clicks on its back arrow to onclick.
 */
public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can take the click listener off this view again.
   */
  private View codeTopLeftView;

  @UiThread
  public CodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with that id or the view is of another type,
    // and the description names the field in the error message.
    target.code_top_title = Utils.findRequiredViewAsType(source, R.id.code_top_title, "field 'code_top_title'", TextView.class);
    target.code_image = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'code_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.code_top_left, "method 'onclick'");
    codeTopLeftView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.code_top_title = null;
    target.code_image = null;

    codeTopLeftView.setOnClickListener(null);
    codeTopLeftView = null;

    this.target = null;
  }
}
