/*
 * Queues a timeline app collection update as a background service operation. updateAppCollection
 * packs the params into a Bundle, asks the operation factory for an UPDATE_TIMELINE_APP_COLLECTION
 * operation and hands it to the offline-oblivious executor, returning the future of its result.
 * getInstance builds a fresh object from the injector on every call rather than caching one.
 */
package com.facebook.feed.server;

import android.os.Bundle;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.offlinemode.executor.OfflineObliviousOperationsExecutor;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

public class TimelineGraphPostService {
    private final BlueServiceOperationFactory operationFactory;
    private final OfflineObliviousOperationsExecutor executor;

    private static TimelineGraphPostService newInstance(InjectorLike injector) {
        return new TimelineGraphPostService(DefaultBlueServiceOperationFactory.getInstance(injector), OfflineObliviousOperationsExecutor.getInstance(injector));
    }

    public static TimelineGraphPostService getInstance(InjectorLike injector) {
        return newInstance(injector);
    }

    @Inject
    public TimelineGraphPostService(BlueServiceOperationFactory operationFactory, OfflineObliviousOperationsExecutor executor) {
        this.operationFactory = operationFactory;
        this.executor = executor;
    }

    public ListenableFuture<OperationResult> updateAppCollection(UpdateTimelineAppCollectionParams params) {
        Bundle bundle = new Bundle();
        // UpdateCollectionServiceHandler reads the params back under this exact key, so the two
        // strings must stay identical.
        bundle.putParcelable("timelineAppCollectionParamsKey", params);
        return this.executor.execute(this.operationFactory.newInstance(FeedOperationTypes.UPDATE_TIMELINE_APP_COLLECTION, bundle));
    }
}
