/*
 * Connects LoginActivity's annotated fields and handlers to the views of its inflated layout. The
 * constructor looks up each view by id, stores it into the activity's fields, and installs
 * listeners that forward to onCheckedChanged and onclick. Views that carry listeners are also kept
 * here so unbind can detach them. unbind clears all of this and may be called only once.
 */
package cn.sytevel.android.modules.login.mvp;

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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View showHideView;

  private View loginButtonView;

  private View forgetPassworldView;

  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception naming the field given
    // in the description string.
    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", EditText.class);
    target.login_passworld = Utils.findRequiredViewAsType(source, R.id.login_passworld, "field 'login_passworld'", EditText.class);
    // One lookup serves both the field and the check listener, hence the combined description.
    view = Utils.findRequiredView(source, R.id.login_passworld_show_hide, "field 'login_passworld_show_hide' and method 'onCheckedChanged'");
    target.login_passworld_show_hide = Utils.castView(view, R.id.login_passworld_show_hide, "field 'login_passworld_show_hide'", CheckBox.class);
    showHideView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onclick'");
    loginButtonView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap starts one login or one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the TextView that onclick declares.
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_passworld_text, "method 'onclick'");
    forgetPassworldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.register_text, "method 'onclick'");
    registerView = view;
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
    // target is set to null at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_username = null;
    target.login_passworld = null;
    target.login_passworld_show_hide = null;
    ((CompoundButton) showHideView).setOnCheckedChangeListener(null);
    showHideView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgetPassworldView.setOnClickListener(null);
    forgetPassworldView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
