/*
 * Stand-in for ExoPlayer r1's ExoPlayer (com.google.android.exoplayer), which Maven Central does
 * not serve. Written from this project's callers (com.facebook.video.view). It decodes nothing:
 * the player made by Factory keeps its state (renderers, play-when-ready, position, playback
 * state) and tells its listeners about changes on the thread that made it.
 */
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ExoPlayer {

  int STATE_IDLE = 1;
  int STATE_PREPARING = 2;
  int STATE_BUFFERING = 3;
  int STATE_READY = 4;
  int STATE_ENDED = 5;

  /** Returned by getDuration while no renderer knows the media's length. */
  long UNKNOWN_TIME = -1;

  /** Receives player events on the thread that created the player. */
  interface Listener {
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPlayWhenReadyCommitted();

    void onPlayerError(ExoPlaybackException error);
  }

  /** A target of sendMessage (the renderers). */
  interface ExoPlayerComponent {
    void handleMessage(int messageType, Object message) throws ExoPlaybackException;
  }

  final class Factory {
    private Factory() {
    }

    /**
     * minBufferMs and minRebufferMs are ignored in this stub, whereas ExoPlayer uses them to
     * decide how much media must be buffered before playback starts or resumes.
     */
    public static ExoPlayer newInstance(int rendererCount, int minBufferMs, int minRebufferMs) {
      return new StandInPlayer(rendererCount);
    }
  }

  void addListener(Listener listener);

  void prepare(TrackRenderer... renderers);

  void setPlayWhenReady(boolean playWhenReady);

  boolean getPlayWhenReady();

  void seekTo(long positionMs);

  void release();

  void sendMessage(ExoPlayerComponent target, int messageType, Object message);

  void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message);

  int getPlaybackState();

  long getDuration();

  long getCurrentPosition();

  int getBufferedPercentage();

  /** The player Factory makes: state only, events posted to the creating thread's looper. */
  final class StandInPlayer implements ExoPlayer {
    private final int rendererCount;
    private final Handler eventHandler;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private TrackRenderer[] renderers;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;
    private long playingSinceMs = -1;
    private boolean released;

    StandInPlayer(int rendererCount) {
      this.rendererCount = rendererCount;
      Looper looper = Looper.myLooper();
      this.eventHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(Listener listener) {
      listeners.add(listener);
    }

    @Override
    public void prepare(TrackRenderer... renderers) {
      if (renderers.length != rendererCount) {
        throw new IllegalStateException(
            "Expected " + rendererCount + " renderers, got " + renderers.length);
      }
      this.renderers = renderers.clone();
      setState(STATE_PREPARING);
      // Nothing is loaded, so the media is ready as soon as the preparing event is out.
      setState(STATE_READY);
    }

    @Override
    public void setPlayWhenReady(final boolean playWhenReady) {
      if (this.playWhenReady == playWhenReady) {
        return;
      }
      positionMs = getCurrentPosition();
      this.playWhenReady = playWhenReady;
      playingSinceMs = playWhenReady ? SystemClock.elapsedRealtime() : -1;
      final int state = playbackState;
      post(new Runnable() {
        @Override
        public void run() {
          for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
          }
          for (Listener listener : listeners) {
            listener.onPlayWhenReadyCommitted();
          }
        }
      });
    }

    @Override
    public boolean getPlayWhenReady() {
      return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
      this.positionMs = Math.max(0, positionMs);
      if (playingSinceMs != -1) {
        playingSinceMs = SystemClock.elapsedRealtime();
      }
    }

    @Override
    public void release() {
      released = true;
      playWhenReady = false;
      playingSinceMs = -1;
      renderers = null;
      playbackState = STATE_IDLE;
      eventHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void sendMessage(final ExoPlayerComponent target, final int messageType,
        final Object message) {
      post(new Runnable() {
        @Override
        public void run() {
          deliver(target, messageType, message);
        }
      });
    }

    @Override
    public void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message) {
      deliver(target, messageType, message);
    }

    @Override
    public int getPlaybackState() {
      return playbackState;
    }

    /** No media is read, so the length stays unknown. */
    @Override
    public long getDuration() {
      return UNKNOWN_TIME;
    }

    @Override
    public long getCurrentPosition() {
      // Position is counted from the wall clock while play-when-ready is set, since nothing
      // actually plays.
      long position = positionMs;
      if (playingSinceMs != -1 && playbackState == STATE_READY) {
        position += SystemClock.elapsedRealtime() - playingSinceMs;
      }
      return position;
    }

    /** Nothing is loaded ahead of the playing position. */
    @Override
    public int getBufferedPercentage() {
      return 0;
    }

    private void setState(final int state) {
      playbackState = state;
      final boolean play = playWhenReady;
      post(new Runnable() {
        @Override
        public void run() {
          for (Listener listener : listeners) {
            listener.onPlayerStateChanged(play, state);
          }
        }
      });
    }

    private void deliver(ExoPlayerComponent target, int messageType, Object message) {
      if (released || target == null) {
        return;
      }
      try {
        target.handleMessage(messageType, message);
      } catch (final ExoPlaybackException e) {
        playbackState = STATE_IDLE;
        post(new Runnable() {
          @Override
          public void run() {
            for (Listener listener : listeners) {
              listener.onPlayerError(e);
            }
          }
        });
      }
    }

    private void post(final Runnable event) {
      eventHandler.post(new Runnable() {
        @Override
        public void run() {
          if (!released) {
            event.run();
          }
        }
      });
    }
  }
}
