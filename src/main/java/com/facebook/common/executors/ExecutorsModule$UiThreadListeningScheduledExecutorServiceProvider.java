package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.AbstractProvider;

class ExecutorsModule$UiThreadListeningScheduledExecutorServiceProvider extends AbstractProvider {
    public FbListeningScheduledExecutorService createUiThreadExecutorService() {
        // The binding is a singleton, so one executor serves every injection of the UI thread.
        return new HandlerExecutorServiceImpl(new Handler(Looper.getMainLooper()));
    }

    @Override
    public Object get() {
        return createUiThreadExecutorService();
    }
}
