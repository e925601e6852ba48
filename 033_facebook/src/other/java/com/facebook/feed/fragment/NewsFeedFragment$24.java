package com.facebook.feed.fragment;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.logging.StoryLikeHistoryLogger$Type;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ui.toaster.ToastBuilder;

/**
 * Handles the result of a like toggle. Success and failure are recorded in the story like history
 * logger. On failure, unless access$4800 accepts the service exception, the like is reversed in
 * the feed. The failure is then logged and shown to the user as a dialog or toast.
 */
class NewsFeedFragment$24 extends AbstractDisposableFutureCallback<OperationResult> {
    final GraphQLFeedback feedback;
    final Feedbackable feedbackable;
    final boolean isLiked;
    final NewsFeedFragment fragment;

    NewsFeedFragment$24(NewsFeedFragment newsFeedFragment, GraphQLFeedback graphQLFeedback, Feedbackable feedbackable, boolean z) {
        this.fragment = newsFeedFragment;
        this.feedback = graphQLFeedback;
        this.feedbackable = feedbackable;
        this.isLiked = z;
    }

    public final void onSuccessfulResult(OperationResult operationResult) {
        this.fragment.storyLikeHistoryLogger.log(this.feedback.getId(), this.fragment, this.feedbackable.getTracking(), null, StoryLikeHistoryLogger$Type.SUCCESS);
    }

    protected final void onNonCancellationFailure(Throwable th) {
        // Nothing runs once the fragment is detached.
        if (this.fragment.isAttached()) {
            this.fragment.errorReporter.reportException("toggle_like_fail", th);
            // On this path the raw exception message is logged as a failure, and the feed keeps
            // the optimistic like.
            if (th instanceof ServiceException && NewsFeedFragment.access$4800(this.fragment, (ServiceException) th)) {
                this.fragment.storyLikeHistoryLogger.log(this.feedback.getId(), this.fragment, this.feedbackable.getTracking(), th.getMessage(), StoryLikeHistoryLogger$Type.FAILURE);
            } else {
                // Roll back the optimistic like change
                FeedUnit feedUnit = this.fragment.likeMutator.toggleLike(this.feedbackable, this.fragment.viewerActor, !this.isLiked).getFeedUnit();
                if (feedUnit == null) {
                    this.fragment.errorReporter.reportError(NewsFeedFragment.TAG.getSimpleName(), "Feedbackable should either be a FeedUnit or it's root should be a FeedUnit");
                } else {
                    this.fragment.feedUnitCollection.replaceUnit(feedUnit);
                    // Unlike the notify-me path, the update goes through feedAdapterNotifier
                    // rather than notifyDataSetChanged.
                    this.fragment.feedAdapterNotifier.notifyChanged();
                }
                // The like flag is read from the captured feedback when the failure arrives.
                this.fragment.analyticsLogger.reportEvent(this.fragment.feedEventFactory.createLikeEvent("newsfeed_story_like_fail", this.feedback.getId(), String.valueOf(this.feedback.doesViewerLike()), AnalyticsTag.MODULE_NATIVE_NEWSFEED));
                ServiceException wrap = ServiceException.forException(th);
                String message = this.fragment.errorMessageHelper.getErrorMessage(wrap, true, true);
                // The history records the user-facing message, not the raw exception text.
                this.fragment.storyLikeHistoryLogger.log(this.feedback.getId(), this.fragment, this.feedbackable.getTracking(), message, StoryLikeHistoryLogger$Type.FAILURE);
                if (this.fragment.errorMessageHelper.isSentryBlock(wrap)) {
                    this.fragment.alertDialogBuilder.setTitle(R.string.sentry_block_title).setMessage(message).show();
                } else if (wrap.getErrorCode() != ErrorCode.CONNECTION_FAILURE) {
                    this.fragment.toaster.show(new ToastBuilder(message));
                }
            }
        }
    }
}
