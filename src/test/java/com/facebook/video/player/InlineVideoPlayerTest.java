/*
 * Tests the inline player's event order by recording every listener callback as a string in heard.
 * The player gets a data source with a single file URI. Playback is requested before the video is
 * prepared, and then the shadow of the player's VideoView fires its prepared and completion
 * listeners by hand, with a bare MediaPlayer standing in for real media. The final list checks
 * both the content and the order of the callbacks.
 */
package com.facebook.video.player;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.AbstractVideoPlayerListener;
import com.facebook.video.engine.VideoDataSource;
import com.facebook.video.engine.VideoPlayerParams;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A play request made before the video is ready waits for it; the listener hears the wait, the
 * start once the video is prepared, and at the end the stop and then the completion.
 */
@RunWith(RobolectricTestRunner.class)
public class InlineVideoPlayerTest {
  private final List<String> heard = Lists.newArrayList();

  @Test
  public void playWaitsForPreparationAndTellsTheListenerTheWholePlayback() {
    InlineVideoPlayer player = new InlineVideoPlayer(RuntimeEnvironment.getApplication());
    player.setVideoListener(new AbstractVideoPlayerListener() {
      @Override
      public void onVideoStalled() {
        heard.add("stalled");
      }

      @Override
      public void onPrepared() {
        heard.add("prepared");
      }

      @Override
      public void onPlayRequested(VideoAnalytics.EventTriggerType trigger, boolean loadStarted) {
        // The trigger's value and the loadStarted flag go into the string, so the assertion pins
        // both of them.
        heard.add("play requested " + trigger.value + " " + loadStarted);
      }

      @Override
      public void onPlaybackStarted(VideoAnalytics.EventTriggerType trigger) {
        heard.add("started " + trigger.value);
      }

      @Override
      public void onPlaybackStopped(VideoAnalytics.EventTriggerType trigger) {
        heard.add("stopped " + trigger.value);
      }

      @Override
      public void onVideoCompleted(int positionMs) {
        heard.add("completed");
      }
    });
    player.setVideoData(VideoPlayerParams.newBuilder()
        .addDataSource(VideoDataSource.newBuilder()
            .setUri(Uri.parse("file:///sdcard/clip.mp4"))
            .build())
        .build());

    // The video has not been prepared yet, so the request makes only the stall callback fire.
    player.playVideo(VideoAnalytics.EventTriggerType.BY_USER);
    assertEquals(ImmutableList.of("stalled"), heard);

    // The player's first child is its VideoView; its shadow holds the listeners the player
    // registered on it.
    VideoView videoView = (VideoView) player.getChildAt(0);
    MediaPlayer mediaPlayer = new MediaPlayer();
    Shadows.shadowOf(videoView).getOnPreparedListener().onPrepared(mediaPlayer);
    Shadows.shadowOf(videoView).getOnCompletionListener().onCompletion(mediaPlayer);

    // Preparing replays the waiting request with trigger by_user and loadStarted true; completion
    // reports the stop as by_player and then the completion.
    assertEquals(
        ImmutableList.of(
            "stalled",
            "prepared",
            "play requested by_user true",
            "started by_user",
            "stopped by_player",
            "completed"),
        heard);
  }
}
