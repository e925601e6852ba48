/*
 * Hosts the library's YouTubePlayerSupportFragment inside a touch-intercepting layout and holds
 * the state its five listener objects share: the player, video id, logging policy, clock, flags,
 * last touched position and pending-resume queue. Setup order matters. Injection in
 * onFragmentCreate supplies loggingUtils and clock, then setPlayerParams builds the logging policy
 * from loggingUtils and stores the video id. After that, a(...) inflates the layout and starts
 * initialization, whose success callback attaches the remaining listeners.
 */
package com.facebook.video.youtubeplayer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsFragment;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.video.engine.YouTubeLoggingUtils;
import com.facebook.video.youtubeplayer.layout.YouTubePlayerInterceptTouchLayout;
import com.facebook.video.youtubeplayer.layout.YouTubePlayerInterceptTouchLayout$OnInterceptTouchListener;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer$OnFullscreenListener;
import com.google.android.youtube.player.YouTubePlayer$OnInitializedListener;
import com.google.android.youtube.player.YouTubePlayer$PlaybackEventListener;
import com.google.android.youtube.player.YouTubePlayer$PlayerStateChangeListener;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.common.collect.Lists;

import java.util.Queue;

import javax.inject.Inject;

/**
 * A fragment that wraps a YouTubePlayerSupportFragment and logs the playback
 * events of its player.
 */
public class YouTubePlayerFragment extends FbFragment implements AnalyticsFragment {

  private static final String YOUTUBE_DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

  private YouTubeLoggingUtils loggingUtils;
  /**
   * These fields are package-private so the listener classes can read and write them directly.
   */
  YouTubeLoggingPolicy loggingPolicy;
  MonotonicClock clock;

  private YouTubePlayerSupportFragment playerFragment;
  private YouTubePlayerInterceptTouchLayout interceptTouchLayout;

  /**
   * Null until the initialized callback sets it. Only the touch listener checks for null; the
   * other listeners are attached after it is set.
   */
  YouTubePlayer player;
  String videoId;

  boolean fullscreen;
  boolean firstPlayback = true;

  /**
   * Shared by the playback and state listeners, so a stall is started and ended once however both
   * of them report it.
   */
  boolean buffering;
  /**
   * Written by the touch listener and read by the seek handler as the position before a seek.
   */
  int currentPosition;
  /**
   * A FIFO queue: an entry is added for each seek made while the player's a() is true, and one is
   * removed per buffering end.
   */
  final Queue<YouTubePlayerFragment$UnPauseEventInfo> unpauseEvents = Lists.newLinkedList();

  @Inject
  public final void injectServices(YouTubeLoggingUtils loggingUtils, MonotonicClock clock) {
    this.loggingUtils = loggingUtils;
    this.clock = clock;
  }

  public void setPlayerParams(YouTubePlayerParams playerParams) {
    // This needs loggingUtils from injection, so call it after onFragmentCreate. The policy gets
    // getVideoId(), while the player gets getYouTubeVideoId().
    loggingPolicy = new YouTubeLoggingPolicy(loggingUtils,
      playerParams.getFeedStoryInfo(),
      playerParams.getRequiredInfo(),
      playerParams.getPlayerInfo(),
      playerParams.getVideoId());

    videoId = playerParams.getYouTubeVideoId();
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection happens here, before a(...) builds the view and starts initialization.
    injectFragment(YouTubePlayerFragment.class, this);
  }

  private final YouTubePlayer$OnInitializedListener initializedListener =
      new YouTubePlayerFragment$1(this);

  private final YouTubePlayerInterceptTouchLayout$OnInterceptTouchListener interceptTouchListener =
      new YouTubePlayerFragment$2(this);

  @Override
  public View a(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    YouTubePlayerInterceptTouchLayout layout = (YouTubePlayerInterceptTouchLayout)
        inflater.inflate(R.layout.youtube_player_fragment, container, false);

    interceptTouchLayout = (YouTubePlayerInterceptTouchLayout)
        layout.findViewById(R.id.youtube_player_fragment_layout);
    // Attached before initialization, so a touch can arrive while player is still null.
    interceptTouchLayout.setOnInterceptTouchListener(interceptTouchListener);

    playerFragment = (YouTubePlayerSupportFragment)
        getChildFragmentManager().findFragmentById(R.id.youtube_fragment);
    // The outcome arrives through initializedListener, which sets player and attaches the other
    // listeners.
    playerFragment.initialize(YOUTUBE_DEVELOPER_KEY, initializedListener);

    return layout;
  }

  /**
   * Listener fields are created along with the fragment, so they exist before the initialized
   * callback attaches them.
   */
  final YouTubePlayer$PlaybackEventListener playbackEventListener =
      new YouTubePlayerFragment$3(this);

  final YouTubePlayer$PlayerStateChangeListener playerStateListener =
      new YouTubePlayerFragment$4(this);

  /**
   * Listen for the transition to fullscreen mode.
   */
  final YouTubePlayer$OnFullscreenListener fullscreenListener =
      new YouTubePlayerFragment$5(this);

  /**
   * Update the layout parameters of the {@link YouTubePlayerSupportFragment}
   * in response to changes in fullscreen mode.
   */
  final void updateLayoutParams() {
    // This assumes the player fragment's view sits in a RelativeLayout, otherwise the cast below
    // fails.
    ViewGroup.LayoutParams params = playerFragment.getView().getLayoutParams();

    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;

    // Fullscreen fills the parent in both directions; otherwise the view keeps full width, takes
    // its content height and is centered.
    if (fullscreen) {
      lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
      lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
    } else {
      lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
      lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
      lp.addRule(RelativeLayout.CENTER_IN_PARENT);
    }
  }

  @Override
  public AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.YOUTUBE_PLAYER_ACTIVITY_NAME;
  }

  private static <T extends InjectableComponentWithContext> void injectFragment(
      Class<T> cls, T fbFragment) {
    // The fragment's own context is used to find the injector.
    injectFragmentWithContext(cls, fbFragment, fbFragment.getContext());
  }

  private static void injectFragmentWithContext(Class cls, Object component, Context context) {
    // Looks up both services from this context's injector and hands them to injectServices.
    FbInjector injector = FbInjector.get(context);
    ((YouTubePlayerFragment) component).injectServices(
        (YouTubeLoggingUtils) YouTubeLoggingUtils.getInstance(injector),
        (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
  }
}
