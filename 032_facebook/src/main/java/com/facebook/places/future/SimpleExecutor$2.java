/*
 * Passes a future's success or failure on to the owning SimpleExecutor, along with the holder of
 * the caller's callback, so the executor decides how and when that callback is invoked.
 */
package com.facebook.places.future;

import com.google.common.util.concurrent.FutureCallback;

class SimpleExecutor$2 implements FutureCallback<Object> {
    final SimpleExecutor executor;
    final SimpleExecutor.MutableObject callbackHolder;

    SimpleExecutor$2(SimpleExecutor executor, SimpleExecutor.MutableObject mutableObject) {
        this.executor = executor;
        this.callbackHolder = mutableObject;
    }

    @Override
    public void onSuccess(Object object) {
        this.executor.handleSuccess(this.callbackHolder, object);
    }

    @Override
    public void onFailure(Throwable t) {
        this.executor.handleFailure(this.callbackHolder, t);
    }
}
