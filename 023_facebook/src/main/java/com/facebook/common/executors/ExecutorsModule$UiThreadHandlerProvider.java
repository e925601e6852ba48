/*
 * Creates a new Handler on each call, bound to the Looper annotated ForUiThread, so work posted
 * through it runs on that looper's thread.
 */
package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.AbstractProvider;

class ExecutorsModule$UiThreadHandlerProvider extends AbstractProvider {
    public Handler createUiThreadHandler() {
        return new Handler((Looper) getInstanceWithAnnotation(Looper.class, ForUiThread.class));
    }

    @Override
    public Object get() {
        return createUiThreadHandler();
    }
}
