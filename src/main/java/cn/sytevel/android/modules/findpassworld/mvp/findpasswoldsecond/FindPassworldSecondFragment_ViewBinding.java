/*
 * Connects the fragment's annotated fields and handlers to the views of an inflated layout. The
 * constructor looks up each view by id, stores it on the target, and attaches listeners that
 * forward check changes to onCheckedChanged and clicks to onclick. unbind reverses all of it and
 * may be called only once.
 */
package cn.sytevel.android.modules.findpassworld.mvp.findpasswoldsecond;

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

public class FindPassworldSecondFragment_ViewBinding<T extends FindPassworldSecondFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners it attached; the submit button is never stored on
   * the fragment.
   */
  private View againPassworldShowHideView;

  private View passworldShowHideView;

  private View submitButtonView;

  @UiThread
  public FindPassworldSecondFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing from the layout, so every bound id must exist in
    // the inflated view.
    target.findpassworld_second_passworld = Utils.findRequiredViewAsType(source, R.id.findpassworld_second_passworld, "field 'findpassworld_second_passworld'", EditText.class);
    target.findpassworld_second_again_passworld = Utils.findRequiredViewAsType(source, R.id.findpassworld_second_again_passworld, "field 'findpassworld_second_again_passworld'", EditText.class);
    View view;
    // The view is stored twice, as the typed field on the fragment and here, because the listener
    // must later be cleared through this reference.
    view = Utils.findRequiredView(source, R.id.findpassworld_second_again_passworld_show_hide, "field 'findpassworld_second_again_passworld_show_hide' and method 'onCheckedChanged'");
    target.findpassworld_second_again_passworld_show_hide = Utils.castView(view, R.id.findpassworld_second_again_passworld_show_hide, "field 'findpassworld_second_again_passworld_show_hide'", CheckBox.class);
    againPassworldShowHideView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both check boxes route into the same fragment method, which tells them apart by view id.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.findpassworld_second_passworld_show_hide, "field 'findpassworld_second_passworld_show_hide' and method 'onCheckedChanged'");
    target.findpassworld_second_passworld_show_hide = Utils.castView(view, R.id.findpassworld_second_passworld_show_hide, "field 'findpassworld_second_passworld_show_hide'", CheckBox.class);
    passworldShowHideView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.findpassworld_second_bt, "method 'onclick'");
    submitButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on submit triggers
    // only one onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(Utils.<TextView>castParam(p0, "doClick", 0, "onclick", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so the fragment must call it only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the old view tree be released while the fragment instance lives on.
    target.findpassworld_second_passworld = null;
    target.findpassworld_second_again_passworld = null;
    target.findpassworld_second_again_passworld_show_hide = null;
    target.findpassworld_second_passworld_show_hide = null;

    ((CompoundButton) againPassworldShowHideView).setOnCheckedChangeListener(null);
    againPassworldShowHideView = null;
    ((CompoundButton) passworldShowHideView).setOnCheckedChangeListener(null);
    passworldShowHideView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}
