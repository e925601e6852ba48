/*
 * Receives the outcome of the notify-me request that SetNotifyMeSubscriber sends after it has
 * already changed the story locally. Success needs no work. A failure while the subscriber is
 * active is logged. Unless it is a ServiceException that isReportable rejects, the failure also
 * undoes the local change, refreshes the feed, logs a failure event and shows the user either a
 * dialog or a toast. All collaborators are read through the subscriber's package-private fields.
 */
package com.facebook.feed.fragment.subscriber;

import com.facebook.R;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.DataSetEvents;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.sentry.SentryUtil;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.ui.errordialog.ErrorDialogParams;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.toaster.ToastBuilder;

class SetNotifyMeCallback extends AbstractDisposableFutureCallback {
    /**
     * Story as returned by the optimistic mutation, so undoing starts from the state the feed
     * currently shows.
     */
    final GraphQLStory story;
    /**
     * Value that was sent to the service; the rollback writes its opposite, e.g. a failed true
     * restores false.
     */
    final boolean notifyMe;
    /**
     * Source event, used here only for the story id in the failure analytics event.
     */
    final UfiEvents.SetNotifyMeEvent event;
    final SetNotifyMeSubscriber subscriber;

    SetNotifyMeCallback(SetNotifyMeSubscriber setNotifyMeSubscriber, GraphQLStory graphQLStory, boolean notifyMe, UfiEvents.SetNotifyMeEvent setNotifyMeEvent) {
        this.subscriber = setNotifyMeSubscriber;
        this.story = graphQLStory;
        this.notifyMe = notifyMe;
        this.event = setNotifyMeEvent;
    }

    /**
     * The feed already shows the new value, set before the request was started, so success leaves
     * it as it is.
     */
    @Override
    protected final void onSuccessfulResult(Object obj) {
    }

    @Override
    protected final void onNonCancellationFailure(Throwable t) {
        // Failures are ignored while the subscriber is not active
        if (this.subscriber.isActive) {
            this.subscriber.errorReporter.logException("set_notify_me_fail", t);
            // A ServiceException that isReportable rejects stops after the log line above, with no
            // rollback, no analytics event and no message to the user.
            if (!(t instanceof ServiceException) || ServiceException.isReportable((ServiceException) t)) {
                // Runs the mutator again with the stored story and the previous value. A null feed
                // unit is treated the same way as in SetNotifyMeSubscriber.
                FeedUnit feedUnit = this.subscriber.feedStoryMutator.setNotifyMe(this.story, !this.notifyMe).getFeedUnit();
                if (feedUnit == null) {
                    this.subscriber.errorReporter.reportError(SetNotifyMeSubscriber.TAG, "Feedbackable should either be a FeedUnit or it's root should be a FeedUnit");
                } else {
                    this.subscriber.feedUnits.updateFeedUnit(feedUnit);
                    this.subscriber.feedEventBus.post(new DataSetEvents.DataSetUpdatedEvent());
                }
                // The failure event records the value that was attempted, not the restored one.
                this.subscriber.analyticsLogger.reportEvent((HoneyAnalyticsEvent) CommonEventsBuilder.createStoryEvent("newsfeed_story_notify_me_fail", this.event.getStoryId(), String.valueOf(this.notifyMe), AnalyticsTag.MODULE_NATIVE_NEWSFEED));
                // The throwable is wrapped as a ServiceException so the message generator and the
                // sentry-block check can read it.
                ServiceException serviceException = ServiceException.forException(t);
                String errorString = this.subscriber.errorMessageGenerator.getErrorMessage(serviceException, true, true);
                // Sentry blocks get a dialog whose button links to SentryUtil.MORE_INFO_URI; any
                // other error becomes a toast with the same message text.
                if (ErrorMessageGenerator.isSentryBlock(serviceException)) {
                    this.subscriber.errorDialogs.show(ErrorDialogParams.newBuilder(this.subscriber.resources).setTitleId(SentryUtil.SentryBlockTitle.SENTRY_BLOCK.getTitleId()).setMessage(errorString).setButtonTextId(R.string.publish_more_info).setButtonUri(SentryUtil.MORE_INFO_URI).build());
                } else {
                    this.subscriber.toaster.show(new ToastBuilder(errorString));
                }
            }
        }
    }
}
