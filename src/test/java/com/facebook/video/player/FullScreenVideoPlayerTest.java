/*
 * Tests the full-screen video player against an activity built by Robolectric, with analytics
 * routed into a static list by an injector module. Each test first creates an injector that
 * installs RecordingLoggerModule, and then builds the player. It installs a listener that stores
 * what the player reports, drives the player, and advances the main looper so that fades and
 * removals complete before it asserts. The @Before step gives every test a fresh animation
 * handler, so that the animations run on that test's looper.
 */
package com.facebook.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.ExitFullScreenResult;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The full-screen player opens over the activity's window, tells its listener where playback
 * started, logs the user's pause, and on dismiss hands back whether the user had paused and from
 * where to resume. Closed before its picture has come, and so before it has shown, it leaves the
 * window at once; closed twice while it fades in, it closes once.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoPlayerTest {
  /**
   * Static because the module's anonymous logger has no test instance to write to; the first test
   * clears it, as an earlier run may have left events in it.
   */
  static final List<HoneyAnalyticsEvent> events = Lists.newArrayList();

  public static class RecordingLoggerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Every event that the injected analytics logger reports lands in the shared list, in the
      // order it was reported.
      bind(AnalyticsLogger.class).toInstance(new AnalyticsLogger() {
        @Override
        public void reportEvent(HoneyAnalyticsEvent event) {
          events.add(event);
        }
      });
    }
  }

  /**
   * Filled by the first test's listener; enterPosition starts at -1, so a callback that never came
   * cannot pass as position 0.
   */
  private VideoAnalytics.EventTriggerType enterTrigger;
  private int enterPosition = -1;
  private ExitFullScreenResult exitResult;

  /**
   * The animation library keeps its frame handler per thread, bound to the looper of the test
   * that first animated; a later test's looper never runs it, so each test starts a new one.
   */
  @Before
  public void forgetEarlierTestsAnimations() throws Exception {
    // Stops any animations still pending from an earlier test before the handler they would run on
    // is dropped.
    com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    Field handler =
        com.nineoldandroids.animation.ValueAnimator.class.getDeclaredField("sAnimationHandler");
    // getDeclaredField with setAccessible reaches the static field whatever its access; the null
    // receiver in get works because the field is static.
    handler.setAccessible(true);
    ((ThreadLocal<?>) handler.get(null)).remove();
  }

  @Test
  public void dismissReportsPauseAndStartPositionAndLeavesTheWindow() {
    events.clear();
    FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(RecordingLoggerModule.class));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FullScreenVideoPlayer player = new FullScreenVideoPlayer(activity);
    player.setFullScreenListener(new FullScreenVideoPlayer$FullScreenListener() {
      @Override
      public void onEnterFullScreen(VideoAnalytics.EventTriggerType trigger, int position) {
        enterTrigger = trigger;
        enterPosition = position;
      }

      @Override
      public void onExitFullScreen(
          VideoAnalytics.EventTriggerType trigger, ExitFullScreenResult result) {
        exitResult = result;
      }
    });

    // No start rectangle and no preview image, so the player has nothing to wait for and can open
    // at once from position 1500.
    player.enterFullScreen(
        Uri.parse("file:///sdcard/clip.mp4"),
        1500,
        null,
        null,
        VideoAnalytics.EventTriggerType.BY_USER);
    // One simulated second on the main looper runs the fade-in and the listener callbacks it
    // triggers.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    assertEquals(VideoAnalytics.EventTriggerType.BY_USER, enterTrigger);
    assertEquals(1500, enterPosition);
    assertTrue(player.isAttachedToWindow());

    // A user pause must produce exactly one event, named video_pause, whose reason extra is the
    // trigger's value, by_user.
    player.getControlListener().onPause(VideoAnalytics.EventTriggerType.BY_USER);
    assertEquals(1, events.size());
    assertEquals("video_pause", events.get(0).getEventName());
    assertEquals("by_user", ((HoneyClientEvent) events.get(0)).getExtraValue("reason"));
    player.dismiss(VideoAnalytics.EventTriggerType.BY_USER);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    // The exit result reflects the earlier pause and the 1500 passed to enterFullScreen.
    assertTrue(exitResult.isPaused);
    assertFalse(exitResult.isCompleted);
    assertEquals(1500, exitResult.startPosition);
    assertFalse(player.isAttachedToWindow());

    // A start rectangle and an image to fetch make the player wait for the picture, so right after
    // this call it is not shown yet.
    player.enterFullScreen(Uri.parse("file:///sdcard/clip.mp4"), 0, new Rect(0, 0, 48, 27),
        FetchImageParams.fromUriString("file:///sdcard/clip.jpg"),
        VideoAnalytics.EventTriggerType.BY_USER);
    assertFalse(player.isShown());
    player.dismiss(VideoAnalytics.EventTriggerType.BY_USER);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(player.isAttachedToWindow());
  }

  @Test
  public void backPressedTwiceWhileThePlayerFadesInClosesItOnce() {
    FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(RecordingLoggerModule.class));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FullScreenVideoPlayer player = new FullScreenVideoPlayer(activity);
    final List<ExitFullScreenResult> exits = Lists.newArrayList();
    player.setFullScreenListener(new FullScreenVideoPlayer$FullScreenListener() {
      @Override
      public void onEnterFullScreen(VideoAnalytics.EventTriggerType trigger, int position) {
      }

      @Override
      public void onExitFullScreen(
          VideoAnalytics.EventTriggerType trigger, ExitFullScreenResult result) {
        exits.add(result);
      }
    });
    player.enterFullScreen(Uri.parse("file:///sdcard/clip.mp4"), 0, null, null,
        VideoAnalytics.EventTriggerType.BY_USER);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(player.isShown());

    // Two down/up pairs of the back key arrive before the looper runs, so both land during the
    // same fade-in; only one exit may reach the listener.
    for (int i = 0; i < 2; i++) {
      player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    assertEquals(1, exits.size());
    assertFalse(player.isAttachedToWindow());
  }
}
