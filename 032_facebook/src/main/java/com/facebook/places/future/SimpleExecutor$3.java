/*
 * Delivers a successful result to the callback held in a shared holder. While the executor buffers
 * runnables, it queues itself for a later run. Otherwise it unregisters the holder from
 * pendingCallbacks and calls onSuccess.
 */
package com.facebook.places.future;

import com.google.common.util.concurrent.FutureCallback;

class SimpleExecutor$3 implements Runnable {
    final SimpleExecutor executor;
    final SimpleExecutor.MutableObject callbackHolder;
    final Object result;

    SimpleExecutor$3(SimpleExecutor executor, SimpleExecutor.MutableObject callbackHolder, Object result) {
        this.executor = executor;
        this.callbackHolder = callbackHolder;
        this.result = result;
    }

    @Override
    public void run() {
        // While the executor is holding back callbacks, queue this one for later.
        if (this.executor.pendingRunnables != null) {
            this.executor.pendingRunnables.add(this);
            return;
        }
        // A holder with no callback means the result is dropped and pendingCallbacks is left
        // untouched.
        FutureCallback futureCallback = (FutureCallback) this.callbackHolder.getValue();
        if (futureCallback != null) {
            // The holder leaves pendingCallbacks before onSuccess runs, so the callback itself no
            // longer finds it registered.
            this.executor.pendingCallbacks.remove(this.callbackHolder);
            futureCallback.onSuccess(this.result);
        }
    }
}
