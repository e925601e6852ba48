/*
 * Drives two FbChromeActivity screens under Robolectric against the standIn server, whose answers
 * each test loads with PUT before any screen is built. A feed screen is set up first. Its story's
 * Comment tap yields the permalink intent, and a second activity built from that intent fetches
 * the fuller single story. The story menu is driven by finger taps through choose and
 * waitForMenuOffering, and the server's request log is read back through its /_requests path.
 * Screens are read as one string of each shown TextView's text between bars, so a check such as
 * "|Seen by 5|" matches a whole text only.
 */
package com.facebook.feed.ui.permalink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.content.event.FbEventBus;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.menu.PermalinkFeedStoryMenuHelper;
import com.facebook.feed.ui.StoryContentView;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.FeedEventSubscriber;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.testing.FingerTap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A story saved and unsaved from its permalink, opened by the feed story's Comment: the permalink
 * keeps the fuller story its own fetch brought (its likers line and seen-by row) and only its
 * saved state changes, also where the feed's copy has no save state; back on the feed, its story
 * is drawn as the permalink left it.
 */
@RunWith(RobolectricTestRunner.class)
public class PermalinkSaveKeepsItsStoryTest {
  /**
   * The story's link: it is the url field of both story answers and also the key under which the
   * single-story answer is served, which ties the permalink's fetch to this story.
   */
  private static final String URL = "https://example.com/4/posts/15";
  /**
   * The likers sentence served for a viewer who does not like the story. Only the single-story
   * answer carries it, so seeing it on screen shows the permalink is drawing its own fetched
   * feedback.
   */
  private static final String LIKERS = "Ada Lane and 2 others like this.";
  /**
   * Shared by every test in the class; started once before them and stopped after them.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any activity is built in the tests, so the app's HTTP config points at this
    // server from the first request.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // The property is cleared before stop is called, so it is gone even if stopping throws.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // Null when the constructor in startStandIn threw.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The permalink menu helper made outside an activity and the feed event bus are kept for the
   * process: an earlier test app's helper and the story subscribers of screens it left open are
   * dropped.
   */
  @Before
  @SuppressWarnings("unchecked")
  public void nothingLeftFromEarlierApps() throws Exception {
    // The field is private and static, so set takes a null target, and setting it to null drops
    // the helper that an earlier test left behind.
    Field menuHelper = PermalinkFeedStoryMenuHelper.class.getDeclaredField("fallbackInstance");
    menuHelper.setAccessible(true);
    menuHelper.set(null, null);
    // The null check covers a run where no bus exists yet, leaving nothing to drop.
    FeedEventBus bus = FeedEventBus.getInstance(null);
    if (bus != null) {
      Field field = FbEventBus.class.getDeclaredField("subscribersByEventClass");
      field.setAccessible(true);
      // Only subscribers to FeedUnitMutatedEvent are removed, each through the bus's own
      // unregister; other event classes keep theirs.
      List<FeedEventSubscriber> left = ((Map<Class<?>, List<FeedEventSubscriber>>) field.get(bus))
          .get(StoryEvents.FeedUnitMutatedEvent.class);
      if (left != null) {
        // The loop walks a copy because unregister may remove entries from the very list being
        // walked.
        for (FeedEventSubscriber subscriber : new ArrayList<FeedEventSubscriber>(left)) {
          bus.unregister(subscriber);
        }
      }
    }
  }

  @Test
  public void savedAndUnsavedThePermalinkKeepsItsFullerStory() throws Exception {
    // Here the feed's copy also says NOT_SAVED, matching the permalink's.
    saveAndUnsaveFromThePermalink(",\"save_info\":{\"viewer_save_state\":\"NOT_SAVED\"}");
  }

  @Test
  public void aFeedCopyWithoutSaveStateLeavesThePermalinkItsMenu() throws Exception {
    // Empty save info: the feed's copy has no save_info at all, while the permalink's fetch still
    // brings NOT_SAVED.
    saveAndUnsaveFromThePermalink("");
  }

  /**
   * feedSaveInfo is spliced in raw after the feedback object, so it must be empty or begin with a
   * comma.
   */
  private static void saveAndUnsaveFromThePermalink(String feedSaveInfo) throws Exception {
    // A one-page feed with a single edge and has_next_page false.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":"
        + story("\"can_viewer_like\":true,\"can_viewer_comment\":true", feedSaveInfo) + "}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");
    // The single-story answer adds what the feed copy lacks: a seen_by count of 5, three likers,
    // and both likes sentences, with the sentence without the viewer being the one expected while
    // the story is not liked.
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery", "{\"" + URL + "\":" + story(
        "\"can_viewer_like\":true,\"can_viewer_comment\":true,\"seen_by\":{\"count\":5},"
            + "\"likers\":{\"count\":3,\"nodes\":[{\"__type__\":{\"name\":\"User\"},"
            + "\"id\":\"7\",\"name\":\"Ada Lane\"}]},"
            + "\"viewer_does_not_like_sentence\":{\"text\":\"" + LIKERS + "\"},"
            + "\"viewer_likes_sentence\":{\"text\":\"You, Ada Lane and 2 others like this.\"}",
        ",\"save_info\":{\"viewer_save_state\":\"NOT_SAVED\"}") + "}");
    // Opens the native news feed fragment inside FbChromeActivity.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    ActivityController<FbChromeActivity> feed =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    View feedScreen = feed.get().getWindow().getDecorView();
    // Blocks until the story's message is drawn on the feed.
    waitFor(feedScreen, "|Pack for the trip|");

    // Robolectric records the started activity instead of launching it, so the test builds the
    // permalink itself from the recorded intent.
    FingerTap.tap(feedScreen.findViewById(R.id.feed_story_footer_comment));
    Intent opened = shadowOf(feed.get()).getNextStartedActivity();
    assertNotNull(opened);
    // The feed is paused and stopped but not destroyed, as under a covering activity; it is
    // restarted once the permalink closes.
    feed.pause().stop();
    ActivityController<FbChromeActivity> permalink =
        Robolectric.buildActivity(FbChromeActivity.class, opened).setup();
    View screen = permalink.get().getWindow().getDecorView();
    // Both texts exist only in the single-story answer.
    waitFor(screen, "|Seen by 5|");
    waitFor(screen, "|" + LIKERS + "|");

    // The menu is then read back repeatedly until it offers Unsave, since the save completes
    // asynchronously.
    choose(screen, R.string.feed_save_story);
    assertEquals(R.string.feed_unsave_story, waitForMenuOffering(screen,
        R.string.feed_unsave_story));
    // After the save, the fuller feedback must still be drawn. The assert's message is the whole
    // screen text, so a failure shows what was drawn.
    String shown = texts(FingerTap.layOut(screen));
    assertTrue(shown, shown.contains("|" + LIKERS + "|") && shown.contains("|Seen by 5|"));
    choose(screen, R.string.feed_unsave_story);
    assertEquals(R.string.feed_save_story, waitForMenuOffering(screen, R.string.feed_save_story));
    shown = texts(FingerTap.layOut(screen));
    assertTrue(shown, shown.contains("|" + LIKERS + "|") && shown.contains("|Seen by 5|"));
    // One POST and one DELETE on me/saved in the log show that both the save and the unsave
    // reached the server.
    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests, requests.contains("\"method\":\"POST\",\"path\":\"me/saved\""));
    assertTrue(requests, requests.contains("\"method\":\"DELETE\",\"path\":\"me/saved\""));

    // The permalink is destroyed before the feed is restarted and resumed, which returns the user
    // to the feed.
    permalink.pause().stop().destroy();
    feed.restart().resume();
    // Back on the feed, the story shows as the permalink left it (its fuller feedback).
    waitFor(feedScreen, "|Pack for the trip||3 likes|");
    feed.pause().stop().destroy();
  }

  /**
   * Builds one story node. feedback goes inside the feedback object right after a comma, so it
   * must begin with a field and must not be empty; saveInfo follows the closing brace of feedback.
   */
  private static String story(String feedback, String saveInfo) {
    return "{\"__type__\":{\"name\":\"Story\"},\"id\":\"s15\",\"cache_id\":\"k15\","
        + "\"creation_time\":1000,\"url\":\"" + URL + "\","
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"message\":{\"text\":\"Pack for the trip\"},\"feedback\":{\"id\":\"f15\","
        + "\"legacy_api_post_id\":\"p15\"," + feedback + "}" + saveInfo + "}";
  }

  /** Opens the story's menu with a finger and taps the item. */
  private static void choose(View screen, int item) throws Exception {
    // Taps the menu button of the story showing the message, then looks up the item in the popover
    // list that this tap opened.
    FingerTap.tap(menuButton(screen));
    ArrayList<View> rows = new ArrayList<View>();
    // Rows are matched by the item's localized text; rows.get(0) throws if the menu has no such
    // row.
    FingerTap.layOut(findMenuList()).findViewsWithText(rows,
        screen.getContext().getString(item), View.FIND_VIEWS_WITH_TEXT);
    FingerTap.tap(rows.get(0));
  }

  /** Opens the menu until it offers the item, as a user looks again; returns what it offers. */
  private static int waitForMenuOffering(View screen, int item) throws Exception {
    // 0 matches neither item, so the loop always runs at least once.
    int offered = 0;
    // Up to 100 tries of 20 ms each, about two seconds, stopping as soon as the wanted item is
    // offered.
    for (int i = 0; i < 100 && offered != item; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      View button = menuButton(screen);
      // Fails at once if the story's menu button has left the screen, instead of waiting out the
      // tries.
      assertTrue("the story's menu button is gone", button.isShown());
      FingerTap.tap(button);
      ListView list = findMenuList();
      // Only the first row is read: a title equal to the Unsave text counts as Unsave, and any
      // other title counts as Save.
      CharSequence title = ((PopoverMenu) list.getAdapter()).getItem(0).getTitle();
      offered = screen.getContext().getString(R.string.feed_unsave_story).contentEquals(title)
          ? R.string.feed_unsave_story
          : R.string.feed_save_story;
      // A back key down and up on the popover's root view closes it, so the next try opens a fresh
      // menu built from the current state.
      list.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      list.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      ShadowLooper.idleMainLooper();
    }
    // Returns the last offer seen, so the caller's assertEquals reports it when the wanted item
    // never came.
    return offered;
  }

  /**
   * Takes the first view showing the message text and uses its parent as the StoryContentView that
   * owns the menu button. This throws if no such view is shown or if the parent is some other
   * view.
   */
  private static View menuButton(View screen) {
    ArrayList<View> shown = new ArrayList<View>();
    FingerTap.layOut(screen).findViewsWithText(shown, "Pack for the trip",
        View.FIND_VIEWS_WITH_TEXT);
    return ((StoryContentView) shown.get(0).getParent()).getDefaultMenuButton();
  }

  /** Waits until the laid out screen shows the text; returns what it shows. */
  private static String waitFor(View screen, String text) throws Exception {
    // Read once before any waiting, so text that is already shown returns at once.
    String shown = texts(FingerTap.layOut(screen));
    // Up to 500 tries of 20 ms each, about ten seconds. Each try idles the main looper so posted
    // UI work and callbacks run.
    for (int i = 0; i < 500 && !shown.contains(text); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      shown = texts(FingerTap.layOut(screen));
    }
    assertTrue(shown, shown.contains(text));
    return shown;
  }

  /** The list of the popover menu window that the menu button opened last. */
  private static ListView findMenuList() throws Exception {
    // The popover opens in its own window outside the activity's decor view, so the window
    // manager's private list of root views is read by reflection.
    Class<?> global = Class.forName("android.view.WindowManagerGlobal");
    Object instance = global.getMethod("getInstance").invoke(null);
    Field views = global.getDeclaredField("mViews");
    views.setAccessible(true);
    List<?> roots = (List<?>) views.get(instance);
    // Roots are walked from the last one added, so the most recent popover is found first.
    for (int i = roots.size() - 1; i >= 0; i--) {
      ListView found = findList((View) roots.get(i));
      if (found != null) {
        return found;
      }
    }
    // Null when no popover list is open in any window.
    return null;
  }

  private static ListView findList(View view) {
    // A ListView counts only when its adapter is a PopoverMenu, so other lists in the windows are
    // passed over.
    if (view instanceof ListView && ((ListView) view).getAdapter() instanceof PopoverMenu) {
      return (ListView) view;
    }
    // Depth-first; for a view that is not a ViewGroup the loop ends at once.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView found = findList(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * Appends texts in depth-first order, so a message followed by a likes line reads as "|Pack for
   * the trip||3 likes|". isShown is false when the view or any ancestor is hidden, so such text is
   * left out.
   */
  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView && view.isShown()) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      out.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return out.toString();
  }
}
