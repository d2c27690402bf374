/*
 * Abstract countdown driven by a Handler message loop. start() records a deadline on the
 * elapsed-realtime clock and posts the first message, and each message calls onTick and
 * reschedules itself until onFinish runs. The handler shares the object's lock with start() and
 * cancel(), so the flags and deadline change together.
 */
package com.ralmetec.core_base.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountTimer {

    private long mMillisInFuture;
    private long mStopTimeInFuture;
    private final long mCountdownInterval;
    private boolean isRunning = false;
    private boolean mCancelled = false;

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.mMillisInFuture = millisInFuture;

    }

    public CountTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        isRunning = false;
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public final synchronized CountTimer start() {
        mCancelled = false;
        // A zero or negative duration calls onFinish at once and leaves isRunning untouched.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        isRunning = true;
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private static final int MSG = 1;


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the timer, so the
     * callbacks run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            synchronized (CountTimer.this) {
                if (mCancelled) {
                    return;
                }
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                // The last second counts as finished: for 5000 ms with a 1000 ms interval, ticks
                // report about 5000, 4000, 3000 and 2000, then onFinish fires about 4 s after
                // start.
                if (millisLeft <= 1000) {
                    onFinish();
                    isRunning = false;
                } else if (millisLeft < mCountdownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) delay += mCountdownInterval;
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
