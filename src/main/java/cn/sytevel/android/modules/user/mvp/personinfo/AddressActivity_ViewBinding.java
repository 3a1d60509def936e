/*
 * Binds AddressActivity's seven address EditTexts to its fields. It also attaches click listeners
 * to the back and save views; both pass the clicked view to the activity's onclick, which tells
 * them apart by id. The two clickable views are kept in this binder's own fields so that unbind
 * can remove their listeners; they are not stored on the activity. A lookup throws when a view is
 * missing or has the wrong type, so the layout must contain every id used here.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  private View addreeTopLeftView;

  private View addreeRightTextView;

  @UiThread
  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.address_shouhun = Utils.findRequiredViewAsType(source, R.id.address_shouhun, "field 'address_shouhun'", EditText.class);
    target.address_iphone = Utils.findRequiredViewAsType(source, R.id.address_iphone, "field 'address_iphone'", EditText.class);
    target.address_sheng = Utils.findRequiredViewAsType(source, R.id.address_sheng, "field 'address_sheng'", EditText.class);
    target.address_shi = Utils.findRequiredViewAsType(source, R.id.address_shi, "field 'address_shi'", EditText.class);
    target.address_xian = Utils.findRequiredViewAsType(source, R.id.address_xian, "field 'address_xian'", EditText.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'address_detail'", EditText.class);
    target.address_you_zheng = Utils.findRequiredViewAsType(source, R.id.address_you_zheng, "field 'address_you_zheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addree_top_left, "method 'onclick'");
    addreeTopLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a quick double tap on save runs onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addree_right_text, "method 'onclick'");
    addreeRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call sets target to null as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address_shouhun = null;
    target.address_iphone = null;
    target.address_sheng = null;
    target.address_shi = null;
    target.address_xian = null;
    target.address_detail = null;
    target.address_you_zheng = null;

    addreeTopLeftView.setOnClickListener(null);
    addreeTopLeftView = null;
    addreeRightTextView.setOnClickListener(null);
    addreeRightTextView = null;

    this.target = null;
  }
}
