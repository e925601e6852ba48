/*
 * Gives the main thread's Looper; get returns it as Object because the class extends the raw
 * AbstractProvider.
 */
package com.facebook.common.executors;

import android.os.Looper;

import com.facebook.inject.AbstractProvider;

class ExecutorsModule$UiThreadLooperProvider extends AbstractProvider {
    public Looper createUiThreadLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public Object get() {
        return createUiThreadLooper();
    }
}
