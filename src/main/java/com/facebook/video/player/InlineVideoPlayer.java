package com.facebook.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.Constants;
import com.facebook.video.engine.VideoDataSource;
import com.facebook.video.engine.VideoPlayerListener;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.widget.images.UrlImage;
import com.fasterxml.jackson.databind.node.ArrayNode;

import javax.annotation.Nullable;

/**
 * A video that plays in place inside a list or a screen: a cover image shown until playback
 * starts (and again after it ends), over the video surface. Play and pause requests name what
 * triggered them; the video listener hears the player's events.
 *
 * The video listener hears onVideoStalled when a play request has to wait for the video to be
 * prepared, onPlayRequested and onPlaybackStarted when playback starts, onPlaybackStopped when a
 * waiting request is dropped, and at the end of the video onPlaybackStopped and then
 * onVideoCompleted with the position playback ended at.
 */
public class InlineVideoPlayer extends FrameLayout {

  private final VideoView videoView;
  private final UrlImage coverImage;

  @Nullable private VideoPlayerListener videoListener;
  @Nullable private VideoPlayerParams videoParams;
  @Nullable private ArrayNode trackingData;
  private boolean freezeOnPause;
  private boolean prepared;
  private boolean videoCompleted;
  /** A play request that waits for the video to be prepared, or null. */
  @Nullable private VideoAnalytics.EventTriggerType pendingPlayTrigger;

  public InlineVideoPlayer(Context context) {
    this(context, null);
  }

  public InlineVideoPlayer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InlineVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    videoView = new VideoView(context);
    addView(videoView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    coverImage = new UrlImage(context);
    addView(coverImage, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mediaPlayer) {
        onVideoPrepared(mediaPlayer);
      }
    });
    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        onVideoCompleted();
      }
    });
    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        pendingPlayTrigger = null;
        coverImage.setVisibility(View.VISIBLE);
        if (videoListener != null) {
          videoListener.onError("media_player_error_" + what, Constants.VideoError.ERROR_IO);
        }
        return true;
      }
    });
  }

  public void setVideoListener(@Nullable VideoPlayerListener videoListener) {
    this.videoListener = videoListener;
  }

  /**
   * Sets what to play; the video is not loaded until prepareVideo or playVideo.
   */
  public void setVideoData(VideoPlayerParams params) {
    this.videoParams = params;
    this.prepared = false;
    this.videoCompleted = false;
  }

  @Nullable
  public VideoPlayerParams getVideoData() {
    return videoParams;
  }

  public void setTrackingData(@Nullable ArrayNode trackingData) {
    this.trackingData = trackingData;
  }

  @Nullable
  public ArrayNode getTrackingData() {
    return trackingData;
  }

  /**
   * With freeze on pause, a paused video keeps its last frame on screen instead of the cover.
   */
  public void setFreezeOnPause(boolean freezeOnPause) {
    this.freezeOnPause = freezeOnPause;
  }

  public void setIsVideoCompleted(boolean videoCompleted) {
    this.videoCompleted = videoCompleted;
    if (videoCompleted) {
      coverImage.setVisibility(View.VISIBLE);
    }
  }

  public boolean isVideoCompleted() {
    return videoCompleted;
  }

  /** Loads the video so that a later play starts at once. */
  public void prepareVideo() {
    if (!prepared) {
      Uri uri = getVideoUri();
      if (uri == null) {
        if (videoListener != null) {
          videoListener.onError("no_video_uri", Constants.VideoError.NO_SOURCE);
        }
        return;
      }
      videoView.setVideoURI(uri);
    }
  }

  public void playVideo(VideoAnalytics.EventTriggerType trigger) {
    videoCompleted = false;
    if (!prepared) {
      pendingPlayTrigger = trigger;
      if (videoListener != null) {
        videoListener.onVideoStalled();
      }
      prepareVideo();
      return;
    }
    startPlayback(trigger);
  }

  /**
   * Pauses playback, or drops a play request that still waits for the video.
   */
  public void pauseVideo(VideoAnalytics.EventTriggerType trigger, Constants.VideoMediaState mediaState) {
    if (pendingPlayTrigger != null) {
      pendingPlayTrigger = null;
      if (videoListener != null) {
        videoListener.onPlaybackStopped(trigger);
      }
      return;
    }
    if (videoView.isPlaying()) {
      videoView.pause();
      if (!freezeOnPause) {
        coverImage.setVisibility(View.VISIBLE);
      }
      if (videoListener != null) {
        videoListener.onPlaybackPaused(trigger);
        videoListener.onPauseRequested(trigger, trigger == VideoAnalytics.EventTriggerType.BY_USER);
      }
    }
  }

  /** Stops playback and goes back to the start, showing the cover again. */
  public void resetVideo() {
    pendingPlayTrigger = null;
    if (videoView.isPlaying()) {
      videoView.pause();
    }
    if (prepared) {
      videoView.seekTo(0);
    }
    coverImage.setVisibility(View.VISIBLE);
  }

  /** Whether the video plays now. */
  public boolean isPlaying() {
    return videoView.isPlaying();
  }

  /** Whether the video plays now or is about to, once it is prepared. */
  public boolean isPlaybackActive() {
    return videoView.isPlaying() || pendingPlayTrigger != null;
  }

  public int getCurrentPosition() {
    return prepared ? videoView.getCurrentPosition() : 0;
  }

  /**
   * Duration in milliseconds: the player's once the video is prepared, before that the one the
   * video data gives.
   */
  public int getDuration() {
    if (prepared && videoView.getDuration() > 0) {
      return videoView.getDuration();
    }
    return videoParams != null ? videoParams.videoDurationMs : 0;
  }

  /** Sizes the video surface (and the cover) inside the player. */
  public void setVideoSize(int width, int height) {
    setChildSize(videoView, width, height);
    setChildSize(coverImage, width, height);
  }

  public UrlImage getCoverImage() {
    return coverImage;
  }

  public void setCoverImage(@Nullable FetchImageParams params, ViewGroup.LayoutParams layoutParams) {
    // The player lays its children out as a frame, which needs a frame's layout params.
    coverImage.setLayoutParams(generateLayoutParams(layoutParams));
    coverImage.setImageParams(params);
  }

  public void setVideoCoverImageScaleType(ImageView.ScaleType scaleType) {
    coverImage.setScaleType(scaleType);
  }

  /** A tap anywhere on the player, cover or video, goes to this listener. */
  public void setOnClickPlayerListener(@Nullable View.OnClickListener onClickListener) {
    setOnClickListener(onClickListener);
    coverImage.setOnClickListener(onClickListener);
    videoView.setOnClickListener(onClickListener);
  }

  @Nullable
  private Uri getVideoUri() {
    if (videoParams == null) {
      return null;
    }
    if (videoParams.videoUri != null) {
      return videoParams.videoUri;
    }
    if (videoParams.videoDataSources != null) {
      for (VideoDataSource dataSource : videoParams.videoDataSources) {
        if (dataSource.uri != null) {
          return dataSource.uri;
        }
      }
    }
    return null;
  }

  private void startPlayback(VideoAnalytics.EventTriggerType trigger) {
    videoView.start();
    coverImage.setVisibility(View.GONE);
    if (videoListener != null) {
      videoListener.onPlayRequested(trigger, true);
      videoListener.onPlaybackStarted(trigger);
    }
  }

  void onVideoPrepared(MediaPlayer mediaPlayer) {
    prepared = true;
    if (videoParams != null) {
      mediaPlayer.setLooping(videoParams.isLooping);
    }
    if (videoListener != null) {
      videoListener.onPrepared();
    }
    VideoAnalytics.EventTriggerType trigger = pendingPlayTrigger;
    pendingPlayTrigger = null;
    if (trigger != null) {
      startPlayback(trigger);
    }
  }

  void onVideoCompleted() {
    videoCompleted = true;
    coverImage.setVisibility(View.VISIBLE);
    int endPosition = videoView.getCurrentPosition();
    if (videoListener != null) {
      videoListener.onPlaybackStopped(VideoAnalytics.EventTriggerType.BY_PLAYER);
    }
    videoView.seekTo(0);
    if (videoListener != null) {
      videoListener.onVideoCompleted(endPosition);
    }
  }

  private static void setChildSize(View child, int width, int height) {
    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    child.setLayoutParams(layoutParams);
  }
}
