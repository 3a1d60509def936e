/*
 * Binds PetNameActivity's header views and nickname EditText to its fields, and sends clicks on
 * the back arrow and the save text to its onclick. The constructor finds each view in source and
 * throws if one is missing or has the wrong type. It keeps the two clickable views in its own
 * fields so that unbind can detach their listeners. unbind nulls the activity's four view fields,
 * removes both listeners and then clears target, so a second call throws.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class PetNameActivity_ViewBinding<T extends PetNameActivity> implements Unbinder {
  protected T target;

  private View topRightTextView;

  private View topLeftView;

  @UiThread
  public PetNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_right_text, "field 'top_right_text' and method 'onclick'");
    target.top_right_text = Utils.castView(view, R.id.top_right_text, "field 'top_right_text'", TextView.class);
    topRightTextView = view;
    // Both listeners pass the raw View, since onclick here takes a View and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", ImageView.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.pet_name = Utils.findRequiredViewAsType(source, R.id.pet_name, "field 'pet_name'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_right_text = null;
    target.top_title = null;
    target.top_left = null;
    target.pet_name = null;

    topRightTextView.setOnClickListener(null);
    topRightTextView = null;
    topLeftView.setOnClickListener(null);
    topLeftView = null;

    this.target = null;
  }
}
