/*
 * Pauses autoplay videos, tagged as flyout-triggered, when a flyout resume event arrives. Unlike
 * the dismiss handler, it checks only that the autoplay manager exists, not visibility or autoplay
 * settings.
 */
package com.facebook.feed.fragment;

import com.facebook.ufiservices.event.FlyoutEvents;
import com.facebook.video.analytics.VideoAnalytics;

public class NewsFeedFragment$FeedFlyoutOnResumeEventSubscriber extends FlyoutEvents.FlyoutOnResumeEventSubscriber {
    final NewsFeedFragment fragment;

    public NewsFeedFragment$FeedFlyoutOnResumeEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(FlyoutEvents.FlyoutOnResumeEvent event) {
        if (this.fragment.videoAutoplayManager != null) {
            this.fragment.videoAutoplayManager.pauseVideos(VideoAnalytics.EventTriggerType.BY_FLYOUT);
        }
    }
}
