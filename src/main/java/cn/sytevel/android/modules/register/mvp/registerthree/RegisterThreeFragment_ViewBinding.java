/*
 * Connects RegisterThreeFragment to its inflated layout. The constructor stores the caption, both
 * password fields and both show/hide check boxes in the fragment's fields. Each check box gets a
 * plain OnCheckedChangeListener that forwards the box and its new state to the fragment's
 * onCheckedChanged. The submit button gets a DebouncingOnClickListener that forwards to onclick,
 * with the View cast to TextView. Views that carry a listener are also kept in this object so
 * unbind can detach them, after which the fragment's fields and target are cleared.
 */
package cn.sytevel.android.modules.register.mvp.registerthree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class RegisterThreeFragment_ViewBinding<T extends RegisterThreeFragment> implements Unbinder {
  protected T target;

  private View registerThreePassworldShowHideView;

  private View registerThreeAgainPassworldShowHideView;

  private View registerThreeBtView;

  @UiThread
  public RegisterThreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.register_three_text = Utils.findRequiredViewAsType(source, R.id.register_three_text, "field 'register_three_text'", TextView.class);
    target.register_three_passworld = Utils.findRequiredViewAsType(source, R.id.register_three_passworld, "field 'register_three_passworld'", EditText.class);
    target.register_three_again_passworld = Utils.findRequiredViewAsType(source, R.id.register_three_again_passworld, "field 'register_three_again_passworld'", EditText.class);
    // Each check box is both a field and a listener source, so it is found once as a View, then
    // cast to CheckBox for the field and to CompoundButton for the listener.
    view = Utils.findRequiredView(source, R.id.register_three_passworld_show_hide, "field 'register_three_passworld_show_hide' and method 'onCheckedChanged'");
    target.register_three_passworld_show_hide = Utils.castView(view, R.id.register_three_passworld_show_hide, "field 'register_three_passworld_show_hide'", CheckBox.class);
    registerThreePassworldShowHideView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The box and its new state go straight through; the fragment tells the boxes apart by the
        // box's id.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_three_again_passworld_show_hide, "field 'register_three_again_passworld_show_hide' and method 'onCheckedChanged'");
    target.register_three_again_passworld_show_hide = Utils.castView(view, R.id.register_three_again_passworld_show_hide, "field 'register_three_again_passworld_show_hide'", CheckBox.class);
    registerThreeAgainPassworldShowHideView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The submit button has no field in the fragment; it is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.register_three_bt, "method 'onclick'");
    registerThreeBtView = view;
    // Unlike the check boxes, the click uses DebouncingOnClickListener, which drops a click that
    // arrives before the main thread has handled the previous one.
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
    // target doubles as the already-unbound marker: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first, so it holds no references to views of the destroyed
    // layout.
    target.register_three_text = null;
    target.register_three_passworld = null;
    target.register_three_again_passworld = null;
    target.register_three_passworld_show_hide = null;
    target.register_three_again_passworld_show_hide = null;

    ((CompoundButton) registerThreePassworldShowHideView).setOnCheckedChangeListener(null);
    registerThreePassworldShowHideView = null;
    ((CompoundButton) registerThreeAgainPassworldShowHideView).setOnCheckedChangeListener(null);
    registerThreeAgainPassworldShowHideView = null;
    // With every listener detached, none of these views can call back into the fragment after
    // unbinding.
    registerThreeBtView.setOnClickListener(null);
    registerThreeBtView = null;

    this.target = null;
  }
}
