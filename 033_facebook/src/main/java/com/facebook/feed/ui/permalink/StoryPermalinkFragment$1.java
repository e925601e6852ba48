/*
 * Handles the outcome of a network fetch of the permalink story: an OperationResult future whose
 * result data is a GraphQLResult holding a GraphQLStory. On success it removes the future from the
 * fragment's pending set, hides the loading indicator, hands the story to the fragment and can log
 * a permalink-view event. A null result or null data goes down the failure path instead. On
 * failure it ends the refresh timing and shows an error message, then either launches the platform
 * story, fetches the current story's attached story, or leaves failure handling to the fragment.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.feed.StoryPermalinkParamsType;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

class StoryPermalinkFragment$1 extends AbstractDisposableFutureCallback<OperationResult> {
    final StoryPermalinkFragment fragment;
    /**
     * The future this callback listens to; it is removed from the fragment's pending futures once
     * a success or a non-cancellation failure has been handled.
     */
    final ListenableFuture future;
    /**
     * When true, a successful load with a content view also reports a permalink-view analytics
     * event.
     */
    final boolean logPermalinkView;

    StoryPermalinkFragment$1(StoryPermalinkFragment storyPermalinkFragment, ListenableFuture listenableFuture, boolean logPermalinkView) {
        this.fragment = storyPermalinkFragment;
        this.future = listenableFuture;
        this.logPermalinkView = logPermalinkView;
    }


    /**
     * Cancellation only clears the loading indicator and marks the fetch finished; it shows no
     * error and leaves the timing marker alone.
     */
    public void onCancel(CancellationException cancellationException) {
        this.fragment.hideLoadingIndicator();
        this.fragment.onFetchFinished();
    }

    public void onNonCancellationFailure(Throwable th) {
        // The timing action is cancelled before the liveness check, so it ends even when the
        // fragment is gone.
        this.fragment.performanceLogger.cancelAction("NotifPermalinkRefreshStoryTime");
        // Everything below touches views or the context, so it is skipped when the fragment is not
        // alive or has no context.
        if (this.fragment.isAlive() && this.fragment.getContext() != null) {
            this.fragment.getPendingFutures().remove(this.future);
            this.fragment.hideLoadingIndicator();
            this.fragment.getErrorReporter().softReport("permalink_fetch_story_failed", th);
            // A connection failure gets the fixed can't-connect string. Any other error gets a
            // generated message and may lead to one of the fallbacks below.
            if (ServiceException.forException(th).getErrorCode() == ErrorCode.CONNECTION_FAILURE) {
                this.fragment.showErrorMessage(this.fragment.getResourceString(R.string.cant_connect));
            } else {
                String string = this.fragment.errorMessageGenerator.getErrorMessage(th, true, true);
                this.fragment.showErrorMessage(string);
                // With a platform key, the story is opened through the platform launcher using the
                // story id from the permalink params, and no fallback fetch follows.
                if (this.fragment.paramsType == StoryPermalinkParamsType.PLATFORM_KEY) {
                    this.fragment.platformStoryLauncher.launch(this.fragment.getContext(), this.fragment.permalinkParams.getStoryId());
                    return;
                }
                // The fallback needs a loaded story whose attached story has an id; without one,
                // the fragment's own failure handling runs.
                if (this.fragment.story == null || !this.fragment.story.hasAttachedStory() || this.fragment.story.getAttachedStory().getId() == null) {
                    this.fragment.handleFetchFailure();
                    return;
                }
                // Fall back to fetching the attached story
                StoryPermalinkFragment storyPermalinkFragment = this.fragment;
                // This starts a new fetch by the attached story's id, passing true, the same flag
                // the cache-miss path uses.
                StoryPermalinkFragment.fetchStory(storyPermalinkFragment, storyPermalinkFragment.story.getAttachedStory().getId(), true);
            }
        }
    }

    public void onSuccessfulResult(OperationResult operationResult) {
        if (this.fragment.isAlive() && this.fragment.getContext() != null) {
            GraphQLResult graphQLResult = (GraphQLResult) operationResult.getResultData();
            // A result without data is routed through the failure handler, so it gets the same
            // error display and fallbacks as a thrown error.
            if (graphQLResult == null || graphQLResult.getData() == null) {
                onNonCancellationFailure(new NullPointerException("Story was null"));
                return;
            }
            this.fragment.getPendingFutures().remove(this.future);
            this.fragment.hideLoadingIndicator();
            this.fragment.onFetchFinished();
            // onStoryLoaded runs before the content-view check, so the fragment takes the story
            // even without a view; display update, timer stop and logging need a view.
            StoryPermalinkFragment.onStoryLoaded(this.fragment, (GraphQLStory) graphQLResult.getData());
            if (this.fragment.getContentView() != null) {
                StoryPermalinkFragment.updateStory(this.fragment, (GraphQLStory) graphQLResult.getData());
                this.fragment.performanceLogger.stopAction("NotifPermalinkRefreshStoryTime");
                if (this.logPermalinkView) {
                    // The event is built from fragment.story's tracking data, cache id, id and
                    // fetch time.
                    HoneyClientEvent event = this.fragment.permalinkEventFactory.createPermalinkViewEvent(this.fragment.story.getTracking(), this.fragment.story.getCacheId(), this.fragment.story.getId(), this.fragment.story.getFetchTimeMs());
                    GraphQLProfile profileForStory = StoryPermalinkFragment.getProfileForStory(this.fragment, this.fragment.story);
                    // A group id is added only when the story's profile is a Group; a null profile
                    // or any other type logs the event without it.
                    if (profileForStory != null && profileForStory.getObjectType() == GraphQLObjectType.ObjectType.Group) {
                        event.addParameter("group_id", profileForStory.getId());
                    }
                    this.fragment.getAnalyticsLogger().reportEvent(event);
                }
                // Feedback is bound from getCurrentStory rather than from the fetched result, and
                // binding is skipped when that is null.
                if (this.fragment.getCurrentStory() != null) {
                    this.fragment.bindFeedback(this.fragment.getCurrentStory().getFeedback());
                }
            }
        }
    }
}
