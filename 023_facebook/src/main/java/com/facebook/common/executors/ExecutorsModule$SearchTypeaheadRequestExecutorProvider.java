/*
 * Builds the search-typeahead executor, a ConstrainedExecutorService over the SharedThreadPool
 * ThreadPoolExecutor with 2 and Integer.MAX_VALUE. It declares QueueingListeningExecutorService as
 * its return type, unlike the ListeningExecutorService the other constrained providers declare.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;

import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ThreadPoolExecutor;

@SuppressLint("ExplicitComplexProvider")
class ExecutorsModule$SearchTypeaheadRequestExecutorProvider extends AbstractProvider {
    public QueueingListeningExecutorService createSearchTypeaheadRequestExecutor() {
        return ConstrainedExecutorService.create("search-typeahead", 2, Integer.MAX_VALUE, (ThreadPoolExecutor) getInstanceWithAnnotation(ThreadPoolExecutor.class, SharedThreadPool.class), getLazy(ThreadWorkLogger.class));
    }

    @Override
    public Object get() {
        return createSearchTypeaheadRequestExecutor();
    }
}
