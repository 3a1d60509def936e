/*
 * Lets the user pick a birth date and store it. Tapping the date row opens a ClearDateDialog,
 * which is created once and then reused through updateDate. Choosing a date fills birthday_year
 * through dateListen, and clearing the dialog empties that view. Save writes whatever text the
 * view holds under "birth_day", which PersonInfoActivity reads back in onResume.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.utils.ClearDateDialog;
import cn.sytevel.android.utils.SPUtils;

import java.util.Calendar;

public class BirthdayActivity extends BaseActivity {
    @BindView(R.id.top_right_text)
    TextView top_right_text;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.birthday_year)
    TextView birthday_year;
    private TextView curTv;
    private String sbdate = new String();
    /**
     * Points at the array whose date the dialog is editing. dateListen writes the chosen year,
     * month and day back into it, so the next opening starts from the last pick.
     */
    private int[] tf;
    private int[] timeField;
    private int[] timeField2;
    private ClearDateDialog dateDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        Calendar calen = Calendar.getInstance();
        // Each array holds today's year, zero-based month and day, in the order the dialog
        // constructor and updateDate take them.
        timeField = new int[]{calen.get(Calendar.YEAR), calen.get(Calendar.MONTH), calen.get(Calendar.DATE)};
        timeField2 = new int[]{calen.get(Calendar.YEAR), calen.get(Calendar.MONTH), calen.get(Calendar.DATE)};
        top_right_text.setVisibility(View.VISIBLE);
        top_right_text.setText("保存");
        top_title.setText("出生年月");
    }

    @OnClick({R.id.top_right_text, R.id.top_left, R.id.birthday_year_re})
    public void onclick(View button) {
        switch (button.getId()) {
            case R.id.birthday_year_re:
                tf = timeField2;
                curTv = birthday_year;
                // The dialog and its clear callback are built on the first tap only. Later taps
                // reset the shown date from tf, which already holds the previous pick.
                if (dateDialog == null) {
                    dateDialog = new ClearDateDialog(this, dateListen, tf[0], tf[1], tf[2]);
                    dateDialog.setOnCleared(new ClearDateDialog.OnCleared() {
                        @Override
                        public void onclear() {
                            curTv.setText("");
                        }
                    });
                } else {
                    dateDialog.updateDate(tf[0], tf[1], tf[2]);
                }
                dateDialog.show();
                break;
            case R.id.top_left:
                finish();
                break;
            case R.id.top_right_text:
                // The text is saved exactly as displayed, so a view that was never picked or was
                // cleared stores an empty string.
                SPUtils.putStringValue("birth_day", birthday_year.getText().toString());
                finish();
                break;

        }
    }

    // Formats the picked date as yyyy-MM-dd
    private DatePickerDialog.OnDateSetListener dateListen = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
            tf[0] = mYear;
            tf[1] = mMonth;
            tf[2] = mDay;
            // Month is zero-based, so 1 is added before padding. For example, picking 5 March 1990
            // gives mMonth 2 and mDay 5, which produces "1990-03-05".
            StringBuilder sb = new StringBuilder().append(mYear)
                    .append("-").append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                    .append((mDay < 10) ? "0" + mDay : mDay);
            curTv.setText(sb.toString());
            sbdate = sb.toString();
        }

    };
}
