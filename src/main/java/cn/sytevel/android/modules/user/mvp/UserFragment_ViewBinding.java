/*
 * Connects UserFragment's annotated fields and its setonclick handler to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each row by id, casts it to
 * RelativeLayout, stores it both in the target field and in a private field, and attaches a click
 * listener that calls target.setonclick. The two TextViews are only looked up and cast. unbind
 * reverses all of this; the private view fields let it detach the listeners after the target's
 * fields are nulled, and target doubles as the bound/unbound flag.
 */
package cn.sytevel.android.modules.user.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * Non-null while bound and set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target.user_personinfo_lay so unbind can still reach the view to remove its
   * listener; the same holds for the six fields below.
   */
  private View personinfoLayView;

  private View firstLayView;

  private View twoLayView;

  private View threeLayView;

  private View fourLayView;

  private View fiveLayView;

  private View sixLayView;

  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method from the description, if the layout lacks this id, so a
    // layout missing any row stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.user_personinfo_lay, "field 'user_personinfo_lay' and method 'setonclick'");
    target.user_personinfo_lay = Utils.castView(view, R.id.user_personinfo_lay, "field 'user_personinfo_lay'", RelativeLayout.class);
    personinfoLayView = view;
    // DebouncingOnClickListener passes one click and drops further clicks until the main thread
    // has handled it, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into the RelativeLayout that setonclick declares, and
        // uses the given names in its error if the cast fails.
        target.setonclick(Utils.castParam(p0, "doClick", 0, "setonclick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_first_lay, "field 'user_first_lay' and method 'setonclick'");
    target.user_first_lay = Utils.castView(view, R.id.user_first_lay, "field 'user_first_lay'", RelativeLayout.class);
    firstLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonclick(Utils.castParam(p0, "doClick", 0, "setonclick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_two_lay, "field 'user_two_lay' and method 'setonclick'");
    target.user_two_lay = Utils.castView(view, R.id.user_two_lay, "field 'user_two_lay'", RelativeLayout.class);
    twoLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonclick(Utils.castParam(p0, "doClick", 0, "setonclick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_three_lay, "field 'user_three_lay' and method 'setonclick'");
    target.user_three_lay = Utils.castView(view, R.id.user_three_lay, "field 'user_three_lay'", RelativeLayout.class);
    threeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonclick(Utils.castParam(p0, "doClick", 0, "setonclick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_four_lay, "field 'user_four_lay' and method 'setonclick'");
    target.user_four_lay = Utils.castView(view, R.id.user_four_lay, "field 'user_four_lay'", RelativeLayout.class);
    fourLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonclick(Utils.castParam(p0, "doClick", 0, "setonclick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_five_lay, "field 'user_five_lay' and method 'setonclick'");
    target.user_five_lay = Utils.castView(view, R.id.user_five_lay, "field 'user_five_lay'", RelativeLayout.class);
    fiveLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonclick(Utils.castParam(p0, "doClick", 0, "setonclick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.user_six_lay, "field 'user_six_lay' and method 'setonclick'");
    target.user_six_lay = Utils.castView(view, R.id.user_six_lay, "field 'user_six_lay'", RelativeLayout.class);
    sixLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonclick(Utils.castParam(p0, "doClick", 0, "setonclick", 0));
      }
    });
    // The text views get no listener, so they need no private copy for unbind.
    target.user_iphone = Utils.findRequiredViewAsType(source, R.id.user_iphone, "field 'user_iphone'", TextView.class);
    target.user_nicheng = Utils.findRequiredViewAsType(source, R.id.user_nicheng, "field 'user_nicheng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind single-use: after the first call target is null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops the fragment's references into the destroyed view tree.
    target.user_personinfo_lay = null;
    target.user_first_lay = null;
    target.user_two_lay = null;
    target.user_three_lay = null;
    target.user_four_lay = null;
    target.user_five_lay = null;
    target.user_six_lay = null;
    target.user_iphone = null;
    target.user_nicheng = null;

    // Removing each listener breaks the path from the view back to the fragment, which the
    // anonymous listeners hold through target.
    personinfoLayView.setOnClickListener(null);
    personinfoLayView = null;
    firstLayView.setOnClickListener(null);
    firstLayView = null;
    twoLayView.setOnClickListener(null);
    twoLayView = null;
    threeLayView.setOnClickListener(null);
    threeLayView = null;
    fourLayView.setOnClickListener(null);
    fourLayView = null;
    fiveLayView.setOnClickListener(null);
    fiveLayView = null;
    sixLayView.setOnClickListener(null);
    sixLayView = null;

    this.target = null;
  }
}
