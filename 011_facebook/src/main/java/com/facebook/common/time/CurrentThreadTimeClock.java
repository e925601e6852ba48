/*
 * A Clock that reports the milliseconds the calling thread has been running.
 */
package com.facebook.common.time;

public class CurrentThreadTimeClock implements Clock {
    @Override
    public long now() {
        return android.os.SystemClock.currentThreadTimeMillis();
    }
}
