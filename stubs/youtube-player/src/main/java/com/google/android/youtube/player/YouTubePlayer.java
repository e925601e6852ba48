/*
 * Stand-in for the YouTube Android Player API's YouTubePlayer (com.google.android.youtube.player),
 * which Maven Central does not serve. Written from this project's callers
 * (com.facebook.video.youtubeplayer). No video is fetched or shown: the player that
 * YouTubePlayerSupportFragment hands out keeps its state (video, playing, position) and tells its
 * listeners about it.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

  int FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1;
  int FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2;
  int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 4;
  int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 8;

  /** What initializes players: YouTubePlayerSupportFragment. */
  interface Provider {
  }

  interface OnInitializedListener {
    void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

    void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
  }

  interface OnFullscreenListener {
    void onFullscreen(boolean isFullscreen);
  }

  interface PlaybackEventListener {
    void onPlaying();

    void onPaused();

    void onStopped();

    void onBuffering(boolean isBuffering);

    void onSeekTo(int newPositionMillis);
  }

  interface PlayerStateChangeListener {
    void onLoading();

    void onLoaded(String videoId);

    void onAdStarted();

    void onVideoStarted();

    void onVideoEnded();

    void onError(ErrorReason reason);
  }

  /** Why a video could not be played. */
  enum ErrorReason {
    NOT_PLAYABLE,
    UNKNOWN
  }

  void addFullscreenControlFlag(int controlFlag);

  void setShowFullscreenButton(boolean show);

  void setOnFullscreenListener(OnFullscreenListener listener);

  void setPlaybackEventListener(PlaybackEventListener listener);

  void setPlayerStateChangeListener(PlayerStateChangeListener listener);

  /** Loads the video and starts playing it. */
  void loadVideo(String videoId);

  boolean isPlaying();

  int getCurrentTimeMillis();

  int getDurationMillis();
}
