/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment
 * (com.google.android.youtube.player), which Maven Central does not serve. Written from this
 * project's callers. Its view is empty; initialize hands out a player that plays nothing but
 * keeps its state and tells its listeners: loadVideo reports loading, loaded, started and
 * playing, and the position then follows the clock. The length of a video stays unknown (0).
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private StandInPlayer player;

  /** The listener is told on the main thread, after this returns. */
  public void initialize(String developerKey,
      final YouTubePlayer.OnInitializedListener listener) {
    final boolean wasRestored = player != null;
    if (player == null) {
      player = new StandInPlayer();
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, player, wasRestored);
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return new FrameLayout(inflater.getContext());
  }

  @Override
  public void onDestroy() {
    mainHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  private static final class StandInPlayer implements YouTubePlayer {
    private int fullscreenControlFlags;
    private boolean showFullscreenButton = true;
    private OnFullscreenListener fullscreenListener;
    private PlaybackEventListener playbackListener;
    private PlayerStateChangeListener stateListener;
    private String videoId;
    private int positionMillis;
    private long playingSince = -1;

    @Override
    public void addFullscreenControlFlag(int controlFlag) {
      fullscreenControlFlags |= controlFlag;
    }

    @Override
    public void setShowFullscreenButton(boolean show) {
      showFullscreenButton = show;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
      fullscreenListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
      playbackListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
      stateListener = listener;
    }

    @Override
    public void loadVideo(String videoId) {
      if (isPlaying()) {
        positionMillis = getCurrentTimeMillis();
        playingSince = -1;
        if (playbackListener != null) {
          playbackListener.onStopped();
        }
      }
      this.videoId = videoId;
      positionMillis = 0;
      if (stateListener != null) {
        stateListener.onLoading();
        stateListener.onLoaded(videoId);
        stateListener.onVideoStarted();
      }
      playingSince = SystemClock.elapsedRealtime();
      if (playbackListener != null) {
        playbackListener.onPlaying();
      }
    }

    @Override
    public boolean isPlaying() {
      return playingSince != -1;
    }

    @Override
    public int getCurrentTimeMillis() {
      if (playingSince == -1) {
        return positionMillis;
      }
      return positionMillis + (int) (SystemClock.elapsedRealtime() - playingSince);
    }

    @Override
    public int getDurationMillis() {
      return 0;
    }
  }
}
