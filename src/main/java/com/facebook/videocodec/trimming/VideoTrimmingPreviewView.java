/*
 * Wraps a VideoView, sizes it to the video's aspect ratio, and relays taps, seeks and playback
 * starts to one listener. prepared turns true when the player reports it is ready and false on
 * each new uri. Until it is true, play and pause are ignored and getPlaybackState reports
 * PREPARING. A seek reports onSeekStarted at once and onSeekEnded from the player's seek-complete
 * callback, which is registered in onPrepared.
 */
package com.facebook.videocodec.trimming;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import javax.annotation.Nullable;

/**
 * The video being trimmed, shown at its aspect ratio. A tap asks the listener to toggle playback;
 * the listener also hears when a seek starts and when the position settles (after a seek, or when
 * playback starts).
 */
public class VideoTrimmingPreviewView extends FrameLayout {

  public enum PlaybackState {
    /** The video is not loaded yet; play and pause do nothing. */
    PREPARING,
    PLAYING,
    PAUSED
  }

  public interface Listener {
    void onTogglePlayback();

    void onSeekStarted();

    void onSeekEnded();
  }

  private final VideoView videoView;
  @Nullable private Listener listener;
  private boolean prepared;
  private int videoWidth;
  private int videoHeight;

  public VideoTrimmingPreviewView(Context context) {
    this(context, null);
  }

  public VideoTrimmingPreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    videoView = new VideoView(context);
    addView(videoView, new LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        // Registered on every prepare, because the MediaPlayer is reachable only in this callback.
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
          @Override
          public void onSeekComplete(MediaPlayer player) {
            if (listener != null) {
              listener.onSeekEnded();
            }
          }
        });
      }
    });
    // A tap anywhere on the view only asks the listener to toggle; the view itself neither starts
    // nor pauses.
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onTogglePlayback();
        }
      }
    });
  }

  public void setListener(@Nullable Listener listener) {
    this.listener = listener;
  }

  public void setVideoUri(Uri videoUri) {
    // Reset first, so play and pause wait until the new video is prepared.
    prepared = false;
    videoView.setVideoURI(videoUri);
  }

  /** The size of the video as shown (width and height swapped for a rotated one). */
  public void setVideoSize(int width, int height) {
    this.videoWidth = width;
    this.videoHeight = height;
    requestLayout();
  }

  public PlaybackState getPlaybackState() {
    if (!prepared) {
      return PlaybackState.PREPARING;
    }
    return videoView.isPlaying() ? PlaybackState.PLAYING : PlaybackState.PAUSED;
  }

  public boolean isPlaying() {
    return videoView.isPlaying();
  }

  public int getCurrentPosition() {
    return videoView.getCurrentPosition();
  }

  public void play() {
    if (prepared) {
      // onSeekEnded is also sent after start, so a listener waiting for the position to settle
      // hears when playback begins.
      videoView.start();
      if (listener != null) {
        listener.onSeekEnded();
      }
    }
  }

  public void pause() {
    if (prepared) {
      videoView.pause();
    }
  }

  /**
   * Not gated on prepared: onSeekStarted fires even before the player is ready.
   */
  public void seekTo(int positionMs) {
    if (listener != null) {
      listener.onSeekStarted();
    }
    videoView.seekTo(positionMs);
  }

  /** Keeps the video's aspect ratio inside the space given. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With no size known, the plain FrameLayout measure is used.
    if (videoWidth <= 0 || videoHeight <= 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    // The width is kept when the height is unbounded or the box is taller than the video's shape.
    // The long products avoid int overflow. For a 1080 x 1920 box and a 1920 x 1080 video, height
    // becomes 1080*1080/1920 = 607.
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
        || (long) width * videoHeight <= (long) height * videoWidth) {
      height = (int) ((long) width * videoHeight / videoWidth);
    } else {
      // Otherwise the height is kept. A 1920 x 1080 box with a 720 x 1280 video gives a width of
      // 1080*720/1280 = 607.
      width = (int) ((long) height * videoWidth / videoHeight);
    }
    // EXACTLY specs make the VideoView child fill the computed box.
    super.onMeasure(
        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }
}
