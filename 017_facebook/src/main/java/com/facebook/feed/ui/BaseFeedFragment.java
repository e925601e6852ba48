package com.facebook.feed.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.facebook.base.fragment.FbFragment;
import com.facebook.base.fragment.IRefreshableFragment;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.VideoPlayerManager;

import javax.annotation.Nullable;

/**
 * Ties feed video playback to flyout events: a shown flyout pauses videos, and a dismissed one may
 * resume them.
 */
public abstract class BaseFeedFragment extends FbFragment implements IRefreshableFragment {

  private FragmentManager.OnBackStackChangedListener backStackListener;

  private final FeedFlyoutOnResumeEventSubscriber resumeSubscriber =
      new FeedFlyoutOnResumeEventSubscriber(this);
  private final FeedFlyoutOnDismissEventSubscriber dismissSubscriber =
      new FeedFlyoutOnDismissEventSubscriber(this);

  private FlyoutEventBus flyoutEventBus;

  VideoPlayerManager videoPlayerManager;

  @Override
  public void c(@Nullable Bundle savedInstanceState) {
    super.c(savedInstanceState);

    // Every back stack change is treated as the feed being shown again.
    backStackListener = new FragmentManager.OnBackStackChangedListener() {
      public final void onBackStackChanged() {
        onFeedShown();
      }
    };

    this.videoPlayerManager = (VideoPlayerManager) VideoPlayerManager.getInstance(at());
    this.flyoutEventBus = (FlyoutEventBus) FlyoutEventBus.getInstance(at());
  }

  protected void onFeedShown() {

  }

  @Override
  public void H() {
    super.H();

    // onFeedShown runs on every H as well as on every back stack change.
    onFeedShown();
    if (backStackListener != null) {
      s().a(backStackListener);
    }

    if (flyoutEventBus != null) {
      flyoutEventBus.register(resumeSubscriber);
      flyoutEventBus.register(dismissSubscriber);
    }
  }

  @Override
  public void I() {
    // After J clears the listener, H no longer passes it to s().a until c creates a new one.
    if (backStackListener != null) {
      s().b(backStackListener);
    }

    if (videoPlayerManager != null) {
      videoPlayerManager.pauseVideos(VideoAnalytics.EventTriggerType.BY_NEWSFEED_ONPAUSE);
    }

    if (flyoutEventBus != null) {
      flyoutEventBus.unregister(resumeSubscriber);
      flyoutEventBus.unregister(dismissSubscriber);
    }

    super.I();
  }

  @Override
  public void J() {
    super.J();
    backStackListener = null;
  }

  @Override
  public void e(boolean hidden) {
    super.e(hidden);

    if (!hidden && videoPlayerManager != null) {
      videoPlayerManager.pauseVideos(VideoAnalytics.EventTriggerType.BY_NEWSFEED_OCCLUSION);
    } else if (hidden && videoPlayerManager != null) {
      videoPlayerManager.setVisible(hidden);
      videoPlayerManager.resumeVideos(VideoAnalytics.EventTriggerType.BY_NEWSFEED_OCCLUSION);
    }
  }

  public final VideoPlayerManager getVideoPlayerManager() {
    return videoPlayerManager;
  }

  // Called when a flyout has been dismissed.
  protected void onFlyoutDismissed() { }

  // Called when a flyout has been resumed.
  protected void onFlyoutResumed() { }
}
