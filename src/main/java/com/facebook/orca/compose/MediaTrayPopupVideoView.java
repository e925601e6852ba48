package com.facebook.orca.compose;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.facebook.ipc.media.MediaItem;
import com.facebook.video.analytics.VideoAnalytics;

import javax.annotation.Nullable;

/**
 * Plays a media tray video in place, muted and looping, while its item is shown enlarged.
 */
public class MediaTrayPopupVideoView extends VideoView {
  @Nullable private MediaTrayPopupVideoView$ErrorListener errorListener;
  @Nullable private MediaItem mediaItem;

  public MediaTrayPopupVideoView(Context context) {
    this(context, null);
  }

  public MediaTrayPopupVideoView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setVolume(0.0F, 0.0F);
        mediaPlayer.setLooping(true);
      }
    });
    setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (errorListener != null) {
          errorListener.onError();
        }
        // Handled: no system error dialog.
        return true;
      }
    });
  }

  public void setErrorListener(@Nullable MediaTrayPopupVideoView$ErrorListener errorListener) {
    this.errorListener = errorListener;
  }

  /** The video to play; null clears it. */
  public void setMediaItem(@Nullable MediaItem mediaItem) {
    this.mediaItem = mediaItem;
    stopPlayback();
    if (mediaItem != null && mediaItem.getUri() != null) {
      setVideoURI(mediaItem.getUri());
    }
  }

  /** Starts or resumes playing. */
  public void startVideoEvent(VideoAnalytics.EventTriggerType trigger) {
    if (mediaItem != null) {
      start();
    }
  }

  /** Pauses where it is. */
  public void endVideoEvent(VideoAnalytics.EventTriggerType trigger) {
    if (isPlaying()) {
      pause();
    }
  }

  /** Stops and lets the player go; setMediaItem starts over. */
  public void stopVideo() {
    stopPlayback();
    if (mediaItem != null && mediaItem.getUri() != null) {
      setVideoURI(mediaItem.getUri());
    }
  }
}
