/*
 * A HandlerThread that registers its looper with its factory for message logging when built with
 * logging on, and drops that looper from the factory's loggedLoopers once its loop ends.
 */
package com.facebook.common.executors;

import android.os.HandlerThread;
import android.os.Looper;

class FbHandlerThreadFactory$FbHandlerThread extends HandlerThread {
    final FbHandlerThreadFactory factory;
    private final boolean loggingEnabled;
    private final String threadName;

    public FbHandlerThreadFactory$FbHandlerThread(FbHandlerThreadFactory fbHandlerThreadFactory, String str, ThreadPriority threadPriority, boolean z) {
        // The ThreadPriority is turned into an Android thread priority for the HandlerThread
        // constructor.
        super(str, threadPriority.getAndroidThreadPriority());
        this.factory = fbHandlerThreadFactory;
        this.threadName = str;
        this.loggingEnabled = z;
    }

    @Override
    public void run() {
        super.run();
        // The looper has quit, so it no longer follows tracking changes.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            this.factory.loggedLoopers.remove(looper);
        }
    }

    @Override
    protected void onLooperPrepared() {
        if (this.loggingEnabled) {
            // Runs on the new thread before its loop begins, so logging is in place before the
            // first message is dispatched.
            this.factory.installLogging(this.threadName, getLooper());
        }
    }
}
