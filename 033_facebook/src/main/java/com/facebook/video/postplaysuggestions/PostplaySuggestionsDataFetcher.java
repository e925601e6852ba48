/*
 * Fetches the follow-up video-chaining unit for a video id through a service operation and
 * converts the result into a SuggestedVideosFetchResult future. fetchSuggestedVideos starts
 * FETCH_FOLLOW_UP_FEED_UNIT with the id packed in a Bundle. A callback running on the background
 * executor then completes the returned future with buildFetchResult on success, or with the
 * ServiceException on failure. buildFetchResult looks the unit up by the same id and marks
 * anything else as malformed.
 */
package com.facebook.video.postplaysuggestions;

import android.os.Bundle;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FetchFollowUpFeedUnitParams;
import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLVideoChainingFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.video.analytics.VideoAnalytics;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class PostplaySuggestionsDataFetcher {
    private BlueServiceOperationFactory operationFactory;
    private ExecutorService executor;

    private static PostplaySuggestionsDataFetcher createInstance(InjectorLike injector) {
        return new PostplaySuggestionsDataFetcher((BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector), ExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector));
    }

    /**
     * Builds a new fetcher on every call rather than sharing one.
     */
    public static PostplaySuggestionsDataFetcher getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public PostplaySuggestionsDataFetcher(BlueServiceOperationFactory operationFactory, @BackgroundExecutorService ExecutorService executor) {
        this.operationFactory = operationFactory;
        this.executor = executor;
    }

    public ListenableFuture<PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult> fetchSuggestedVideos(final String videoId) {
        // The returned SettableFuture is completed from the callback rather than being the
        // operation's own future, so callers see only the converted result.
        final SettableFuture future = SettableFuture.create();
        Bundle params = new Bundle();
        // The params carry the id, a null second argument and the VIDEO_PLAY action type under a
        // fixed bundle key.
        params.putParcelable("fetchFollowUpFeedUnitParamsKey", new FetchFollowUpFeedUnitParams(videoId, null, GraphQLFollowUpFeedUnitActionType.VIDEO_PLAY));
        Futures.addCallback(this.operationFactory.newInstance(FeedOperationTypes.FETCH_FOLLOW_UP_FEED_UNIT, params).start(), new OperationResultFutureCallback() {
            protected void onSuccessfulResult(OperationResult result) {
                onSuccessResult(result);
            }

            protected void onServiceException(ServiceException e) {
                future.setException(e);
            }

            // Both success hooks end here and set the future with the result converted for this
            // same videoId.
            protected void onSuccessResult(OperationResult operationResult) {
                future.set(PostplaySuggestionsDataFetcher.this.buildFetchResult(operationResult, videoId));
            }
        }, this.executor);
        return future;
    }

    final PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult buildFetchResult(OperationResult operationResult, String videoId) {
        // A null map, or a missing, null or non-chaining entry, fails the instanceof check and
        // yields RESULT_MALFORMED with no unit. For example, an entry keyed by another id leaves
        // byIdMap.get(videoId) null.
        Map<String, FeedUnit> byIdMap = operationResult.getResultDataMap();
        FeedUnit feedUnit = byIdMap != null ? byIdMap.get(videoId) : null;
        if (!(feedUnit instanceof GraphQLVideoChainingFeedUnit)) {
            return new PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult(this, null, VideoAnalytics.VideoChainingFailureCause.RESULT_MALFORMED);
        }
        return new PostplaySuggestionsDataFetcher$SuggestedVideosFetchResult(this, (GraphQLVideoChainingFeedUnit) feedUnit, VideoAnalytics.VideoChainingFailureCause.NOT_APPLICABLE);
    }
}
