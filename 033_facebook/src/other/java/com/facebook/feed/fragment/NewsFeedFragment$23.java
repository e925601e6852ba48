package com.facebook.feed.fragment;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ui.toaster.ToastBuilder;

/**
 * Handles the result of setting notify-me on a story. Success needs no work. On failure, unless
 * the fragment's access$4800 check accepts the service exception, it reverses the notify-me change
 * in the feed. It then logs a failure event and shows the error as a dialog or a toast.
 */
class NewsFeedFragment$23 extends AbstractDisposableFutureCallback<OperationResult> {
    final GraphQLStory story;
    final boolean notifyMe;
    final UfiEvents.SetNotifyMeEvent event;
    final NewsFeedFragment fragment;

    NewsFeedFragment$23(NewsFeedFragment newsFeedFragment, GraphQLStory graphQLStory, boolean z, UfiEvents.SetNotifyMeEvent setNotifyMeEvent) {
        this.fragment = newsFeedFragment;
        this.story = graphQLStory;
        this.notifyMe = z;
        this.event = setNotifyMeEvent;
    }

    /**
     * The change was already applied to the feed before the request, so success needs no work.
     */
    protected final void onSuccessfulResult(OperationResult operationResult) {
    }

    protected final void onNonCancellationFailure(Throwable th) {
        // Nothing runs once the fragment is detached, so no UI is touched without a host.
        if (this.fragment.isAttached()) {
            this.fragment.errorReporter.reportException("set_notify_me_fail", th);
            // The rollback runs for non-service failures, or for service exceptions that
            // access$4800 returns false for.
            if (!(th instanceof ServiceException) || !NewsFeedFragment.access$4800(this.fragment, (ServiceException) th)) {
                // Roll back the optimistic notify-me change
                FeedUnit feedUnit = this.fragment.notifyMeMutator.setNotifyMe(this.story, !this.notifyMe).getFeedUnit();
                // A null unit means the mutated object has no feed unit to replace, so only an
                // error is reported.
                if (feedUnit == null) {
                    this.fragment.errorReporter.reportError(NewsFeedFragment.TAG.getSimpleName(), "Feedbackable should either be a FeedUnit or it's root should be a FeedUnit");
                } else {
                    this.fragment.feedUnitCollection.replaceUnit(feedUnit);
                    this.fragment.feedAdapter.notifyDataSetChanged();
                }
                // The event records the notify-me value that was requested, not the rolled-back
                // one.
                this.fragment.analyticsLogger.reportEvent(this.fragment.feedEventFactory.createNotifyMeEvent("newsfeed_story_notify_me_fail", this.event.getStoryId(), String.valueOf(this.notifyMe), AnalyticsTag.MODULE_NATIVE_NEWSFEED));
                // Any throwable is wrapped as a ServiceException, so the message helper and the
                // sentry check can read an error code.
                ServiceException wrap = ServiceException.forException(th);
                String message = this.fragment.errorMessageHelper.getErrorMessage(wrap, true, true);
                // Sentry blocks get a titled dialog, and all other failures get a toast.
                if (this.fragment.errorMessageHelper.isSentryBlock(wrap)) {
                    this.fragment.alertDialogBuilder.setTitle(R.string.sentry_block_title).setMessage(message).show();
                } else {
                    this.fragment.toaster.show(new ToastBuilder(message));
                }
            }
        }
    }
}
