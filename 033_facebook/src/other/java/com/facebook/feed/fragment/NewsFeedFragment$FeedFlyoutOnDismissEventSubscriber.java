/*
 * Resumes autoplay videos when a flyout is dismissed, tagged as flyout-triggered. This happens
 * only if an autoplay manager exists, the fragment is visible and autoplay is allowed. The null
 * check comes first, so a missing manager short-circuits the other checks.
 */
package com.facebook.feed.fragment;

import com.facebook.ufiservices.event.FlyoutEvents;
import com.facebook.video.analytics.VideoAnalytics;

public class NewsFeedFragment$FeedFlyoutOnDismissEventSubscriber extends FlyoutEvents.FlyoutOnDismissEventSubscriber {
    final NewsFeedFragment fragment;

    public NewsFeedFragment$FeedFlyoutOnDismissEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(FlyoutEvents.FlyoutOnDismissEvent event) {
        if (this.fragment.videoAutoplayManager != null && this.fragment.isFragmentVisible() && this.fragment.isVideoAutoplayAllowed()) {
            this.fragment.videoAutoplayManager.resumeVideos(VideoAnalytics.EventTriggerType.BY_FLYOUT);
        }
    }
}
