/*
 * Runs a resend countdown on a TextView, shared through one lazily made instance. startCount sets
 * the duration, binds the view, shows the starting seconds and makes the view unclickable; the
 * inner CountDownTimer then rewrites the text each tick and restores clickability when done.
 * destroyCount cancels and drops the timer so the next start builds a fresh one.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.renvodor.wenshuo.R;

public class SendCodeCountDownTimer {//接受一个数字，开始点
    /**
     * Static, so a duration set by one call stays for later calls that pass zero or less.
     */
    private static int totleseconds = 120;
    //计时器
    private mCount mcount = null;

    //单例
    private static SendCodeCountDownTimer mInstance = null;

    public static SendCodeCountDownTimer getInstance() {

        // Checked again inside the lock so two racing threads create only one instance.
        if (mInstance == null) {//单例模式
            synchronized (SendCodeCountDownTimer.class) {
                if (mInstance == null) {
                    mInstance = new SendCodeCountDownTimer();
                }
            }
        }

        return mInstance;
    }


    //开始计数
    public void startCount(Context context, TextView mTextView, int secondes) {
        if (secondes > 0) {
            totleseconds = secondes;
        }

        // The timer is built only once, so a later duration is ignored until destroyCount() clears
        // it; it always counts on the latest TextView.
        if (mcount == null) {
            mcount = new mCount(totleseconds * 1000, 1000);
        }
        mcount.setParm(context, mTextView);
        mTextView.setTextColor(context.getResources()
                .getColor(R.color.text_666666));
        mTextView.setText(context.getString(R.string.setpwd_resend, totleseconds)); //设置显示
        mTextView.setClickable(false);
        mcount.start();
    }

    //结束计数
    public void destroyCount() {
        if (mcount != null) {
            mcount.cancel();
            mcount = null;
        }
    }

    //倒计时类
    private class mCount extends CountDownTimer {

        private Context context;
        private TextView mTextView;

        public void setParm(Context context, TextView mTextView) {
            this.context = context;
            this.mTextView = mTextView;
        }

        //总时长与间隔，单位毫秒
        public mCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors, so 119500 ms left shows 119.
            int seconds = (int) (millisUntilFinished / 1000); //计算秒数
            mTextView.setText(context.getString(R.string.setpwd_resend, seconds)); //设置显示
            mTextView.setTextColor(context.getResources()
                    .getColor(R.color.text_666666));
        }

        @Override
        public void onFinish() {
            // Re-enables clicks so the view can be tapped again to resend.
            mTextView.setText("没收到？重新发送");
            mTextView.setTextColor(context.getResources()
                    .getColor(R.color.text_666666));
            mTextView.setClickable(true);
        }

    }

}
