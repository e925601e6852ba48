/*
 * Relays player callbacks to a weakly held outer listener and skips each call once that listener
 * has been collected. Four events also update the manager. onPrepared registers the player as
 * allocated, and onVideoStalled asks for a paused frame to be cached. View release and view
 * replacement update the manager's tracked views. onVideoViewReleased is the one callback not
 * forwarded to the outer listener. The VideoManagerPlayer constructor calls setPlayer with itself,
 * which links this listener back to the wrapper that the manager tracks.
 */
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
   * Weak so this relay keeps neither the manager nor the caller's listener alive; each forward
   * checks get() for null first.
   */
  private final WeakReference<VideoPlayerManager> managerRef;
  private final WeakReference<VideoPlayerListener> listenerRef;
  /**
   * Not final: it stays null until setPlayer runs, and onPrepared and onVideoStalled call get() on
   * it without a null check, so setPlayer must come first.
   */
  private WeakReference<VideoPlayerManager$VideoManagerPlayer> playerRef;

  protected VideoPlayerManager$VideoManagerPlayerListener(final VideoPlayerManager manager, final VideoPlayerListener listener) {
    managerRef = new WeakReference<VideoPlayerManager>(manager);
    listenerRef = new WeakReference<VideoPlayerListener>(listener);
  }

  /**
   * Called from the VideoManagerPlayer constructor with the wrapper itself, so manager calls below
   * pass the wrapper, not the raw player.
   */
  public void setPlayer(final VideoPlayerManager$VideoManagerPlayer player) {
    playerRef = new WeakReference<VideoPlayerManager$VideoManagerPlayer>(player);
  }

  @Override
  public void onVideoSizeChanged(View rendererView, int videoWidth, int videoHeight) {
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoSizeChanged(rendererView, videoWidth, videoHeight);
    }
  }

  @Override
  public void onVideoStarted() {
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoStarted();
    }
  }

  @Override
  public void onVideoCompleted(int positionMs) {
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoCompleted(positionMs);
    }
  }

  @Override
  public void onPlaybackStopped(VideoAnalytics.EventTriggerType eventTriggerType) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPlaybackStopped(eventTriggerType);
    }
  }

  @Override
  public void onPlaybackPaused(VideoAnalytics.EventTriggerType eventTriggerType) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPlaybackPaused(eventTriggerType);
    }
  }

  @Override
  public void onPlaybackStarted(VideoAnalytics.EventTriggerType eventTriggerType) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPlaybackStarted(eventTriggerType);
    }
  }

  @Override
  public void onVideoPositionChanged(int currentPosition) {
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoPositionChanged(currentPosition);
    }
  }

  @Override
  public void onVideoSizeUpdated(int videoWidth, int videoHeight) {
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoSizeUpdated(videoWidth, videoHeight);
    }
  }

  @Override
  public void onPrepared() {
    // Make sure we allocate resources according to usage
    managerRef.get().allocatePlayer(playerRef.get());
    if (listenerRef.get() != null) {
      listenerRef.get().onPrepared();
    }
  }

  @Override
  public void onVideoStalled() {
    // Make sure to allocate paused image resources if needed
    managerRef.get().cachePausedFrame(playerRef.get());
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoStalled();
    }
  }

  @Override
  public void onVideoThumbnailReady(Bitmap pausedImage) {
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoThumbnailReady(pausedImage);
    }
  }

  @Override
  public void onVideoViewReleased(View videoView) {
    // Tell the manager to remove this view and keep track of other views:
    managerRef.get().removeTextureView(videoView);
  }

  @Override
  public void onVideoReleased() {
    // Read once into a local so the null check and the call use the same referent even if it is
    // collected in between.
    final VideoPlayerListener listener = listenerRef.get();
    if (listener != null) {
      listener.onVideoReleased();
    }
  }

  @Override
  public void onPlayRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean triggeredByAutoPlay) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPlayRequested(eventTriggerType, triggeredByAutoPlay);
    }
  }

  @Override
  public void onPauseRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean autoplay) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPauseRequested(eventTriggerType, autoplay);
    }
  }

  @Override
  public void onStopRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean triggeredByAutoplay) {
    if (listenerRef.get() != null) {
      listenerRef.get().onStopRequested(eventTriggerType, triggeredByAutoplay);
    }
  }

  @Override
  public void onVideoViewChanged(View oldView, View newView) {
    // The manager's views are swapped only when there was an old view and the manager is still
    // alive; a first attach with oldView null leaves the new view untracked here.
    if (oldView != null && managerRef.get() != null) {
      // Tell the manager to remove the old view and keep track on the new one:
      managerRef.get().removeTextureView(oldView);
      managerRef.get().addTextureView(newView);
    }
    if (listenerRef.get() != null) {
      listenerRef.get().onVideoViewChanged(oldView, newView);
    }
  }

  @Override
  public void onPlayerStateEntered(VideoPlayer$PlayerState prevState) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPlayerStateEntered(prevState);
    }
  }

  @Override
  public void onPlayerStateExited(VideoPlayer$PlayerState prevState) {
    if (listenerRef.get() != null) {
      listenerRef.get().onPlayerStateExited(prevState);
    }
  }

  @Override
  public void onError(String videoId, Constants.VideoError error) {
    if (listenerRef.get() != null) {
      listenerRef.get().onError(videoId, error);
    }
  }
}
