/*
 * Connects MainActivity's annotated view fields to views found in the inflated layout and routes
 * top_right clicks to its onclick method. The binding keeps both the target and the top_right
 * view. unbind uses them to clear every assigned field and detach the listener, which it can do
 * only once.
 */
package cn.sytevel.android.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sytevel.android.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener installed here.
     */
    private View topRightView;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
        target.main_top = Utils.findRequiredViewAsType(source, R.id.main_top, "field 'main_top'", RelativeLayout.class);
        // top_right is looked up once as a plain View because it is both cast into the field and
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.top_right, "field 'top_right' and method 'onclick'");
        target.top_right = Utils.castView(view, R.id.top_right, "field 'top_right'", ImageView.class);
        this.topRightView = view;
        // Each accepted click is forwarded to target.onclick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.bottomRg = Utils.findRequiredViewAsType(source, R.id.main_tab_group, "field 'bottomRg'", RadioGroup.class);
        target.mallradio = Utils.findRequiredViewAsType(source, R.id.main_tab_mall, "field 'mallradio'", RadioButton.class);
        target.shopradio = Utils.findRequiredViewAsType(source, R.id.main_tab_shop, "field 'shopradio'", RadioButton.class);
        target.myradio = Utils.findRequiredViewAsType(source, R.id.main_tab_my, "field 'myradio'", RadioButton.class);
        target.deviceradio = Utils.findRequiredViewAsType(source, R.id.main_tab_device, "field 'deviceradio'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.top_title = null;
        target.main_top = null;
        target.top_right = null;
        target.bottomRg = null;
        target.mallradio = null;
        target.shopradio = null;
        target.myradio = null;
        target.deviceradio = null;

        this.topRightView.setOnClickListener(null);
        this.topRightView = null;

        // Clearing target last marks the binding as released for the check above.
        this.target = null;
    }
}
