/*
 * Resumes feed video autoplay when a flyout is dismissed, then tells the fragment's flyout
 * listener. Both the autoplay controller and the listener are read from the fragment on each
 * event, so either may be null and is checked first.
 */
package com.facebook.feed.fragment;

import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnDismissEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnDismissEventSubscriber;
import com.facebook.video.analytics.VideoAnalytics;

public class NewsFeedFragment$FeedFlyoutOnDismissEventSubscriber extends FlyoutEvents$FlyoutOnDismissEventSubscriber {
    final NewsFeedFragment fragment;

    public NewsFeedFragment$FeedFlyoutOnDismissEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onEvent(FlyoutEvents$FlyoutOnDismissEvent fbEvent) {
        // Playback resumes only while the fragment is visible and autoplay is allowed; otherwise
        // the video stays paused and only the listener is told.
        if (this.fragment.videoAutoplayController != null && this.fragment.isFragmentVisible() && this.fragment.isAutoplayAllowed()) {
            this.fragment.videoAutoplayController.resumePlayback(VideoAnalytics.EventTriggerType.BY_FLYOUT);
        }
        if (this.fragment.flyoutListener != null) {
            this.fragment.flyoutListener.onFlyoutDismissed();
        }
    }
}
