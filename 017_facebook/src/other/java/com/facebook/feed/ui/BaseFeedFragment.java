/*
 * Base feed fragment that ties video playback and flyout events to the fragment lifecycle.
 * onFragmentCreate builds a back stack listener and looks up the video player manager and the
 * flyout event bus. onResume attaches the listener and both flyout subscribers, and onPause
 * detaches them as a pair. onPause and onHiddenChanged pause videos. The subscribers, in the same
 * package, call back into onFlyoutResumed and onFlyoutDismissed and read videoPlayerManager
 * directly.
 */
package com.facebook.feed.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.facebook.base.fragment.FbFragment;
import com.facebook.base.fragment.IRefreshableFragment;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.VideoPlayerManager;

import javax.annotation.Nullable;

public abstract class BaseFeedFragment extends FbFragment implements IRefreshableFragment {

  private FragmentManager.OnBackStackChangedListener backStackListener;

  /**
   * Created once with the fragment, so the very same subscriber instances are passed to register
   * in onResume and to unregister in onPause.
   */
  private final FeedFlyoutOnResumeEventSubscriber resumeSubscriber =
      new FeedFlyoutOnResumeEventSubscriber(this);
  private final FeedFlyoutOnDismissEventSubscriber dismissSubscriber =
      new FeedFlyoutOnDismissEventSubscriber(this);

  private FlyoutEventBus flyoutEventBus;

  VideoPlayerManager videoPlayerManager;

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);

    // Every back stack change is treated as the feed being shown again.
    backStackListener = new FragmentManager.OnBackStackChangedListener() {
      public final void onBackStackChanged() {
        onFeedShown();
      }
    };

    // Both fields stay null until this runs, and the null checks in onResume, onPause and
    // onHiddenChanged allow for that.
    this.videoPlayerManager = (VideoPlayerManager) VideoPlayerManager.getInstance(getInjector());
    this.flyoutEventBus = (FlyoutEventBus) FlyoutEventBus.getInstance(getInjector());
  }

  /**
   * Empty hook for subclasses. The listener that also calls it is attached only between onResume
   * and onPause.
   */
  protected void onFeedShown() {

  }

  @Override
  public void onResume() {
    super.onResume();

    // onFeedShown runs on every onResume as well as on every back stack change.
    onFeedShown();
    if (backStackListener != null) {
      getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    if (flyoutEventBus != null) {
      flyoutEventBus.register(resumeSubscriber);
      flyoutEventBus.register(dismissSubscriber);
    }
  }

  @Override
  public void onPause() {
    // After onDestroy clears the listener, onResume no longer adds it until onFragmentCreate makes a new one.
    if (backStackListener != null) {
      getFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    if (videoPlayerManager != null) {
      // Videos are paused and the subscribers removed before super.onPause, which runs last.
      videoPlayerManager.pauseVideos(VideoAnalytics.EventTriggerType.BY_NEWSFEED_ONPAUSE);
    }

    if (flyoutEventBus != null) {
      flyoutEventBus.unregister(resumeSubscriber);
      flyoutEventBus.unregister(dismissSubscriber);
    }

    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    backStackListener = null;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    // When hidden, only pauseVideos runs. setVisible is reached only on the visible branch, where
    // !hidden is true, so it is passed true there.
    if (hidden && videoPlayerManager != null) {
      videoPlayerManager.pauseVideos(VideoAnalytics.EventTriggerType.BY_NEWSFEED_OCCLUSION);
    } else if (!hidden && videoPlayerManager != null) {
      videoPlayerManager.setVisible(!hidden);
      videoPlayerManager.resumeVideos(VideoAnalytics.EventTriggerType.BY_NEWSFEED_OCCLUSION);
    }
  }

  /**
   * Returns null if onFragmentCreate has not run yet.
   */
  public final VideoPlayerManager getVideoPlayerManager() {
    return videoPlayerManager;
  }

  // Called when a flyout has been dismissed.
  protected void onFlyoutDismissed() { }

  // Called when a flyout has been resumed.
  protected void onFlyoutResumed() { }
}
