/*
 * Builds an FbHandlerThreadFactory from injector lookups of the ThreadWorkLogger and the
 * ThreadPriority bound under DefaultWorkerThreadPriority; get() delegates, so every call
 * constructs a new factory object.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;

public final class FbHandlerThreadFactoryAutoProvider extends AbstractProvider<FbHandlerThreadFactory> {
    public FbHandlerThreadFactory createHandlerThreadFactory() {
        // Arguments are passed in the @Inject constructor's order: logger, default priority.
        return new FbHandlerThreadFactory(getInstance(ThreadWorkLogger.class), getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class));
    }

    @Override
    public FbHandlerThreadFactory get() {
        return createHandlerThreadFactory();
    }
}
