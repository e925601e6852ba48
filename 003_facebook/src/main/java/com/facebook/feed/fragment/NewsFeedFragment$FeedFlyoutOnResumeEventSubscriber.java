/*
 * Pauses feed video autoplay when a flyout resumes, then notifies the fragment's flyout listener.
 * Unlike the dismiss path, it pauses without checking visibility or autoplay settings.
 */
package com.facebook.feed.fragment;

import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnResumeEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnResumeEventSubscriber;
import com.facebook.video.analytics.VideoAnalytics;

public class NewsFeedFragment$FeedFlyoutOnResumeEventSubscriber extends FlyoutEvents$FlyoutOnResumeEventSubscriber {
    final NewsFeedFragment fragment;

    public NewsFeedFragment$FeedFlyoutOnResumeEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onEvent(FlyoutEvents$FlyoutOnResumeEvent fbEvent) {
        // Both fields come from the fragment on each event and may be null, so each is checked on
        // its own.
        if (this.fragment.videoAutoplayController != null) {
            this.fragment.videoAutoplayController.pausePlayback(VideoAnalytics.EventTriggerType.BY_FLYOUT);
        }
        if (this.fragment.flyoutListener != null) {
            this.fragment.flyoutListener.onFlyoutResumed();
        }
    }
}
