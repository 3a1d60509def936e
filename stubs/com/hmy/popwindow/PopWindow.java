// Stands in for com.hmy.popwindow.PopWindow, an outside popup library that is not served: just the
// members this app calls, showing the given view in a dialog.
package com.hmy.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

public class PopWindow {
    public enum PopWindowStyle {
        /** An alert in the middle of the screen. */
        PopAlert
    }

    private final Dialog dialog;

    private PopWindow(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private View view;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** PopAlert is the only style: the view shown in the middle of the screen. */
        public Builder setStyle(PopWindowStyle style) {
            // Ignored here, so every popup is a plain centred dialog; in the library the style
            // sets the popup's layout and placement.
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public PopWindow show() {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.show();
            return new PopWindow(dialog);
        }
    }
}
