package com.facebook.video.engine;

import android.graphics.Bitmap;
import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

/**
 * Forwards callbacks from the wrapped video player to the given listener and keeps the
 * VideoPlayerManager's resource tracking up to date.
 */
@VisibleForTesting
public class VideoPlayerManager$VideoManagerPlayerListener implements VideoPlayerListener {
  /**
   * The listener is held weakly, so callbacks stop silently once the caller no longer references
   * it.
   */
  private final WeakReference<VideoPlayerManager> managerRef;
  private final WeakReference<VideoPlayerListener> listenerRef;
  /**
   * Set by the wrapper's constructor and null before that.
   */
  private WeakReference<VideoPlayerManager$VideoManagerPlayer> playerRef;

  protected VideoPlayerManager$VideoManagerPlayerListener(final VideoPlayerManager manager, final VideoPlayerListener listener) {
    managerRef = new WeakReference<VideoPlayerManager>(manager);
    listenerRef = new WeakReference<VideoPlayerListener>(listener);
  }

  public void setPlayer(final VideoPlayerManager$VideoManagerPlayer player) {
    playerRef = new WeakReference<VideoPlayerManager$VideoManagerPlayer>(player);
  }

  @Override
  public void onVideoViewReady(View rendererView, int videoWidth, int videoHeight) {
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoViewReady(rendererView, videoWidth, videoHeight);
    }
  }

  @Override
  public void onCompletion() {
    if (listenerRef.get() != null) {
      listenerRef.get().onCompletion();
    }
  }

  @Override
  public void onBufferingUpdate(int percentBuffered) {
    if (listenerRef.get() != null) {
      listenerRef.get().onBufferingUpdate(percentBuffered);
    }
  }

  @Override
  public void onStopped(VideoAnalytics.EventTriggerType eventTriggerType) {
    if (listenerRef.get() != null) {
      listenerRef.get().onStopped(eventTriggerType);
    }
  }

  @Override
  public void onPaused(VideoAnalytics.EventTriggerType eventTriggerType) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPaused(eventTriggerType);
    }
  }

  @Override
  public void onEventNotified(VideoAnalytics.EventTriggerType eventTriggerType) {
    if (listenerRef.get() != null) {
      listenerRef.get().onEventNotified(eventTriggerType);
    }
  }

  @Override
  public void onPositionUpdate(int currentPosition) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPositionUpdate(currentPosition);
    }
  }

  @Override
  public void onVideoSizeChanged(int videoWidth, int videoHeight) {
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoSizeChanged(videoWidth, videoHeight);
    }
  }

  /**
   * Allocation happens before forwarding, so any eviction of the oldest player has already
   * happened when the listener sees onPrepared.
   */
  @Override
  public void onPrepared() {
    // Make sure we allocate resources according to usage
    managerRef.get().allocatePlayer(playerRef.get());
    if (listenerRef.get() != null) {
      listenerRef.get().onPrepared();
    }
  }

  /**
   * The paused-image slot is claimed, possibly evicting the oldest one, before the listener is
   * told.
   */
  @Override
  public void onPausedImageNeeded() {
    // Make sure to allocate paused image resources if needed
    managerRef.get().allocatePausedImage(playerRef.get());
    if (listenerRef.get() != null) {
      listenerRef.get().onPausedImageNeeded();
    }
  }

  @Override
  public void onPausedImageAvailable(Bitmap pausedImage) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPausedImageAvailable(pausedImage);
    }
  }

  /**
   * Not forwarded to the listener; this only updates the manager's view tracking.
   */
  @Override
  public void onVideoViewReleased(View videoView) {
    // Tell the manager to remove this view and keep track of other views:
    managerRef.get().removeVideoView(videoView);
  }

  @Override
  public void onDetachedFromFeed() {
    // Read once, so the null check and the call use the same listener.
    final VideoPlayerListener listener = listenerRef.get();
    if (listener != null) {
      listener.onDetachedFromFeed();
    }
  }

  @Override
  public void onPlaySuppressed(VideoAnalytics.EventTriggerType eventTriggerType, boolean triggeredByAutoPlay) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPlaySuppressed(eventTriggerType, triggeredByAutoPlay);
    }
  }

  @Override
  public void onPlaybackPaused(VideoAnalytics.EventTriggerType eventTriggerType, boolean autoplay) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPlaybackPaused(eventTriggerType, autoplay);
    }
  }

  @Override
  public void onPlaybackStopped(VideoAnalytics.EventTriggerType eventTriggerType, boolean triggeredByAutoplay) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPlaybackStopped(eventTriggerType, triggeredByAutoplay);
    }
  }

  @Override
  public void onVideoViewChanged(View oldView, View newView) {
    // View tracking changes only when there was an old view. A first view with a null old view is
    // not added here.
    if (oldView != null && managerRef.get() != null) {
      // Tell the manager to remove the old view and keep track on the new one:
      managerRef.get().removeVideoView(oldView);
      managerRef.get().addVideoView(newView);
    }
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoViewChanged(oldView, newView);
    }
  }

  @Override
  public void onPlayerStateChanged(VideoPlayer$PlayerState prevState) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPlayerStateChanged(prevState);
    }
  }

  @Override
  public void onTargetStateChanged(VideoPlayer$PlayerState prevState) {
    if (listenerRef.get() != null) {
      listenerRef.get().onTargetStateChanged(prevState);
    }
  }

  @Override
  public void onError(String videoId, Constants.VideoError error) {
    if (listenerRef.get() != null) {
      listenerRef.get().onError(videoId, error);
    }
  }
}
