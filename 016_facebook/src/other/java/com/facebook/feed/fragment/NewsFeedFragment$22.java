package com.facebook.feed.fragment;

import com.facebook.R;
import com.facebook.analytics.HoneyAnalyticsEvent;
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
 * Callback for a like toggle on a feedbackable. Success logs a SUCCESS like result. On failure,
 * while the fragment is added, it soft-reports the error. If access$5200 accepts the service
 * exception it just logs a FAILURE. Otherwise it reverts the like, announces the data change, logs
 * analytics and the failure, and shows a dialog or toast.
 */
class NewsFeedFragment$22 extends AbstractDisposableFutureCallback<OperationResult> {
    final GraphQLFeedback feedback;
    final Feedbackable feedbackable;
    /**
     * liked is the requested like state; a failure applies its negation to restore the previous
     * state.
     */
    final boolean liked;
    final NewsFeedFragment fragment;

    NewsFeedFragment$22(NewsFeedFragment newsFeedFragment, GraphQLFeedback graphQLFeedback, Feedbackable feedbackable, boolean liked) {
        this.fragment = newsFeedFragment;
        this.feedback = graphQLFeedback;
        this.feedbackable = feedbackable;
        this.liked = liked;
    }

    public void onResult(OperationResult operationResult) {
        // On success the error-text argument of the like history log is null.
        this.fragment.likeHistoryLogger.logLikeResult(this.feedback.getFeedbackId(), this.fragment, this.feedbackable.getTracking(), null, StoryLikeHistoryLogger$Type.SUCCESS);
    }

    protected void onError(Throwable throwable) {
        if (this.fragment.isAdded()) {
            this.fragment.errorReporter.softReport("toggle_like_fail", throwable);
            // When access$5200 returns true for a service exception, only a failure entry with the
            // throwable's own message is logged: no revert, analytics event or user message
            // follows.
            if (throwable instanceof ServiceException && NewsFeedFragment.access$5200(this.fragment, (ServiceException) throwable)) {
                this.fragment.likeHistoryLogger.logLikeResult(this.feedback.getFeedbackId(), this.fragment, this.feedbackable.getTracking(), throwable.getMessage(), StoryLikeHistoryLogger$Type.FAILURE);
            } else {
                // The revert uses the fragment's viewer and the opposite of liked; for example, a
                // failed like (liked true) is applied as an unlike.
                FeedUnit updatedUnit = this.fragment.likeStateUpdater.updateLike(this.feedbackable, this.fragment.viewer, !this.liked).getUpdatedUnit();
                if (updatedUnit == null) {
                    this.fragment.errorReporter.softReportMessage(NewsFeedFragment.TAG.getSimpleName(), "Feedbackable should either be a FeedUnit or it's root should be a FeedUnit");
                } else {
                    this.fragment.feedUnitCollection.updateUnit(updatedUnit);
                    // Here the change is announced through the data set notifier rather than by
                    // calling the adapter directly.
                    this.fragment.dataSetNotifier.notifyDataChanged();
                }
                // The logged liked value is read from the captured feedback object at error time,
                // not from the liked flag.
                this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.fragment.feedbackEventFactory.createLikeFailEvent("newsfeed_story_like_fail", this.feedback.getFeedbackId(), String.valueOf(this.feedback.isLikedByViewer()), AnalyticsTag.MODULE_NATIVE_NEWSFEED));
                ServiceException serviceException = ServiceException.forException(throwable);
                String errorMessage = this.fragment.errorMessageGenerator.getErrorMessage(serviceException, true, true);
                // On this path the failure log carries the generated user-facing message instead
                // of the raw throwable message.
                this.fragment.likeHistoryLogger.logLikeResult(this.feedback.getFeedbackId(), this.fragment, this.feedbackable.getTracking(), errorMessage, StoryLikeHistoryLogger$Type.FAILURE);
                if (this.fragment.errorMessageGenerator.isSentryBlock(serviceException)) {
                    this.fragment.alertDialogs.newDialogWithTitle(R.string.sentry_block_title).setMessage(errorMessage).show();
                } else if (serviceException.getErrorCode() != ErrorCode.CONNECTION_FAILURE) {
                    this.fragment.toaster.showToast(new ToastBuilder(errorMessage));
                }
            }
        }
    }
}
