/*
 * Binds RegisterFirstFragment's phone input field and routes clicks on register_bt to its onclick
 * through a debounced listener. unbind clears both and may run only once.
 */
package cn.sytevel.android.modules.register.mvp.registerfirst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class RegisterFirstFragment_ViewBinding<T extends RegisterFirstFragment> implements Unbinder {
  protected T target;

  /**
   * The button has no field on the target, so this reference is the only way unbind can reach it
   * to remove the listener.
   */
  private View registerBtView;

  @UiThread
  public RegisterFirstFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.register_iphone = Utils.findRequiredViewAsType(source, R.id.register_iphone, "field 'register_iphone'", EditText.class);
    View view;
    // Throws at bind time if source has no view with the id register_bt.
    view = Utils.findRequiredView(source, R.id.register_bt, "method 'onclick'");
    registerBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view with the id register_bt must be a TextView or a subclass, or this cast fails
        // when the button is clicked.
        target.onclick(Utils.<TextView>castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.register_iphone = null;

    registerBtView.setOnClickListener(null);
    registerBtView = null;

    this.target = null;
  }
}
