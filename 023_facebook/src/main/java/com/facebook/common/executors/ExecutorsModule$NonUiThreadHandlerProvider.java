/*
 * Creates a new Handler on each call, bound to the Looper annotated ForNonUiThread, so messages
 * posted through it run on that looper's thread.
 */
package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.AbstractProvider;

class ExecutorsModule$NonUiThreadHandlerProvider extends AbstractProvider {
    public Handler createNonUiThreadHandler() {
        return new Handler((Looper) getInstanceWithAnnotation(Looper.class, ForNonUiThread.class));
    }

    @Override
    public Object get() {
        return createNonUiThreadHandler();
    }
}
