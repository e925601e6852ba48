/*
 * Hosts a YouTube player inside a touch-intercepting layout and turns player callbacks into
 * logging-policy calls. startPlayback builds the logging policy and stores the video id. The
 * view-creation method inflates the layout and starts player initialization. The initialization
 * listener then configures the player, attaches the playback, state and fullscreen listeners, and
 * passes videoId. The listener objects share state with the fragment through package-private
 * fields, and onDestroy reports the last pause snapshot.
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
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.common.collect.Lists;

import java.util.Queue;

import javax.inject.Inject;

public class YouTubePlayerFragment extends FbFragment
    implements AnalyticsFragment {

  private YouTubeLoggingUtils loggingUtils;
  /**
   * Supplies the timestamps for the start and end of buffering periods.
   */
  MonotonicClock clock;

  private YouTubePlayerSupportFragment playerFragment;
  private YouTubePlayerInterceptTouchLayout interceptTouchLayout;

  /**
   * Stays null until initialization succeeds, and both the touch listener and the seek handler
   * read it.
   */
  YouTubePlayer player;
  YouTubeLoggingPolicy loggingPolicy;

  boolean ended = false;
  /**
   * Lets the playback listener log the first play differently from later resumes.
   */
  boolean firstPlay = true;

  boolean fullscreen;

  String videoId;

  /**
   * Set by the touch listener and used by the seek handler as the position the seek started from.
   */
  int lastPosition;
  /**
   * Holds seeks made while the player reported a() as true, in first-in first-out order. Each end
   * of buffering removes one of them.
   */
  final Queue<UnPauseEventInfo> unPauseEvents = Lists.newLinkedList();
  /**
   * Both stay zero until the first pause, so onDestroy reports 0 and 0 when playback was never
   * paused.
   */
  int pausedPosition;
  int pausedTime;

  /**
   * True while a buffering or loading period is open, which keeps each period's start and stop to
   * one log call each.
   */
  boolean buffering;

  /**
   * Must run before the player finishes initializing and before onDestroy, because the listeners
   * and onDestroy dereference loggingPolicy and read videoId.
   */
  public final void startPlayback(YouTubePlayerParams youTubePlayerParams) {

    loggingPolicy = new YouTubeLoggingPolicy(loggingUtils,
        youTubePlayerParams.a(),
        youTubePlayerParams.b(),
        youTubePlayerParams.c(),
        youTubePlayerParams.e());

    videoId = youTubePlayerParams.d();

    // Logged as soon as the policy exists, before any player event can be reported.
    loggingPolicy.a();
  }

  @Inject
  private void injectDependencies(
      YouTubeLoggingUtils loggingUtils,
      MonotonicClock clock) {
    this.loggingUtils = loggingUtils;
    this.clock = clock;
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Fills loggingUtils and clock. The listeners read clock, so injection has to happen at
    // creation, before any player callback.
    injectFragment(this);
  }

  @Override
  public final View a(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // The inflated root replaces the container argument and is the view this method returns.
    container = (YouTubePlayerInterceptTouchLayout) inflater.inflate(
        R.layout.youtube_player_fragment,
        container,
        false);

    this.interceptTouchLayout = (YouTubePlayerInterceptTouchLayout)
        container.findViewById(R.id.youtube_player_fragment_layout);
    // The touch listener is attached before the player exists, which is why it checks for a null
    // player.
    this.interceptTouchLayout.setOnInterceptTouchListener(interceptTouchListener);

    this.playerFragment = (YouTubePlayerSupportFragment)
        getChildFragmentManager().findFragmentById(R.id.youtube_fragment);
    // Initialization finishes asynchronously through initializedListener, which then configures
    // the player.
    this.playerFragment.a(
        "YOUR_YOUTUBE_API_KEY",
        initializedListener);

    return container;
  }

  private final YouTubePlayer.OnInitializedListener initializedListener =
      new YouTubePlayerFragment$1(this);

  private final YouTubePlayerInterceptTouchLayout.OnInterceptTouchListener
      interceptTouchListener = new YouTubePlayerFragment$2(this);

  final YouTubePlayer.PlaybackEventListener playbackListener =
      new YouTubePlayerFragment$3(this);

  final YouTubePlayer.PlayerStateChangeListener playerStateListener =
      new YouTubePlayerFragment$4(this);

  final YouTubePlayer.OnFullscreenListener fullscreenListener =
      new YouTubePlayerFragment$5(this);

  /**
   * Changes the player view's existing layout parameters in place: fullscreen fills the parent,
   * otherwise the view is full width, content height and centered.
   */
  final void updateLayout() {
    final RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) playerFragment.getView().getLayoutParams();
    if(this.fullscreen) {
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    } else {
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

  }

  @Override
  public final AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.YOUTUBE_PLAYER_ACTIVITY_NAME;
  }

  @Override
  public final void onDestroy() {
    // Reports the position and time captured at the last pause, not the current playback position.
    loggingPolicy.a(pausedPosition, pausedTime);
    super.onDestroy();
  }

  // Seek made while playing; logged as an unpause once buffering ends.
  final class UnPauseEventInfo {
    int position;
    int duration;

    UnPauseEventInfo(int position, int duration) {
      this.position = position;
      this.duration = duration;
    }
  }

  /**
   * Passes the fragment's context to injectFromContext, which looks up the injector and supplies
   * the logging utilities and clock.
   */
  private static <T extends InjectableComponentWithContext> void injectFragment(T fragment) {
    Object obj = fragment;
    injectFromContext(obj, fragment.getContext());
  }

  private static void injectFromContext(Object obj, Context context) {
    FbInjector injector = FbInjector.get(context);
    YouTubePlayerFragment player = (YouTubePlayerFragment) obj;
    player.injectDependencies(
        (YouTubeLoggingUtils) YouTubeLoggingUtils.a(injector),
        (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
  }
}
