package cn.sytevel.android.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown on a button: disabled while ticking, enabled again when finished.
 */
public class ButtonsCd extends CountDownTimer {
    private Button bn;
    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public ButtonsCd(long millisInFuture, long countDownInterval,Button btn) {
        super(millisInFuture, countDownInterval);
        this.bn=btn;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates. 59,980 ms left shows 59, and 999 ms shows 0.
        bn.setText((millisUntilFinished/1000)+"秒后重新获取");
        bn.setTextColor(Color.parseColor("#19BF13"));
        // Disabled on every tick, so enabling it from outside lasts only until the next tick.
        bn.setEnabled(false);
    }

    @Override
    public void onFinish() {
        bn.setText("重新获取");
        bn.setTextColor(Color.parseColor("#414040"));
        bn.setEnabled(true);
    }
}
