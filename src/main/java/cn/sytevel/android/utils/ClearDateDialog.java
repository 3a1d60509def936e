/*
 * Adds a neutral button to the platform date picker dialog. That button calls the OnCleared given
 * to setOnCleared instead of the date listener, and like any dialog button it also closes the
 * dialog.
 */
package cn.sytevel.android.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A date picker dialog with a third button, "清除", that tells the OnCleared set with setOnCleared
 * to clear the date.
 */
public class ClearDateDialog extends DatePickerDialog {
    private OnCleared onCleared;

    public ClearDateDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
        super(context, listener, year, month, day);
        // setOnCleared must have been called before this button is pressed.
        setButton(BUTTON_NEUTRAL, "清除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCleared.onclear();
            }
        });
    }

    public void setOnCleared(OnCleared onCleared) {
        this.onCleared = onCleared;
    }

    public interface OnCleared {
        void onclear();
    }
}
