/*
 * Embeds a YouTube player through a child support fragment and reports its playback to a
 * YouTubeLoggingPolicy. onCreate injects the logging utilities and a clock. loadVideo creates the
 * policy and logs the start. onCreateView starts player initialization, and on success the player
 * gets the fullscreen, playback and state listeners and loads videoId. The listeners call the
 * policy without null checks, so they rely on loadVideo having run. They share state through
 * fields: the buffering flag pairs stall-timer starts and stops, savedPosition holds where a seek
 * began, the last pause is kept for onPause, and firstPlay and ended change which event each
 * callback logs.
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
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.video.engine.YouTubeLoggingUtils;
import com.facebook.video.youtubeplayer.layout.YouTubePlayerInterceptTouchLayout;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.common.collect.Lists;

import java.util.Queue;

import javax.inject.Inject;

public class YouTubePlayerFragment extends FbFragment implements AnalyticsFragment {
    private YouTubePlayerSupportFragment supportFragment;
    private YouTubePlayerInterceptTouchLayout interceptLayout;
    /**
     * Null until initialization succeeds, which is why the touch listener checks it.
     */
    YouTubePlayer player;
    /**
     * Playback position in milliseconds at the last intercepted touch, used as the seek origin in
     * onSeekTo.
     */
    int savedPosition;
    int pausedPosition;
    /**
     * Holds getDurationMillis at the last pause, the video's duration rather than elapsed time.
     */
    int pausedTime;
    boolean fullscreen;
    /**
     * True between a stall-timer start and its stop, so each start is paired with at most one
     * stop.
     */
    boolean buffering;
    String videoId;

    boolean ended = false;
    boolean firstPlay = true;
    /**
     * Seeks made while player.isPlaying() is true queue their position and time. One queued entry is
     * logged as buffering each time a buffering phase ends.
     */
    final Queue<YouTubePlayerFragment.UnPauseEventInfo> unpauseEvents = Lists.newLinkedList();

    YouTubeLoggingPolicy loggingPolicy;
    private YouTubeLoggingUtils loggingUtils;
    /**
     * Supplies the timestamps for the stall timer.
     */
    MonotonicClock clock;

    @Inject
    public final void setDependencies(YouTubeLoggingUtils loggingUtils, MonotonicClock clock) {
        this.loggingUtils = loggingUtils;
        this.clock = clock;
    }

    public void loadVideo(YouTubePlayerParams params) {
        // The embed URL serves as the logging video id, while videoId, which the player loads,
        // comes from the video URL.
        this.loggingPolicy = new YouTubeLoggingPolicy(
                loggingUtils,
                params.getFeedStoryInfo(),
                params.getAnalyticsRequiredInfo(),
                params.getPlayerInfo(),
                params.getEmbedUrl()
        );

        videoId = params.getVideoUrl();
        loggingPolicy.logStart();
    }

    private final YouTubePlayer.OnInitializedListener initListener = new YouTubePlayer.OnInitializedListener() {

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer initializedPlayer, boolean wasRestored) {
            player = initializedPlayer;
            player.addFullscreenControlFlag(5);
            player.setShowFullscreenButton(false);
            player.addFullscreenControlFlag(8);
            player.setOnFullscreenListener(fullscreenListener);
            player.setPlaybackEventListener(playbackListener);
            player.setPlayerStateChangeListener(stateListener);
            // Without a loaded video there is nothing to play, and no logging policy for the
            // callbacks that loading starts.
            if (videoId != null) {
                player.loadVideo(videoId);
            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result)
        {
            BLog.debug("YOUTUBE", "onInitializationFailure Event, result: %s", result.toString());
        }
    };

    private final YouTubePlayerInterceptTouchLayout.OnInterceptTouchListener touchListener =
            new YouTubePlayerInterceptTouchLayout.OnInterceptTouchListener() {
                @Override
                public void onInterceptTouch() {
                    if (player != null) {
                        // Any touch on the layout updates this, so the seek origin is the position
                        // at the last touch before the seek.
                        savedPosition = player.getCurrentTimeMillis();
                    }
                }
            };

    final YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {
            BLog.debug("YOUTUBE", "onPlaying Event");

            // The first onPlaying is logged as a resume and every later one as buffering, both
            // with the current position and the duration.
            if (firstPlay) {
                firstPlay = false;
                loggingPolicy.logResume(player.getCurrentTimeMillis(), player.getDurationMillis());
            } else {
                loggingPolicy.logBuffering(player.getCurrentTimeMillis(), player.getDurationMillis());
            }
        }

        @Override
        public void onPaused() {
            pausedPosition = player.getCurrentTimeMillis();
            pausedTime = player.getDurationMillis();

            BLog.debug("YOUTUBE", "onPaused Event");

            // After the video has ended, a pause no longer logs a seek.
            if (!ended) {
                loggingPolicy.logSeek(player.getCurrentTimeMillis(), player.getDurationMillis());
            }
        }

        @Override
        public void onStopped() {
            BLog.debug("YOUTUBE", "onStopped Event");

        }

        @Override
        public void onBuffering(boolean buff) {
            BLog.debug("YOUTUBE", "onBuffering Event: (buffering = %s)", buff);
            // A repeated buffering true while already buffering leaves the timer's start time
            // alone, so the stall is measured from its first signal.
            if (buff && !buffering) {
                loggingPolicy.startStallTimer(clock.now());
                buffering = true;
            }

            else if (!buff) {
                if (buffering) {
                    loggingPolicy.stopStallTimer(clock.now());
                }
                // Only one queued seek is logged per end of buffering, in the order the seeks were
                // queued, and the rest wait for later ends.
                if (!unpauseEvents.isEmpty()) {
                    UnPauseEventInfo event = unpauseEvents.remove();
                    loggingPolicy.logBuffering(event.position, event.time);
                }
                buffering = false;
            }
        }

        @Override
        public void onSeekTo(int millis) {
            BLog.debug("YOUTUBE", "onSeekTo Event (position: %d)", millis);

            // When player.isPlaying() is true, the seek is also logged against savedPosition and queued
            // for the next end of buffering. The seek completion is logged in every case.
            if (player.isPlaying()) {
                // logSeek moves the policy's start position to savedPosition, so the completion
                // logged below reports the span from there.
                loggingPolicy.logSeek(savedPosition, player.getDurationMillis());
                unpauseEvents.add(new UnPauseEventInfo(millis, player.getDurationMillis()));
            }

            loggingPolicy.logSeekCompleted(savedPosition, millis, player.getDurationMillis());
        }
    };

    final YouTubePlayer.PlayerStateChangeListener stateListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {
            BLog.debug("YOUTUBE", "onLoading Event");
            // Loading shares the buffering flag with onBuffering, so load time counts as stall
            // time, and a buffering signal during loading does not restart the timer.
            if (!buffering) {
                loggingPolicy.startStallTimer(clock.now());
                buffering = true;
            }
        }

        @Override
        public void onLoaded(String name) {
            BLog.debug("YOUTUBE", "onLoaded Event");
            if (buffering) {
                loggingPolicy.stopStallTimer(clock.now());
                buffering = false;
            }
        }

        @Override
        public void onAdStarted() {}

        @Override
        public void onVideoStarted() {
            BLog.debug("YOUTUBE", "onVideoStarted Event");
        }

        @Override
        public void onVideoEnded() {
            BLog.debug("YOUTUBE", "onVideoEnded Event");
            // Logs the duration as both time and position. ended is set before finish, so any
            // pause that follows skips its seek log.
            loggingPolicy.logEnded(player.getDurationMillis());
            ended = true;
            getActivity().finish();
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason error) {
            BLog.debug("YOUTUBE", "onError Event, error: %s", error.toString());
        }
    };

    final YouTubePlayer.OnFullscreenListener fullscreenListener = new YouTubePlayer.OnFullscreenListener() {
        @Override
        public void onFullscreen(boolean isFullscreen) {
            fullscreen = isFullscreen;
            updateLayout();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectFragment(YouTubePlayerFragment.class, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(inflater, viewGroup, savedInstanceState);

        YouTubePlayerInterceptTouchLayout root = (YouTubePlayerInterceptTouchLayout) inflater.inflate(
                R.layout.youtube_player_fragment, viewGroup, false);
        interceptLayout = (YouTubePlayerInterceptTouchLayout) root. findViewById
                (R.id.youtube_player_fragment_layout);
        interceptLayout.setOnInterceptTouchListener(touchListener);
        supportFragment = (YouTubePlayerSupportFragment)
                getChildFragmentManager().findFragmentById(R.id.youtube_fragment);
        // The result arrives asynchronously through initListener.
        supportFragment.initialize("YOUR_YOUTUBE_API_KEY", initListener);

        return root;

    }

    /**
     * Fullscreen fills the parent in both directions. Otherwise the player is full width, its
     * height wraps its content and it is centered.
     */
    final void updateLayout() {
        ViewGroup.LayoutParams layoutParams = (RelativeLayout.LayoutParams) supportFragment.getView().
                getLayoutParams();
        if (fullscreen) {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
        }
    }

    @Override
    public AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.YOUTUBE_PLAYER_ACTIVITY_NAME;
    }

    @Override
    public void onPause() {
        // Uses the last pause recorded by the playback listener. Both values are 0 if playback was
        // never paused. Without a loaded video there is no logging policy and nothing to log.
        if (loggingPolicy != null) {
            // Logs the pause with the last position and duration recorded by onPaused.
            loggingPolicy.logPause(pausedPosition, pausedTime);
        }
        super.onPause();
    }

    private static <T extends InjectableComponentWithContext> void injectFragment(Class<T> cls, T
            fragment) {
        injectFields(cls, fragment, fragment.getContext());
    }

    private static void injectFields(Class cls, Object instance, Context context) {
        // Gets the injector for the fragment's context and passes setDependencies the logging
        // utilities and a realtime-since-boot clock.
        FbInjector injector = FbInjector.get(context);
            ((YouTubePlayerFragment) instance).setDependencies(
                    YouTubeLoggingUtils.getInstance(injector),
                    RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
    }

    /**
     * A seek made while playing: where it went and the video's duration then, logged when the
     * buffering after it ends.
     */
    static class UnPauseEventInfo {
        final int position;
        final int time;

        /**
         * time holds the video's duration when the seek was made, not the seek time.
         */
        UnPauseEventInfo(int position, int time) {
            this.position = position;
            this.time = time;
        }
    }
}
