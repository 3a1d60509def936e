/*
 * Connects FindPassworldFirstFragment to its inflated layout. The constructor looks up the two
 * text fields and the get-code button by id, stores them on the fragment, and gives both clickable
 * views a debouncing listener that forwards to onclick. unbind reverses all of this and may run
 * only once per instance.
 */
package cn.sytevel.android.modules.findpassworld.mvp.findpasswoldfirst;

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

public class FindPassworldFirstFragment_ViewBinding<T extends FindPassworldFirstFragment> implements Unbinder {
    protected T target;
    private View firstPassworldGetSmscodeView;
    private View firstPassworldBtView;
    @UiThread
    public FindPassworldFirstFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // The findRequired lookups throw if the id is absent from the source view, naming the
        // field in the message.
        target.first_passworld_iphone = Utils.findRequiredViewAsType(source, R.id.first_passworld_iphone, "field 'first_passworld_iphone'", EditText.class);
        target.first_passworld_smscode = Utils.findRequiredViewAsType(source, R.id.first_passworld_smscode, "field 'first_passworld_smscode'", EditText.class);
        // A single lookup serves as both the field value and the click source, so the same view is
        // also kept here for unbind.
        View view = Utils.findRequiredView(source, R.id.first_passworld_get_smscode, "field 'first_passworld_get_smscode' and method 'onclick'");
        target.first_passworld_get_smscode = Utils.castView(view, R.id.first_passworld_get_smscode, "field 'first_passworld_get_smscode'", Button.class);
        this.firstPassworldGetSmscodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onclick takes a TextView, so castParam converts the clicked View and throws if
                // it is not one.
                target.onclick(Utils.<TextView>castParam(p0, "doClick", 0, "onclick", 0));
            }
        });
        // Only a click is bound for the confirm view; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.first_passworld_bt, "method 'onclick'");
        this.firstPassworldBtView = view;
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
        // A second unbind on the same instance throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.first_passworld_iphone = null;
        target.first_passworld_smscode = null;
        target.first_passworld_get_smscode = null;

        // Clearing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners.
        firstPassworldGetSmscodeView.setOnClickListener(null);
        firstPassworldGetSmscodeView = null;
        firstPassworldBtView.setOnClickListener(null);
        firstPassworldBtView = null;

        this.target = null;
    }
}
