/*
 * Runs Robolectric activities against a local server process that serves feed data, timeline data
 * and video pictures. The tests check that a tap on a video story's picture or play button opens a
 * FullScreenVideoPlayer window on that video's url, and that back removes the window again. The
 * class setup points the app's server url at the process and stores PNG pictures for videos 601,
 * 602 and 603 only, so 604 and 605 show without a picture. Before each test, reflection clears the
 * cached experiments, the animation handler and several static singletons. Each test registers its
 * server responses, builds an activity, waits in waitForVideos, then repeats playAndGoBack. The
 * helpers poll with short sleeps and main looper idles because loading finishes off the main
 * thread.
 */
package com.facebook.feed.ui.attachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.R;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.testing.FingerTap;
import com.facebook.timeline.cache.db.TimelineDbCache;
import com.facebook.timeline.cache.ram.TimelineRamCache;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;
import com.facebook.ui.images.fetch.ImageFetcher;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.facebook.video.player.FullScreenVideoPlayer;
import com.google.common.collect.Lists;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A video of a story (the inline player off, as for every user here) plays full screen: a finger
 * on its picture opens the full-screen player on that video's url, back closes it over the screen
 * as it was, the same video opens again, and another video opens its own; in the news feed and in
 * a timeline. A video whose picture can't be had opens too, shown, each time it is opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class FeedVideoFullScreenTest {
  /**
   * Used by the class setup, by url() to build video urls, and by every test to register
   * responses.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // Only these three ids get a picture; stories for 604 and 605 point at picture paths the
    // server does not have.
    for (String video : new String[] {"601", "602", "603"}) {
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      // 48x27 has the same 16:9 ratio as the 480x270 size that videoStory declares for the image.
      Bitmap.createBitmap(48, 27, Bitmap.Config.ARGB_8888)
          .compress(Bitmap.CompressFormat.PNG, 100, png);
      standIn.putPicture("/v/" + video + ".jpg", png.toByteArray());
    }
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The animation library keeps its frame handler per thread, bound to the looper of the test that
   * first animated; the timeline caches and the image fetchers (which keep the server of the app
   * that made them) are process singletons. Each test starts with new ones. The attachment
   * controllers stay from the first app of the run: their experiments (an earlier test may
   * have turned the inline player on) are forgotten.
   */
  @Before
  public void forgetEarlierTestsState() throws Exception {
    // Reads the private quickExperimentController from the attachment controllers singleton, then
    // clears its memoryCache, so no experiment value from an earlier test reaches this one.
    Object experiments = field(FeedBaseAttachmentControllers.getInstance(
        FbInjector.get(RuntimeEnvironment.getApplication())), "quickExperimentController");
    ((QuickExperimentMemoryCache) field(experiments, "memoryCache")).clear();
    // The running animations are cleared first. Then the thread's handler entry is removed, so the
    // next animation binds a handler to the current test's looper.
    com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    Field handler =
        com.nineoldandroids.animation.ValueAnimator.class.getDeclaredField("sAnimationHandler");
    handler.setAccessible(true);
    ((ThreadLocal<?>) handler.get(null)).remove();
    // Setting each class's static field named instance to null drops the object that an earlier
    // test left behind. Each listed class must declare that field, or getDeclaredField throws and
    // the test errors before it starts.
    for (Class<?> singleton : new Class<?>[] {UrlImageFetcher.class, ImageFetcher.class,
        Orchestrator.class, ProducerSequenceBuilder.class, TimelineRamCacheServiceHandler.class,
        TimelineRamCache.class, TimelineDbCache.class}) {
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  /**
   * Builds one news feed edge from the video id. For example, 601 gives cursor c601, story id s601
   * (the id the click events carry), cache id k601, and urls ending in /v/601.mp4 and /v/601.jpg.
   * The text is spliced in unescaped, so it may not contain quotes.
   */
  private static String videoStory(String video, String text) {
    return "{\"cursor\":\"c" + video + "\",\"sort_key\":\"1\",\"node\":{\"__type__\":{"
        + "\"name\":\"Story\"},\"id\":\"s" + video + "\",\"cache_id\":\"k" + video + "\","
        + "\"creation_time\":1000,\"actors\":[{\"__type__\":{\"name\":"
        + "\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}],\"message\":{\"text\":\"" + text
        + "\"},\"attachments\":[{\"style_list\":[\"VIDEO\"],\"title\":\"Clip " + video + "\","
        + "\"media\":{\"__type__\":{\"name\":\"Video\"},\"id\":\"" + video + "\",\"is_playable\":"
        + "true,\"playable_url\":\"" + url(video, "mp4") + "\",\"image\":{\"uri\":\""
        + url(video, "jpg") + "\",\"width\":480,\"height\":270}}}]}}";
  }

  private static String url(String video, String type) {
    // For example, url("603", "jpg") gives the server url followed by /v/603.jpg, which is a path
    // stored in the class setup.
    return standIn.getUrl() + "/v/" + video + "." + type;
  }

  private static Activity openFeed(String stories) throws Exception {
    // has_next_page is false, so the feed has no further page to request.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + stories + "],\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c\"}}}}");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    // setup() takes the activity through create, start and resume to a visible state, so its news
    // feed fragment starts loading at once.
    return Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
  }

  @Test
  public void feedVideosPlayFullScreenAndBackReturnsToTheFeed() throws Exception {
    Activity activity = openFeed(
        videoStory("601", "A short clip") + "," + videoStory("602", "Another clip"));
    // Records the story id of each video click event, in the order the events arrive.
    final List<String> clicked = Lists.newArrayList();
    StoryEvents.VideoClickedEventSubscriber subscriber =
        new StoryEvents.VideoClickedEventSubscriber() {
          @Override
          public void onEvent(StoryEvents.VideoClickedEvent event) {
            clicked.add(event.storyId);
          }
        };
    FeedEventBus.getInstance(FbInjector.get(activity)).register(subscriber);
    try {
      // Pictures are required here because 601 and 602 both have one on the server.
      List<StoryAttachmentViewVideoFullScreenOnly> videos = waitForVideos(activity, 2, true);
      // Snapshot of the feed's shown texts; after each close, the screen must match it exactly.
      String feed = texts(activity.getWindow().getDecorView());

      playAndGoBack(picture(videos.get(0)), url("601", "mp4"));
      assertEquals(feed, texts(activity.getWindow().getDecorView()));
      playAndGoBack(picture(videos.get(0)), url("601", "mp4"));
      assertEquals(feed, texts(activity.getWindow().getDecorView()));
      playAndGoBack(picture(videos.get(1)), url("602", "mp4"));
      // Each of the three taps must post exactly one click event, in tap order: two on s601, then
      // one on s602.
      assertEquals(Lists.newArrayList("s601", "s601", "s602"), clicked);
    } finally {
      // Unregistering in finally keeps the subscriber from outliving the test when an assertion
      // fails.
      FeedEventBus.getInstance(FbInjector.get(activity)).unregister(subscriber);
    }
  }

  @Test
  public void aTimelineVideoPlaysFullScreen() throws Exception {
    // The timeline needs both responses: the profile node, then a first section whose units are
    // 605, which has no picture, followed by 603.
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}}");
    standIn.send("PUT", "/graphql/TimelineFirstUnitsQuery",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"timeline_sections\":"
            + "{\"nodes\":[{\"id\":\"recent\",\"label\":\"Recent\"}]},\"first_section\":{\"nodes\":"
            + "[{\"__type__\":{\"name\":\"TimelineSection\"},\"id\":\"recent\","
            + "\"label\":\"Recent\",\"timeline_units\":{\"edges\":["
            + videoStory("605", "No picture") + "," + videoStory("603", "My clip") + "]}}]}}}");
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://profile/42");
    Activity activity = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();

    // Count 1 with pictures not required: at first only one video, 605's, is expected in the
    // laid-out window, and it has no picture, so its play button is the target.
    View play = waitForVideos(activity, 1, false).get(0)
        .findViewById(R.id.share_story_play_button);
    // Five rounds check that the player opens and closes again on every tap, not just the first.
    for (int i = 0; i < 5; i++) {
      playAndGoBack(play, url("605", "mp4"));
    }
    // 603's picture sits below 605's story, so the list has to scroll before it can be tapped.
    View picture = scrollToPicture(activity);
    playAndGoBack(picture, url("603", "mp4"));
    playAndGoBack(picture, url("603", "mp4"));
  }

  /**
   * A video whose picture the server does not have shows only its play button; a finger on it
   * opens the player without the picture, the video shows and plays, and back closes it, each
   * time; a video with its picture then opens on its own url.
   */
  @Test
  public void aVideoWithoutItsPicturePlaysFullScreen() throws Exception {
    Activity activity =
        openFeed(videoStory("604", "No picture") + "," + videoStory("601", "A short clip"));

    List<StoryAttachmentViewVideoFullScreenOnly> videos = waitForVideos(activity, 2, false);
    // Five taps on the play button of 604, which has no picture, each open and close the player.
    for (int i = 0; i < 5; i++) {
      playAndGoBack(videos.get(0).findViewById(R.id.share_story_play_button), url("604", "mp4"));
    }
    playAndGoBack(picture(videos.get(1)), url("601", "mp4"));
  }

  /** Scrolls the screen's list down until the middle of a video's shown picture is in sight. */
  private static View scrollToPicture(Activity activity) throws Exception {
    View window = activity.getWindow().getDecorView();
    AbsListView list = find(window, AbsListView.class).get(0);
    // Scrolls at most 300 times by 100 px. A picture qualifies once it has a height and its
    // vertical middle is above y 800, the bottom of the 800dp mdpi screen. For example, top 700
    // and height 270 give 835, so the list scrolls on.
    for (int i = 0; i < 300; i++) {
      for (StoryAttachmentViewVideoFullScreenOnly video
          : find(FingerTap.layOut(window), StoryAttachmentViewVideoFullScreenOnly.class)) {
        int[] at = new int[2];
        picture(video).getLocationInWindow(at);
        if (picture(video).getHeight() > 0 && at[1] + picture(video).getHeight() / 2 < 800) {
          return picture(video);
        }
      }
      list.scrollListBy(100);
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
    // Fails with the screen's texts as the message, so the failure shows what was in view.
    throw new AssertionError(texts(window));
  }

  private static View picture(StoryAttachmentViewVideoFullScreenOnly video) {
    return video.findViewById(R.id.story_attachment_image);
  }

  /**
   * A finger on the video's picture (or play button) opens the player over the screen on the
   * video's url; once the media player is ready it plays in sight; back closes it and leaves no
   * player window.
   */
  private static void playAndGoBack(View picture, String url) throws Exception {
    FingerTap.tap(picture);
    FullScreenVideoPlayer player = null;
    // Polls up to 100 rounds. player is reset each round, so a window that has gone is not kept;
    // if several windows are FullScreenVideoPlayer, the last one listed wins.
    for (int i = 0; i < 100 && (player == null || !player.isShown()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      player = null;
      for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
        player = window instanceof FullScreenVideoPlayer ? (FullScreenVideoPlayer) window : player;
      }
    }
    assertNotNull(player);
    assertTrue(player.isShown());
    VideoView videoView = find(player, VideoView.class).get(0);
    assertEquals(url, Shadows.shadowOf(videoView).getVideoURIString());
    // Calls the prepared listener the player set on the VideoView, as a media player would once it
    // is ready; playback should start from this call.
    Shadows.shadowOf(videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(videoView.isPlaying());
    assertTrue(videoView.isShown());

    // A down then an up event for the back key, both dispatched to the player window's root, make
    // up one press of back.
    long now = SystemClock.uptimeMillis();
    player.getRootView().dispatchKeyEvent(
        new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
    player.getRootView().dispatchKeyEvent(
        new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    // The window is removed asynchronously, so this polls up to 100 rounds until the player is
    // detached.
    for (int i = 0; i < 100 && player.isAttachedToWindow(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
    assertFalse(player.isAttachedToWindow());
    for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
      assertFalse(window instanceof FullScreenVideoPlayer);
    }
    // Closing the player must also stop the video.
    assertFalse(videoView.isPlaying());
  }

  /** Waits until the screen shows the videos' play buttons, with their pictures if asked. */
  private static List<StoryAttachmentViewVideoFullScreenOnly> waitForVideos(
      Activity activity, int count, boolean pictures) throws Exception {
    List<StoryAttachmentViewVideoFullScreenOnly> videos = Lists.newArrayList();
    // videos starts empty, so the first check fails unless count is 0, and at least one layout and
    // lookup always runs.
    for (int i = 0; i < 300 && !picturesShown(videos, count, pictures); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      videos = find(FingerTap.layOut(activity.getWindow().getDecorView()),
          StoryAttachmentViewVideoFullScreenOnly.class);
    }
    assertTrue(texts(activity.getWindow().getDecorView()), picturesShown(videos, count, pictures));
    return videos;
  }

  private static boolean picturesShown(
      List<StoryAttachmentViewVideoFullScreenOnly> videos, int count, boolean pictures) {
    for (StoryAttachmentViewVideoFullScreenOnly video : videos) {
      // && binds tighter than ||, so a video fails if a picture is required and has no height, or
      // if its play button is not shown.
      if (pictures && picture(video).getHeight() == 0
          || !video.findViewById(R.id.share_story_play_button).isShown()) {
        return false;
      }
    }
    // The count must match exactly, so finding more videos than expected also keeps the wait
    // going.
    return videos.size() == count;
  }

  /**
   * Looks only at fields declared on the owner's runtime class itself; a field inherited from a
   * superclass throws NoSuchFieldException.
   */
  private static Object field(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  /**
   * Unlike collectTexts in the gallery test, isShown also needs every ancestor visible and the
   * view attached, so text hidden under a closed view is left out.
   */
  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView && view.isShown()) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }

  /**
   * Searches depth first and includes the root view itself, so results come in layout tree order.
   */
  private static <T extends View> List<T> find(View view, Class<T> type) {
    List<T> found = Lists.newArrayList();
    if (type.isInstance(view)) {
      found.add(type.cast(view));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        found.addAll(find(((ViewGroup) view).getChildAt(i), type));
      }
    }
    return found;
  }
}
