/*
 * Keeps the hosting activity in parent from the moment the fragment is attached, so subclasses can
 * build views from it in onCreateView.
 */
package cn.sytevel.android;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's fragments. parent is the activity the fragment is attached to.
 */
public class BaseFragment extends Fragment {
    protected FragmentActivity parent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() is non-null once onAttach runs, so parent is null only before the first
        // attach.
        parent = getActivity();
    }
}
