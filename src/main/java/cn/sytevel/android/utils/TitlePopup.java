/*
 * Shows a list of ActionItems in a focusable popup window whose content view is a ListView; an
 * inner adapter draws each item as a white text row with its icon on the left. addAction adds
 * rows, even while the popup is open. show anchors the popup below a view, and a tapped row closes
 * the popup before the listener is told.
 */
package cn.sytevel.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The menu that drops down under a title bar icon: a list of ActionItems; choosing one tells the
 * listener and closes the menu.
 */
public class TitlePopup extends PopupWindow {
    private final ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private final BaseAdapter mAdapter;
    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopup(final Context context, int width, int height) {
        // The true makes the popup focusable, so it takes key events and the back key closes it.
        super(new ListView(context), width, height, true);
        // A background is set together with setOutsideTouchable so that a touch outside the popup
        // closes it.
        setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        setOutsideTouchable(true);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mActionItems.size();
            }

            @Override
            public ActionItem getItem(int position) {
                return mActionItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView can only be a TextView made here, so reusing it through the cast
                // holds. The padding values are in pixels.
                TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
                ActionItem item = getItem(position);
                textView.setText(item.mTitle);
                textView.setTextColor(Color.WHITE);
                textView.setPadding(30, 20, 30, 20);
                textView.setCompoundDrawablePadding(20);
                // A null drawable leaves the row without an icon.
                textView.setCompoundDrawablesWithIntrinsicBounds(item.mDrawable, null, null, null);
                return textView;
            }
        };
        ListView listView = (ListView) getContentView();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // position is the index in the order addAction was called. setItemOnClickListener
                // must have been called before any row is tapped.
                mItemOnClickListener.onItemClick(mActionItems.get(position), position);
            }
        });
    }

    public void addAction(ActionItem action) {
        mActionItems.add(action);
        mAdapter.notifyDataSetChanged();
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        mItemOnClickListener = onItemOnClickListener;
    }

    /**
     * Shows the menu under the view.
     */
    public void show(View view) {
        showAsDropDown(view);
    }

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
