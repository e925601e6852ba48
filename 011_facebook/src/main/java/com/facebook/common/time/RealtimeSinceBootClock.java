/*
 * A single shared MonotonicClock that reads SystemClock.elapsedRealtime, the milliseconds since
 * boot. The private constructor leaves getInstance as the only way to obtain it.
 */
package com.facebook.common.time;

public class RealtimeSinceBootClock implements MonotonicClock {
    private static final RealtimeSinceBootClock instance = new RealtimeSinceBootClock();

    private RealtimeSinceBootClock() {
    }

    public static RealtimeSinceBootClock getInstance() {
        return instance;
    }

    @Override
    public long now() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
