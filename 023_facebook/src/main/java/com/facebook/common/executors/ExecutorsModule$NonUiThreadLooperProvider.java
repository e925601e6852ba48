/*
 * Hands out the looper of the injected HandlerThread; getLooper blocks until a started thread has
 * prepared its looper.
 */
package com.facebook.common.executors;

import android.os.HandlerThread;
import android.os.Looper;

import com.facebook.inject.AbstractProvider;

class ExecutorsModule$NonUiThreadLooperProvider extends AbstractProvider {
    public Looper createNonUiThreadLooper() {
        return ((HandlerThread) getInstance(HandlerThread.class)).getLooper();
    }

    @Override
    public Object get() {
        return createNonUiThreadLooper();
    }
}
