/*
 * Content of the mall tab: a centred TextView built in code with the tab's name. No layout is
 * inflated.
 */
package cn.sytevel.android.modules.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sytevel.android.BaseFragment;

/**
 * Mall tab: a placeholder that shows the tab's name.
 */
public class MallFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // parent is set in BaseFragment.onAttach, which runs before onCreateView, so it is
        // non-null here.
        TextView view = new TextView(parent);
        view.setText("商城");
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
