/*
 * Plays a Uri through an Android VideoView, which owns its own MediaPlayer. setSource either hands
 * the Uri to the view with prepare and error listeners, or stops playback and clears the view.
 * start seeks and plays, stop pauses and keeps the position, and completion reports both
 * onCompletion and onStopped at once. The playingCallback field marks active playback, and
 * buffering changes are reported only while it is set.
 */
package com.facebook.video.view;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;

import java.util.concurrent.ScheduledExecutorService;

public class VideoViewImplementation implements VideoCore$Implementation<Uri> {
  static void access$300(VideoViewImplementation implementation, boolean buffering) {
    implementation.setBuffering(buffering);
  }

  public VideoViewImplementation(VideoView videoView, ScheduledExecutorService executor, AndroidThreadUtil threadUtil, TypedEventBus eventBus) {
    this.videoView = videoView;
    this.executor = executor;
    this.threadUtil = threadUtil;
    this.eventBus = eventBus;
    this.advanceCheck = new VideoViewImplementation$AdvanceCheck(this);
    // Starting at 0 rather than -1 makes getPosition report 0 before playback instead of asking
    // the view.
    this.savedPosition = 0;
  }

  /**
   * Muting has no effect with this implementation.
   */
  @Override
  public void setMuted(boolean muted)
  {
  }

  @Override
  public int getPosition() {
    if (this.savedPosition == -1) {
      return this.videoView.getCurrentPosition();
    }
    return this.savedPosition;
  }

  @Override
  public void setSource(Uri uri, VideoCore$Implementation$FinishedCallback finishedCallback)
  {
    if (uri == null)
      clearSource(finishedCallback);
    else
      prepareSource(uri, finishedCallback);
  }

  private void prepareSource(Uri uri, final VideoCore$Implementation$FinishedCallback finishedCallback) {
    this.eventBus.post(ImplementationEvents$PreparationBeginEvent.INSTANCE);
    // The listeners are set before the Uri, so the prepare that setVideoURI starts reports through
    // them.
    this.videoView.setOnErrorListener(new VideoViewImplementation$2(this, finishedCallback));

    this.videoView.setOnPreparedListener(new VideoViewImplementation$3(this, finishedCallback));
    try
    {
      this.videoView.setVideoURI(uri);
    } catch (Exception e) {
      finishedCallback.onError(e);
    }
  }

  private void clearSource(VideoCore$Implementation$FinishedCallback finishedCallback)
  {
    // Clearing always finishes synchronously, after the view stops playback.
    this.advanceCheck.stop();
    this.playingCallback = null;
    this.videoView.stopPlayback();
    this.videoView.setVideoURI(null);
    finishedCallback.onFinished();
  }

  MediaPlayer.OnInfoListener infoListener = new VideoViewImplementation$1(this);

  @Override
  public void start(int position, VideoCore$Implementation$PlayingCallback playingCallback) {
    this.playingCallback = playingCallback;
    // Marked as buffering without a report, so the first setBuffering(false) gives onBufferingEnd.
    this.buffering = true;
    // -1 resumes from the view's current position.
    if (position != -1) {
      this.videoView.seekTo(position);
    }
    this.videoView.start();
    this.advanceCheck.start();
  }

  @Override
  public void stop(VideoCore$Implementation$FinishedCallback finishedCallback) {
    if (this.playingCallback != null) {
      this.advanceCheck.stop();
      this.playingCallback = null;
      this.videoView.pause();
      this.savedPosition = this.videoView.getCurrentPosition();
      finishedCallback.onFinished();
    }
  }

  private void setBuffering(boolean buffering) {
    // Only changes are reported, and only while something plays.
    if (this.buffering != buffering) {
      this.buffering = buffering;
      if (this.playingCallback != null)
        if (this.buffering) {
          BLog.debug("VIDEOVIEW", "BUFFERING starts");
          this.playingCallback.onBufferingStart();
        } else {
          BLog.debug("VIDEOVIEW", "BUFFERING ends");
          this.playingCallback.onBufferingEnd();
        }
    }
  }

  final void onPlaybackComplete()
  {
    if (this.playingCallback != null) {
      // Pinned to the duration, so getPosition reports the end after completion.
      this.savedPosition = this.duration;
      VideoCore$Implementation$PlayingCallback callback = this.playingCallback;
      this.advanceCheck.stop();
      this.playingCallback = null;
      // Both are delivered at once, since no player is released here.
      callback.onCompletion();
      callback.onStopped();
    }
  }

  VideoCore$Implementation$PlayingCallback playingCallback;
  int duration;
  // -1 means the view's own position is the current one.
  int savedPosition;
  private boolean buffering;
  final VideoView videoView;
  final ScheduledExecutorService executor;
  final AndroidThreadUtil threadUtil;
  final TypedEventBus eventBus;
  final VideoViewImplementation$AdvanceCheck advanceCheck;
}
