/*
 * Turns on the "video_inline" experiment, serves a page of one video story followed by five text
 * stories, and finds the inline player the feed draws. It plays the video, drags the feed until
 * only a quarter of the player shows, checks that it paused, then drags back and checks that it
 * plays. The experiment goes into two caches: the injector's, and the one inside the attachment
 * controllers, which outlive a single app in the test run. Several steps must run in order:
 * experiments before the activity is built, touch mode before the tap, and the prepared callback
 * before asserting playback. The qualifiers fix an mdpi 480 by 800 dp screen, so dp equal pixels
 * and x = 240 is mid-width.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import com.facebook.R;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.feed.ui.attachments.FeedBaseAttachmentControllers;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.testing.FingerTap;
import com.facebook.video.player.InlineVideoPlayer;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A video that plays in the news feed (the inline player experiment on) pauses when a finger
 * scrolls the feed until the video is off screen, and plays again when it is scrolled back: the
 * feed tells its inline videos on each scroll and layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class NewsFeedInlineVideoScrollTest {
  /**
   * Started once for the class, with its URL placed in the system property the app's HTTP config
   * reads.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping, so later classes do not reach a stopped process.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aPlayingFeedVideoPausesOffScreenAndPlaysAgainWhenScrolledBack() throws Exception {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    // A single experiment named "video_inline" in group "on", with parameter enabled set to
    // "true".
    ImmutableList<QuickExperimentInfo> inlineVideoOn = ImmutableList.of(
        new QuickExperimentInfo("video_inline", "on", "hash", true, false, null, 0L,
            ImmutableMap.of("enabled", "true")));
    // Updated before the activity is built, so the feed sees the experiment on its first render.
    injector.getInstance(QuickExperimentMemoryCache.class).updateExperiments(inlineVideoOn);
    // The attachment controllers stay from the first app of the test run, with its experiments.
    Object experiments = field(FeedBaseAttachmentControllers.getInstance(injector),
        "quickExperimentController");
    ((QuickExperimentMemoryCache) field(experiments, "memoryCache"))
        .updateExperiments(inlineVideoOn);
    // The first edge has story text "A short clip" and a VIDEO-style attachment whose media is a
    // Video with a playable URL and a 480 by 270 image.
    StringBuilder edges = new StringBuilder(story("k1", "A short clip",
        ",\"attachments\":[{\"style_list\":[\"VIDEO\"],\"media\":{\"__type__\":{\"name\":"
            + "\"Video\"},\"id\":\"601\",\"playable_url\":\"https://example.test/601.mp4\","
            + "\"image\":{\"uri\":\"https://example.test/601.jpg\",\"width\":480,"
            + "\"height\":270}}}]"));
    // Five text stories, k2 to k6, below the video, so the list has room to scroll the player up
    // and out of view.
    for (int i = 2; i <= 6; i++) {
      edges.append(',').append(story("k" + i, "Story number " + i + " of the feed", ""));
    }
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + edges + "],\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c\"}}}}");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    // The controller is kept so the activity can be paused, stopped and destroyed at the end.
    ActivityController<FbChromeActivity> controller =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    ListView list = (ListView) controller.get().findViewById(R.id.news_feed_list);
    InlineVideoPlayer player = null;
    // Up to 150 rounds of 20 ms, laying the list out each time, until a player is among its views.
    for (int i = 0; i < 150 && player == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      player = find(FingerTap.layOut(list), InlineVideoPlayer.class);
    }
    assertNotNull(player);

    // A phone's window is in touch mode once touched: the list then keeps no selection.
    Object root = player.getRootView().getParent();
    // ensureTouchModeLocally is looked up by name as a private method on the root view's parent. A
    // change to that name fails the test with NoSuchMethodException.
    java.lang.reflect.Method touchMode =
        root.getClass().getDeclaredMethod("ensureTouchModeLocally", boolean.class);
    touchMode.setAccessible(true);
    touchMode.invoke(root, true);

    // A finger starts the video; the player starts once the video is ready.
    FingerTap.tap(player);
    VideoView video = find(player, VideoView.class);
    // The shadowed VideoView never prepares media itself, so the listener it stored is called
    // directly with a new MediaPlayer to signal readiness.
    Shadows.shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
    assertTrue(player.isPlaying());

    // Up until a quarter of the video shows: the feed counts it off screen (less than half).
    int[] at = new int[2];
    player.getLocationInWindow(at);
    int[] listAt = new int[2];
    list.getLocationInWindow(listAt);
    // The distance runs from the list's top to three quarters down the player, plus the touch
    // slop, since the list does not move during the first slop pixels of a drag. For example, with
    // the player at y 100, the list at y 50 and a height of 270, it is 100 + 202 - 50 + slop.
    int distance = at[1] + player.getHeight() * 3 / 4 - listAt[1]
        + android.view.ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
    // Dragging up by that distance leaves a quarter of the player in view.
    drag(list, 700, 700 - distance);
    assertFalse(player.isPlaying());

    // The reverse drag returns the list to where it was.
    drag(list, 700 - distance, 700);
    assertTrue(player.isPlaying());
    // Tearing down the activity stops it from lingering into later tests in the same run.
    controller.pause().stop().destroy();
  }

  /** A finger's drag on the list from one height of the window to another, slowly. */
  private static void drag(ListView list, int fromY, int toY) {
    View window = FingerTap.layOut(list);
    long down = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(
        MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 240, fromY, 0));
    // Twenty steps: step i is at fromY + (toY - fromY) * i / 20, so the last step lands exactly on
    // toY.
    int steps = 20;
    for (int i = 1; i <= steps; i++) {
      ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
      window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
          MotionEvent.ACTION_MOVE, 240, fromY + (toY - fromY) * i / steps, 0));
    }
    // The finger rests before it lifts, so the list does not fling on.
    ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
    // After the rest, one more move at toY with a fresh time is sent, so the last motion before
    // the lift covers no distance.
    window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
        MotionEvent.ACTION_MOVE, 240, toY, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
        MotionEvent.ACTION_UP, 240, toY, 0));
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    // Laid out again and idled after the gesture, so the feed's scroll and layout handling reaches
    // the player before the caller checks it.
    FingerTap.layOut(list);
    ShadowLooper.idleMainLooper();
  }

  private static String story(String cacheId, String text, String attachments) {
    // Builds a whole edge, with cursor "c" + cacheId and story id "s" + cacheId. attachments is
    // spliced in as raw JSON, so it must be empty or start with a comma.
    return "{\"cursor\":\"c" + cacheId + "\",\"sort_key\":\"1\",\"node\":{\"__type__\":{\"name\":"
        + "\"Story\"},\"id\":\"s" + cacheId + "\",\"cache_id\":\"" + cacheId + "\","
        + "\"creation_time\":1000,\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\","
        + "\"name\":\"Ann\"}],\"message\":{\"text\":\"" + text + "\"}" + attachments + "}}";
  }

  private static Object field(Object owner, String name) throws Exception {
    // getDeclaredField finds only fields declared on the owner's runtime class itself, not
    // inherited ones, and throws NoSuchFieldException otherwise.
    java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  private static <T extends View> T find(View view, Class<T> type) {
    // Depth-first and pre-order: the view itself is checked before its children, and the first
    // match found is returned.
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    // null when neither the view nor any descendant is of the type.
    return null;
  }
}
