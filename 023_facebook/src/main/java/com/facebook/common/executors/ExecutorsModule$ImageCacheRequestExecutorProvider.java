/*
 * Builds the prioritized executor for image cache requests, named image-cache and passed 2, which
 * runs on the SharedThreadPool ThreadPoolExecutor and gets a lazy ThreadWorkLogger handle.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ThreadPoolExecutor;

class ExecutorsModule$ImageCacheRequestExecutorProvider extends AbstractProvider {
    public ListeningPrioritizedExecutorService createImageCacheRequestExecutor() {
        return FbListeningPrioritizedThreadPoolExecutor.createPrioritizedExecutor("image-cache", 2, (ThreadPoolExecutor) getInstanceWithAnnotation(ThreadPoolExecutor.class, SharedThreadPool.class), getLazy(ThreadWorkLogger.class));
    }

    @Override
    public Object get() {
        return createImageCacheRequestExecutor();
    }
}
