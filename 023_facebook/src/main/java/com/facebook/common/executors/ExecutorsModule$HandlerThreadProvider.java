/*
 * Makes the thread named background_handler_thread through FbHandlerThreadFactory and starts it
 * before returning it.
 */
package com.facebook.common.executors;

import android.os.HandlerThread;

import com.facebook.inject.AbstractProvider;

class ExecutorsModule$HandlerThreadProvider extends AbstractProvider {
    public HandlerThread createHandlerThread() {
        HandlerThread thread = ((FbHandlerThreadFactory) getInstance(FbHandlerThreadFactory.class)).newHandlerThread("background_handler_thread");
        // HandlerThread.getLooper returns null for a thread that was never started, so starting
        // here lets the looper provider get a real looper.
        thread.start();
        return thread;
    }

    @Override
    public Object get() {
        return createHandlerThread();
    }
}
