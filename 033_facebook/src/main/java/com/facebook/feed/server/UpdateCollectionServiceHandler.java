/*
 * Service-handler filter that performs the timeline app collection update itself and passes every
 * other operation down the chain. Both handleOperation and handleOperationLazy first call
 * filterOperation; when it returns a result, that result is returned and the next handler is never
 * invoked, otherwise the operation goes to the next handler. filterOperation pulls the params from
 * the operation's bundle, runs the update API method, syncs saved bookmarks when asked and wraps
 * the Boolean answer as a success result.
 */
package com.facebook.feed.server;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.LazyAndNormalFilterAdapter;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.feed.protocol.UpdateTimelineAppCollectionMethod;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.saved.common.sync.SavedBookmarkSynchronizer;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.google.common.base.Optional;

import javax.inject.Provider;

public class UpdateCollectionServiceHandler extends LazyAndNormalFilterAdapter {
    private final SavedBookmarkSynchronizer bookmarkSynchronizer;
    /**
     * The one operation type this filter handles; newInstance sets it to
     * UPDATE_TIMELINE_APP_COLLECTION.
     */
    private final OperationType operationType;
    private final FbSharedPreferences prefs;
    /**
     * Held as providers so a runner and API method are obtained on each handled operation rather
     * than at construction.
     */
    private final Provider<SingleMethodRunner> singleMethodRunner;
    private final Provider<UpdateTimelineAppCollectionMethod> updateMethod;

    public static UpdateCollectionServiceHandler getInstance(InjectorLike injector) {
        // Each call builds a new handler; nothing is cached.
        return newInstance(injector);
    }

    public UpdateCollectionServiceHandler(SavedBookmarkSynchronizer bookmarkSynchronizer, FbSharedPreferences prefs, Provider<SingleMethodRunner> singleMethodRunner, Provider<UpdateTimelineAppCollectionMethod> updateMethod, OperationType operationType) {
        this.bookmarkSynchronizer = bookmarkSynchronizer;
        this.prefs = prefs;
        this.singleMethodRunner = singleMethodRunner;
        this.updateMethod = updateMethod;
        this.operationType = operationType;
    }

    public OperationResult handleOperation(OperationParams params, BlueServiceHandler handler) throws Exception {
        Optional<OperationResult> res = filterOperation(params);
        if (res.isPresent()) {
            return res.get();
        }
        return handler.handleOperation(params);
    }

    public static Lazy<UpdateCollectionServiceHandler> getLazyInstance(InjectorLike injector) {
        return new Lazy_UpdateCollectionServiceHandler__com_facebook_feed_server_UpdateCollectionServiceHandler__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(injector);
    }

    public OperationResult handleOperationLazy(OperationParams params, Lazy<? extends BlueServiceHandler> handler) throws Exception {
        Optional<OperationResult> res = filterOperation(params);
        if (res.isPresent()) {
            return res.get();
        }
        // The lazy handler is only resolved here, so a matching operation never forces the next
        // handler to be created.
        return ((BlueServiceHandler) handler.get()).handleOperation(params);
    }

    // Handles the timeline app collection update itself; other operations are left to the next handler.
    private Optional<OperationResult> filterOperation(OperationParams params) throws Exception {
        OperationType type = params.getType();
        if (this.operationType.equals(type)) {
            // Read under the key TimelineGraphPostService writes.
            UpdateTimelineAppCollectionParams coll = (UpdateTimelineAppCollectionParams) params.getBundle().getParcelable("timelineAppCollectionParamsKey");
            Boolean result = (Boolean) (this.singleMethodRunner.get()).run((ApiMethod) this.updateMethod.get(), coll);
            // Bookmark sync runs only after the API call returns, and only when the params ask for
            // it.
            if (coll.shouldSyncBookmarks()) {
                this.bookmarkSynchronizer.sync();
            }
            // The Boolean becomes the result's string, e.g. true gives "true".
            return Optional.of(OperationResult.forSuccess(Boolean.toString(result.booleanValue())));
        }
        // Absent tells the caller to forward the operation to the next handler.
        return Optional.absent();
    }

    private static UpdateCollectionServiceHandler newInstance(InjectorLike injector) {
        return new UpdateCollectionServiceHandler(SavedBookmarkSynchronizer.getInstance(injector), injector.getInstance(FbSharedPreferences.class), SingleMethodRunnerImpl.getProvider(injector), UpdateTimelineAppCollectionMethod.getProvider(injector), FeedOperationTypes.UPDATE_TIMELINE_APP_COLLECTION);
    }
}
