/*
 * Attaches a debounced click listener from register_four_bt to RegisterFourFragment.onclick and
 * detaches it on unbind. No fields on the target are set, so the stored button view is all that
 * unbind needs to clear.
 */
package cn.sytevel.android.modules.register.mvp.registerfour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class RegisterFourFragment_ViewBinding<T extends RegisterFourFragment> implements Unbinder {
  protected T target;

  private View registerFourBtView;

  @UiThread
  public RegisterFourFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if source has no view with the id register_four_bt.
    view = Utils.findRequiredView(source, R.id.register_four_bt, "method 'onclick'");
    registerFourBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView for onclick, so a view of another type fails when
        // clicked.
        target.onclick(Utils.<TextView>castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    registerFourBtView.setOnClickListener(null);
    registerFourBtView = null;

    this.target = null;
  }
}
