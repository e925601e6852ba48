/*
 * Supplies a ThreadPoolExecutor built by ThreadPoolFactory.newNormalExecutor, unwrapped; it is the
 * only provider here returning a bare ThreadPoolExecutor, the type the SharedThreadPool lookups
 * request.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;

import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ThreadPoolExecutor;

@SuppressLint("ExplicitComplexProvider")
class ExecutorsModule$SharedThreadPoolProvider extends AbstractProvider {
    public ThreadPoolExecutor createSharedThreadPool() {
        return ((ThreadPoolFactory) getInstance(ThreadPoolFactory.class)).newNormalExecutor();
    }

    @Override
    public Object get() {
        return createSharedThreadPool();
    }
}
