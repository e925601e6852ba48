/*
 * Supplies the default worker thread priority as the constant ThreadPriority.FOREGROUND, the same
 * value on every call.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;

import com.facebook.inject.AbstractProvider;

@SuppressLint("ExplicitComplexProvider")
class ExecutorsModule$DefaultWorkerThreadPriorityProvider extends AbstractProvider {
    public ThreadPriority createWorkerThreadPriority() {
        return ThreadPriority.FOREGROUND;
    }

    @Override
    public Object get() {
        return createWorkerThreadPriority();
    }
}
