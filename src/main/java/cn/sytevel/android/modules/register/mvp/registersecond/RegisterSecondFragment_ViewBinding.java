/*
 * Connects RegisterSecondFragment to its inflated layout. The constructor finds the caption, the
 * code field and the resend button and stores them in the fragment's fields. It routes clicks on
 * the resend and submit buttons to the fragment's onclick, casting the clicked View to that
 * method's TextView parameter. Both listeners are DebouncingOnClickListener instances, which drop
 * a click that arrives before the main thread has handled the previous one. unbind reverses all of
 * this by clearing the fields and listeners.
 */
package cn.sytevel.android.modules.register.mvp.registersecond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class RegisterSecondFragment_ViewBinding<T extends RegisterSecondFragment> implements Unbinder {
  protected T target;

  private View registerGetSmscodeView;

  private View registerSecondBtView;

  @UiThread
  public RegisterSecondFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.register_second_text = Utils.findRequiredViewAsType(source, R.id.register_second_text, "field 'register_second_text'", TextView.class);
    target.register_second_smscode = Utils.findRequiredViewAsType(source, R.id.register_second_smscode, "field 'register_second_smscode'", EditText.class);
    // The resend button is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.register_get_smscode, "field 'register_get_smscode' and method 'onclick'");
    target.register_get_smscode = Utils.castView(view, R.id.register_get_smscode, "field 'register_get_smscode'", Button.class);
    registerGetSmscodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
    // The submit button has no field in the fragment; it is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.register_second_bt, "method 'onclick'");
    registerSecondBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the already-unbound marker: a second call finds it null and throws, so
    // each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.register_second_text = null;
    target.register_second_smscode = null;
    target.register_get_smscode = null;

    registerGetSmscodeView.setOnClickListener(null);
    registerGetSmscodeView = null;
    registerSecondBtView.setOnClickListener(null);
    registerSecondBtView = null;

    this.target = null;
  }
}
