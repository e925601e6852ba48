/*
 * Callback for a notify-me toggle request on a story, where success does nothing. On failure,
 * while the fragment is still added, it soft-reports the error. Unless a fragment check on the
 * service exception claims it, it then rolls the story's notify-me state back, updates the feed
 * unit, logs a failure event and shows the error message as a dialog or toast.
 */
package com.facebook.feed.fragment;

import com.facebook.R;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ui.toaster.ToastBuilder;

class NewsFeedFragment$21 extends AbstractDisposableFutureCallback<OperationResult> {
    final UfiEvents.SetNotifyMeEvent event;
    /**
     * The notify-me state that was requested; a failure applies its negation, and event supplies
     * the story id for the failure log.
     */
    final boolean isNotifyMe;
    final NewsFeedFragment fragment;
    final GraphQLStory story;

    NewsFeedFragment$21(NewsFeedFragment newsFeedFragment, GraphQLStory graphQLStory, boolean isNotifyMe, UfiEvents.SetNotifyMeEvent setNotifyMeEvent) {
        this.fragment = newsFeedFragment;
        this.story = graphQLStory;
        this.isNotifyMe = isNotifyMe;
        this.event = setNotifyMeEvent;
    }

    protected void onResult(OperationResult operationResult) {
    }

    protected void onError(Throwable throwable) {
        // Failures that arrive after the fragment is no longer added are dropped entirely,
        // including the soft report.
        if (this.fragment.isAdded()) {
            this.fragment.errorReporter.softReport("set_notify_me_fail", throwable);
            // The rollback runs for any throwable that is not a ServiceException, and for a
            // ServiceException only when access$5200 returns false; when it returns true, only the
            // soft report above happens.
            if (!(throwable instanceof ServiceException) || !NewsFeedFragment.access$5200(this.fragment, (ServiceException) throwable)) {
                // Rolls the story back to the value before isNotifyMe and stores the resulting unit.
                FeedUnit updatedUnit = this.fragment.notifyMeStateUpdater.updateNotifyMe(this.story, !this.isNotifyMe).getUpdatedUnit();
                // A null updated unit is reported as a message and skips the collection and
                // adapter update, but the analytics event and user message below still run.
                if (updatedUnit == null) {
                    this.fragment.errorReporter.softReportMessage(NewsFeedFragment.TAG.getSimpleName(), "Feedbackable should either be a FeedUnit or it's root should be a FeedUnit");
                } else {
                    this.fragment.feedUnitCollection.updateUnit(updatedUnit);
                    this.fragment.adapter.notifyDataSetChanged();
                }
                // The logged value is the requested state, for example "true" when turning
                // notify-me on failed.
                this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.fragment.feedbackEventFactory.createNotifyMeFailEvent("newsfeed_story_notify_me_fail", this.event.getStoryId(), String.valueOf(this.isNotifyMe), AnalyticsTag.MODULE_NATIVE_NEWSFEED));
                // Converting the throwable to a ServiceException lets the message generator and
                // the sentry-block check run on failures of any type.
                ServiceException serviceException = ServiceException.forException(throwable);
                String errorMessage = this.fragment.errorMessageGenerator.getErrorMessage(serviceException, true, true);
                // A sentry block gets a titled alert dialog; every other failure gets a toast with
                // the same generated message.
                if (this.fragment.errorMessageGenerator.isSentryBlock(serviceException)) {
                    this.fragment.alertDialogs.newDialogWithTitle(R.string.sentry_block_title).setMessage(errorMessage).show();
                } else {
                    this.fragment.toaster.showToast(new ToastBuilder(errorMessage));
                }
            }
        }
    }
}
