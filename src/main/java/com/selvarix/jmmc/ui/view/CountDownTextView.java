/*
 * Counts down whole seconds on the main thread by posting one Runnable that reposts itself each
 * second. start resets the count, each run lowers it and reports either a tick or the finish, and
 * cancel removes the pending run.
 */
package com.selvarix.jmmc.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text button for the SMS code: start(seconds) counts down once a second and reports each step
 * to its callback, which sets the label; the view itself leaves text and enabled state to the
 * callback.
 */
public class CountDownTextView extends AppCompatTextView {

    public interface CountDownCallback {
        /**
         * Called once a second; the first call of start(60) reports 59 and the last reports 1.
         */
        void onTick(CountDownTextView countDownTextView, long secondsUntilFinished);

        /**
         * Called once when the count reaches 0, never after cancel().
         */
        void onFinish(CountDownTextView countDownTextView);
    }

    /**
     * Bound to the main looper, so both callbacks run on the UI thread and can change the text
     * directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CountDownCallback mCallback;
    private long mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The count is lowered before the check. With start(3), the callback gets onTick(2)
            // after one second, onTick(1) after two, and onFinish after three. With start(0),
            // onFinish comes after one second.
            mSecondsLeft--;
            if (mSecondsLeft > 0) {
                if (mCallback != null) mCallback.onTick(CountDownTextView.this, mSecondsLeft);
                mHandler.postDelayed(this, 1000);
            } else if (mCallback != null) {
                mCallback.onFinish(CountDownTextView.this);
            }
        }
    };

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(CountDownCallback callback) {
        mCallback = callback;
    }

    /**
     * Starts a new count of the given seconds; a count already running is dropped first.
     */
    public void start(long seconds) {
        // Without the cancel, a second start would leave two runnables lowering the same counter,
        // and the count would run twice as fast.
        cancel();
        mSecondsLeft = seconds;
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * Stops the count without calling onFinish.
     */
    public void cancel() {
        // mSecondsLeft keeps its value, but start always overwrites it, so nothing stale carries
        // over.
        mHandler.removeCallbacks(mTick);
    }
}
