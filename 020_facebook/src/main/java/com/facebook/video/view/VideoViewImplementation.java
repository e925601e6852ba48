/*
 * Adapts an Android VideoView to the VideoCore implementation interface for Uri sources, posting
 * preparation begin and end events on the event bus. prepare installs the view's listeners before
 * loading the URI, and start begins playback and has AdvanceCheck poll the position on the
 * executor. The playingCallback field marks an active playback. Error, completion, pause and
 * release clear it and cancel the poll, and the listeners check it before calling back. Until
 * playback is seen to advance, position holds a fixed value in milliseconds; after that, reads go
 * to the view.
 */
package com.facebook.video.view;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.widget.VideoView;

import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;
import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;
import com.facebook.video.api.VideoMetadata;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VideoViewImplementation
    implements VideoCore$Implementation<Uri> {

  final VideoView videoView;
  final ScheduledExecutorService executor;
  final AndroidThreadUtil threadUtil;
  final TypedEventBus eventBus;

  /**
   * Created once and reused for every playback; start and cancel only flip its flag and schedule
   * polls.
   */
  final AdvanceCheck advanceCheck;
  /**
   * Non-null only from start until the next pause, release, error or completion; the listeners
   * treat it as the test for active playback.
   */
  VideoCore$Implementation$PlayingCallback playingCallback;

  // -1 means the video view's own position is the current one.
  int position;
  /**
   * Captured in onPrepared; endPlayback copies it into position so a finished video reports its
   * full length.
   */
  int duration;
  // The player of the prepared video; the video view exposes its volume only through it.
  MediaPlayer preparedPlayer;
  boolean muted;
  /**
   * Starts false; start sets it to true without firing a callback.
   */
  private boolean buffering;

  public VideoViewImplementation(
      final VideoView videoView,
      final ScheduledExecutorService executor,
      final AndroidThreadUtil threadUtil,
      final TypedEventBus eventBus) {

    this.videoView = videoView;
    this.executor = executor;
    this.threadUtil = threadUtil;
    this.eventBus = eventBus;
    this.advanceCheck = new AdvanceCheck();
    position = 0;
  }

  @Override
  public int getCurrentPosition() {
    // Example: after start(5000, ...), this returns 5000 until an advance or buffering end sets
    // position to -1.
    return position == -1 ? videoView.getCurrentPosition() : position;
  }

  @Override
  public void prepare(Uri video, final VideoCore$Implementation$PrepareCallback callback) {
    eventBus.post(ImplementationEvents$PreparationBeginEvent.INSTANCE);

    // Reset so the new video reports 0 until playback advances.
    position = 0;
    // Covers failures before preparation completes and reports them to the prepare callback;
    // onPrepared replaces it with a listener for the playing callback.
    videoView.setOnErrorListener(new OnErrorListener() {
      @Override public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        advanceCheck.cancel();
        playingCallback = null;
        callback.onError(new MediaPlayerErrorException(what, extra));
        return false;
      }
    });
    videoView.setOnPreparedListener(new OnPreparedListener() {
      @Override public void onPrepared(MediaPlayer mediaPlayer) {
        duration = mediaPlayer.getDuration();
        preparedPlayer = mediaPlayer;
        // Applies a mute state that was set before the video was prepared.
        applyVolume();

        // After preparation, errors go to the active playing callback, and are not reported when
        // nothing is playing.
        videoView.setOnErrorListener(new OnErrorListener() {
          @Override public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            if (playingCallback != null) {
              // Kept in a local so the field is null before the callback runs, and a start made
              // from inside the callback keeps its new callback.
              final VideoCore$Implementation$PlayingCallback callback = playingCallback;

              advanceCheck.cancel();
              playingCallback = null;

              callback.onError(new MediaPlayerErrorException(what, extra));
            }
            return false;
          }
        });
        // Set on the MediaPlayer itself, because this code registers no info listener on the view.
        mediaPlayer.setOnInfoListener(infoListener);
        videoView.setOnCompletionListener(new OnCompletionListener() {
          @Override public void onCompletion(MediaPlayer mediaPlayer) {
            endPlayback();
          }
        });
        eventBus.post(ImplementationEvents$PreparationEndEvent.INSTANCE);

        // Only the duration is filled in; the other fields are zero or empty.
        VideoMetadata metadata = new VideoMetadata(
            mediaPlayer.getDuration(), 0, 0, "", "");
        callback.onPrepared(metadata);
      }
    });
    // The listeners are already in place here, before loading starts; a failure to set the URI
    // goes to the callback instead of propagating.
    try {
      videoView.setVideoURI(video);
    } catch (Exception e) {
      callback.onError(e);
    }
  }

  /**
   * Buffering info is used only during playback; buffering end also sets position to -1 so later
   * reads come from the view.
   */
  OnInfoListener infoListener = new OnInfoListener() {
    @Override public boolean onInfo(MediaPlayer mp, int what, int extra) {
      BLog.debug("VIDEOVIEW", "Info %d (%d)", what, extra);
      if (playingCallback != null) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
          setBuffering(true);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
          position = -1;
          setBuffering(false);
        }
      }
      return false;
    }
  };


  private void setBuffering(boolean newBuffering) {
    // A repeated state is ignored, so each start or end callback fires once for each change.
    if (buffering == newBuffering) {
      return;
    }
    buffering = newBuffering;
    // The state still changes when no playback is active, but no callback runs.
    if (playingCallback == null) {
      return;
    }
    if (buffering) {
      BLog.debug("VIDEOVIEW", "BUFFERING starts");
      playingCallback.onBufferingStart();
    } else {
      BLog.debug("VIDEOVIEW", "BUFFERING ends");
      playingCallback.onBufferingEnd();
    }
  }

  /**
   * Called on completion; does nothing unless playback is active, so a completion after pause or
   * release is ignored.
   */
  final void endPlayback() {
    if (playingCallback != null) {
      position = duration;

      final VideoCore$Implementation$PlayingCallback playingCallback = this.playingCallback;

      advanceCheck.cancel();
      this.playingCallback = null;

      // The callback is cleared before these two calls run, in this order.
      playingCallback.onComplete();
      playingCallback.onFinished();
    }
  }

  @Override
  public void start(final int startPositionMs, final VideoCore$Implementation$PlayingCallback playingCallback) {
    this.playingCallback = playingCallback;
    // This is set directly with no callback, so onBufferingStart is not fired here. The first
    // detected advance fires onBufferingEnd.
    buffering = true;

    // Passing -1 continues from the view's current point and leaves position unchanged.
    if (startPositionMs != -1) {
      position = startPositionMs;
      videoView.seekTo(startPositionMs);
    }

    videoView.start();
    advanceCheck.start();

  }

  public void setRestart(final boolean restart) { }

  @Override
  public void pause(final VideoCore$Implementation$FinishedCallback finishedCallback) {
    // When nothing is playing, pause does nothing and finishedCallback is not called.
    if (playingCallback != null) {
      advanceCheck.cancel();
      playingCallback = null;

      videoView.pause();

      // A fixed position is refreshed from the view; -1 stays, so reads keep going to the view.
      if (position != -1) {
        position = videoView.getCurrentPosition();
      }
      finishedCallback.onFinished();
    }
  }

  @Override
  public void release(final VideoCore$Implementation$FinishedCallback finishedCallback) {
    // Unlike pause, release always resets and always calls finishedCallback.
    advanceCheck.cancel();
    playingCallback = null;
    // Dropped so setMuted only records the value until the next onPrepared.
    preparedPlayer = null;
    position = 0;
    videoView.stopPlayback();
    videoView.setVideoURI(null);

    finishedCallback.onFinished();
  }



  @Override
  public void setMuted(boolean muted) {
    this.muted = muted;
    applyVolume();
  }

  /** Before the video is prepared the value is only kept; onPrepared applies it. */
  void applyVolume() {
    if (preparedPlayer != null) {
      // Both channels get 0 when muted and 1 otherwise.
      float volume = muted ? 0f : 1f;
      preparedPlayer.setVolume(volume, volume);
    }
  }

  /**
   * Polls the playback position until it moves forward, then ends buffering on the UI thread.
   */
  class AdvanceCheck implements Runnable {
    /**
     * Guarded by lock because cancel and start run on the caller's thread while run runs on the
     * executor.
     */
    private boolean playing;
    private final Object lock;

    private int lastPosition;

    AdvanceCheck() {
      this.lock = new Object();
    }

    /**
     * Stops the polling; a run that is already scheduled sees the flag and returns early.
     */
    public void cancel() {
      synchronized (lock) {
        playing = false;
      }
    }

    public void start() {
      synchronized (lock) {
        playing = true;
      }
      // Baseline for run: if the view reports 3000 here, only a reading above 3000 counts as an
      // advance.
      lastPosition = videoView.getCurrentPosition();
      executor.schedule(this, 50, TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
      synchronized (lock) {
        // Checked under the lock so a cancel made between scheduling and running ends the chain.
        if (! playing) {
          return;
        }
      }
      int newPosition = videoView.getCurrentPosition();
      if (newPosition > lastPosition) {
        // Clears the flag so any other scheduled run of this check also stops.
        cancel();
        // The position and the buffering callback are both updated on the UI thread, and the
        // position only while playback is still active.
        threadUtil.runOnUiThread(new Runnable() {
          @Override public void run() {
            if (playingCallback != null) {
              position = -1;
            }
            setBuffering(false);
          }
        });
      } else {
        // No advance yet, so it checks again in 50 ms; it repeats until an advance or a cancel.
        executor.schedule(this, 50, TimeUnit.MILLISECONDS);
      }
    }
  }

}
