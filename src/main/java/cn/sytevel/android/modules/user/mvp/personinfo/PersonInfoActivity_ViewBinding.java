/*
 * Connects PersonInfoActivity to its layout: five fields of the activity get their views from the
 * source view, and seven views send their clicks to the activity's single onclick. That method
 * receives the clicked view, so it must tell the rows apart by that view. This binding also keeps
 * each clickable view in a field of its own so that unbind can detach its listener. unbind clears
 * the activity's fields and these references and then nulls target, so a second unbind throws.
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
 * Binds PersonInfoActivity's title, value texts and avatar, and sends clicks on the back arrow and
 * on each row to onclick.
 */
public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, and unbind uses this to detect a repeated
   * call.
   */
  protected T target;

  private View topLeftView;

  private View birdateReView;

  private View xinbieReView;

  private View petPersonNameView;

  private View codeView;

  private View touxiangReView;

  private View shouhuoAddressView;

  /**
   * Every view is required: a missing id or a view of the wrong type throws at that lookup, and
   * the views after it are left unbound.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable row in turn, so the row's own field is what keeps the view
    // for unbind.
    View view;
    target.person_top_title = Utils.findRequiredViewAsType(source, R.id.person_top_title, "field 'person_top_title'", TextView.class);
    target.person_name = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'person_name'", TextView.class);
    target.person_birdate_text = Utils.findRequiredViewAsType(source, R.id.person_birdate_text, "field 'person_birdate_text'", TextView.class);
    target.person_xinbie_text = Utils.findRequiredViewAsType(source, R.id.person_xinbie_text, "field 'person_xinbie_text'", TextView.class);
    target.person_touxiang_image = Utils.findRequiredViewAsType(source, R.id.person_touxiang_image, "field 'person_touxiang_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person_top_left, "method 'onclick'");
    topLeftView = view;
    // Each listener captures target, so while it stays on a view, that view keeps the activity
    // reachable; unbind removes it for this reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing base class drops rapid repeat clicks, so a fast double tap reaches
        // onclick once.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_birdate_re, "method 'onclick'");
    birdateReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_xinbie_re, "method 'onclick'");
    xinbieReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet_person_name, "method 'onclick'");
    petPersonNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_code, "method 'onclick'");
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_touxiang_re, "method 'onclick'");
    touxiangReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_shouhuo_address, "method 'onclick'");
    shouhuoAddressView = view;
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

    // After these fields are cleared the activity no longer holds its views, and code that uses
    // them after unbind gets null.
    target.person_top_title = null;
    target.person_name = null;
    target.person_birdate_text = null;
    target.person_xinbie_text = null;
    target.person_touxiang_image = null;

    // Each stored view loses its listener before its reference is dropped, which breaks the path
    // from the view back to the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    birdateReView.setOnClickListener(null);
    birdateReView = null;
    xinbieReView.setOnClickListener(null);
    xinbieReView = null;
    petPersonNameView.setOnClickListener(null);
    petPersonNameView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    touxiangReView.setOnClickListener(null);
    touxiangReView = null;
    shouhuoAddressView.setOnClickListener(null);
    shouhuoAddressView = null;

    this.target = null;
  }
}
