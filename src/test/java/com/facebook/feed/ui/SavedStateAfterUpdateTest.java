package com.facebook.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.content.event.FbEventBus;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.menu.PermalinkFeedStoryMenuHelper;
import com.facebook.feed.ui.attachments.TimelineCollectionPlusButtonView;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.FeedEventSubscriber;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.testing.FingerTap;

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
import org.robolectric.shadows.ShadowToast;

/**
 * What the server took shows on the story: a permalink story saved from its menu offers Unsave,
 * and unsaved offers Save again; a refused save keeps offering Save; an attachment's "+" in an
 * event's feed shows its target added once taken, and tapped again removes it, whether the
 * target names its collection in app_collections or in the collections it can go in.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedStateAfterUpdateTest {
  /**
   * Used both as the key of the FetchSingleStoryQuery answer and inside the permalink URI, so the
   * two must stay equal.
   */
  private static final String URL = "https://example.com/4/posts/6";
  /**
   * Static and shared by all tests, so a rule one test programs stays for the next unless that
   * test removes it.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // The null check lets the teardown run even when startStandIn threw before assigning standIn.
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
    // fallbackInstance is a private static field, so setting it to null through reflection needs a
    // null target.
    Field menuHelper = PermalinkFeedStoryMenuHelper.class.getDeclaredField("fallbackInstance");
    menuHelper.setAccessible(true);
    menuHelper.set(null, null);
    // The bus may not exist yet in this process; the null check skips the cleanup in that case.
    FeedEventBus bus = FeedEventBus.getInstance(null);
    if (bus != null) {
      // The subscriber map is private to FbEventBus; only FeedUnitMutatedEvent subscribers are
      // dropped, and other event classes keep theirs.
      Field field = FbEventBus.class.getDeclaredField("subscribersByEventClass");
      field.setAccessible(true);
      List<FeedEventSubscriber> left = ((Map<Class<?>, List<FeedEventSubscriber>>) field.get(bus))
          .get(StoryEvents.FeedUnitMutatedEvent.class);
      if (left != null) {
        // Loops over a copy, so entries that unregister removes from left do not disturb the
        // iteration.
        for (FeedEventSubscriber subscriber : new ArrayList<FeedEventSubscriber>(left)) {
          bus.unregister(subscriber);
        }
      }
    }
  }

  @Test
  public void savedFromThePermalinkMenuOffersUnsaveAndUnsavedOffersSaveAgain() throws Exception {
    // Starting from NOT_SAVED makes the first menu item Save; the test then toggles it twice.
    ActivityController<FbChromeActivity> controller = openPermalink("NOT_SAVED");
    choose(controller, R.string.feed_save_story);
    View screen = controller.get().getWindow().getDecorView();
    // The menu shows the server's answer only once the request returns, so the test polls by
    // reopening the menu until it offers Unsave.
    assertEquals(R.string.feed_unsave_story, waitForMenuOffering(screen,
        R.string.feed_unsave_story));
    choose(controller, R.string.feed_unsave_story);
    assertEquals(R.string.feed_save_story, waitForMenuOffering(screen, R.string.feed_save_story));
    // /_requests returns the server's request log as text; a plain substring check on method and
    // path is enough.
    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests, requests.contains("\"method\":\"POST\",\"path\":\"me/saved\""));
    assertTrue(requests, requests.contains("\"method\":\"DELETE\",\"path\":\"me/saved\""));
    // Destroying the activity ends its subscriptions; any left over are cleared by the next test's
    // setup.
    controller.pause().stop().destroy();
  }

  @Test
  public void refusedSaveKeepsOfferingSave() throws Exception {
    // From here on, a POST to /me/saved is answered with this error, and it stays that way across
    // tests until the DELETE at the end.
    standIn.send("POST", "/me/saved?error_code=368&error_msg=Blocked", null);
    ActivityController<FbChromeActivity> controller = openPermalink("NOT_SAVED");
    choose(controller, R.string.feed_save_story);
    String failed = controller.get().getString(R.string.feed_story_menu_action_failed);
    // Polls up to 500 times with 20 ms sleeps, about 10 s, until the latest toast is the failure
    // text.
    for (int i = 0; i < 500 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(failed, ShadowToast.getTextOfLatestToast());
    // After the refusal the menu still offers Save, so the story's save state was not changed.
    assertEquals(R.string.feed_save_story, waitForMenuOffering(
        controller.get().getWindow().getDecorView(), R.string.feed_save_story));
    // Removes the error rule, since standIn is shared and a later save in this class would
    // otherwise be refused too.
    standIn.send("DELETE", "/me/saved", null);
    controller.pause().stop().destroy();
  }

  @Test
  public void aPlusInTheEventFeedShowsItsTargetAddedAndTappedAgainRemovesIt() throws Exception {
    // Red Tent names its collection in app_collections, Blue Cafe in the collections it can go in.
    standIn.send("PUT", "/graphql/SectionNewsFeedQueryDepth3", "{\"node\":{\"__type__\":"
        + "{\"name\":\"Event\"},\"id\":\"7\",\"section_feed\":{\"edges\":["
        + story(1, "Red Tent", "app_collections", "col7") + ","
        + story(2, "Blue Cafe", "viewer_timeline_collections_supported", "c7") + "],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c2\"}}}}");
    // Goes through the same URI mapping as a link to the event's feed, so the real fragment and
    // its queries run.
    Intent intent = DefaultUriIntentMapper.getInstance(
            FbInjector.get(RuntimeEnvironment.getApplication()))
        .getIntentForUri(RuntimeEnvironment.getApplication(), "fb://event/7/feed");
    ActivityController<FbChromeActivity> controller =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    View screen = controller.get().getWindow().getDecorView();
    // The "+" reports its state only through its content description, so these two strings are how
    // the loop tells added from not added.
    String add = controller.get().getString(R.string.accessibility_feed_app_collection_add);
    String remove = controller.get().getString(R.string.accessibility_feed_app_collection_remove);

    // Each pair is an attachment title and the collection id that its requests must name.
    for (String[] target : new String[][] {{"Red Tent", "col7"}, {"Blue Cafe", "c7"}}) {
      // The first wait also covers the feed's initial load.
      FingerTap.tap(waitForPlusButton(screen, target[0], add));
      // The row, drawn again from the feed's story, shows the target added.
      FingerTap.tap(waitForPlusButton(screen, target[0], remove));
      // Waits for the add state again, so both requests have come back before the log is read.
      waitForPlusButton(screen, target[0], add);
      String requests = standIn.send("GET", "/_requests", null);
      assertTrue(requests, requests.contains(
          "\"method\":\"POST\",\"path\":\"" + target[1] + "/items\""));
      assertTrue(requests, requests.contains(
          "\"method\":\"DELETE\",\"path\":\"" + target[1] + "/items\""));
    }
    controller.pause().stop().destroy();
  }

  /** An event feed story whose attachment's target names its collection under the key. */
  private static String story(int n, String title, String key, String collection) {
    // creation_time is 900 - n, so story 1 (899) is newer than story 2 (898). key picks where in
    // the target the collection list goes, and the title is reused as the target's name and in the
    // collection's name.
    return "{\"cursor\":\"c" + n + "\",\"sort_key\":\"" + n + "\",\"node\":{\"__type__\":"
        + "{\"name\":\"Story\"},\"id\":\"s" + n + "\",\"cache_id\":\"k" + n + "\","
        + "\"legacy_api_story_id\":\"p" + n + "\",\"creation_time\":" + (900 - n) + ","
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"5\",\"name\":\"Bo Park\"}],"
        + "\"attachments\":[{\"title\":\"" + title + "\",\"url\":\"https://example.com/" + n
        + "\",\"style_list\":[\"share\"],\"target\":{\"__type__\":{\"name\":\"Page\"},"
        + "\"id\":\"t" + n + "\",\"name\":\"" + title + "\",\"" + key + "\":[{\"id\":\""
        + collection + "\",\"name\":\"" + title + " list\"}]},\"action_links\":[{\"__type__\":"
        + "{\"name\":\"AddToTimelineAppCollectionActionLink\"}}]}]}}";
  }

  /**
   * The save state goes into the story's save_info, which sets what the menu offers first.
   */
  private ActivityController<FbChromeActivity> openPermalink(String saveState) throws Exception {
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery", "{\"" + URL + "\":{\"__type__\":"
        + "{\"name\":\"Story\"},\"id\":\"s6\",\"cache_id\":\"k6\",\"url\":\"" + URL + "\","
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"message\":{\"text\":\"Keep this\"},"
        + "\"save_info\":{\"viewer_save_state\":\"" + saveState + "\"}}}");
    Intent intent = DefaultUriIntentMapper.getInstance(
            FbInjector.get(RuntimeEnvironment.getApplication()))
        .getIntentForUri(RuntimeEnvironment.getApplication(),
            "fb://permalink/?url=" + Uri.encode(URL));
    ActivityController<FbChromeActivity> controller =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    View screen = controller.get().getWindow().getDecorView();
    ArrayList<View> shown = new ArrayList<View>();
    // Polls up to about 10 s until the story's message "Keep this" is laid out and found.
    for (int i = 0; i < 500 && shown.isEmpty(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      // Lays the window out before searching, so findViewsWithText sees the views as they are
      // currently drawn.
      FingerTap.layOut(screen).findViewsWithText(shown, "Keep this", View.FIND_VIEWS_WITH_TEXT);
    }
    return controller;
  }

  /** Opens the story's menu with a finger and taps the item. */
  private static void choose(ActivityController<FbChromeActivity> controller, int item)
      throws Exception {
    // Popover items live in their own window, so the rows are searched through findMenuList rather
    // than under the activity's decor view.
    View screen = controller.get().getWindow().getDecorView();
    FingerTap.tap(menuButton(screen));
    ArrayList<View> rows = new ArrayList<View>();
    FingerTap.layOut(findMenuList()).findViewsWithText(rows, controller.get().getString(item),
        View.FIND_VIEWS_WITH_TEXT);
    // Taps the first row whose text matches the item string.
    FingerTap.tap(rows.get(0));
  }

  /** Opens the menu until it offers the item, as a user looks again; returns what it offers. */
  private static int waitForMenuOffering(View screen, int item) throws Exception {
    // 0 matches no resource id, so the loop always runs at least once; it stops after 100 passes
    // even if the item never shows.
    int offered = 0;
    for (int i = 0; i < 100 && offered != item; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      FingerTap.tap(menuButton(screen));
      ListView list = findMenuList();
      // Only the first item is read; any title other than Unsave counts as Save.
      CharSequence title = ((PopoverMenu) list.getAdapter()).getItem(0).getTitle();
      offered = screen.getContext().getString(R.string.feed_unsave_story).contentEquals(title)
          ? R.string.feed_unsave_story
          : R.string.feed_save_story;
      // Back down and up close the popover, so the next pass opens a fresh menu built from the
      // current save state.
      list.getRootView().dispatchKeyEvent(new android.view.KeyEvent(
          android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
      list.getRootView().dispatchKeyEvent(new android.view.KeyEvent(
          android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
      ShadowLooper.idleMainLooper();
    }
    return offered;
  }

  private static View menuButton(View screen) {
    ArrayList<View> shown = new ArrayList<View>();
    FingerTap.layOut(screen).findViewsWithText(shown, "Keep this", View.FIND_VIEWS_WITH_TEXT);
    // The message's parent is taken to be the StoryContentView, whose default menu button opens
    // the story menu.
    return ((StoryContentView) shown.get(0).getParent()).getDefaultMenuButton();
  }

  /** The "+" of the feed's attachment of that title once it says the given state. */
  private static View waitForPlusButton(View screen, String title, String state)
      throws Exception {
    // Polls up to 500 times with 20 ms sleeps. Each pass lays the screen out again, because the
    // row is rebuilt after each change.
    for (int i = 0; i < 500; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      ArrayList<View> titles = new ArrayList<View>();
      FingerTap.layOut(screen).findViewsWithText(titles, title, View.FIND_VIEWS_WITH_TEXT);
      // The "+" is searched for under the parent of the first view that shows the title.
      View found = titles.isEmpty() ? null : findPlusButton((View) titles.get(0).getParent());
      if (found != null && state.contentEquals(found.getContentDescription())) {
        return found;
      }
    }
    // Reached only when the whole poll ends without a matching "+".
    throw new AssertionError("no \"+\" of " + title + " saying " + state);
  }

  /**
   * Depth-first search that returns the first "+" currently shown; hidden ones are skipped.
   */
  private static View findPlusButton(View view) {
    if (view instanceof TimelineCollectionPlusButtonView && view.isShown()) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findPlusButton(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The list of the popover menu window that the menu button opened last. */
  private static ListView findMenuList() throws Exception {
    // Reaches WindowManagerGlobal's private list of window root views, because a popover's list is
    // not a child of the activity's decor view.
    Class<?> global = Class.forName("android.view.WindowManagerGlobal");
    Object instance = global.getMethod("getInstance").invoke(null);
    Field views = global.getDeclaredField("mViews");
    views.setAccessible(true);
    List<?> roots = (List<?>) views.get(instance);
    // Walks from the last root to the first, so the newest window that holds a popover list wins.
    for (int i = roots.size() - 1; i >= 0; i--) {
      ListView found = findList((View) roots.get(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static ListView findList(View view) {
    // A ListView counts only when its adapter is a PopoverMenu, which keeps other lists on screen
    // from matching.
    if (view instanceof ListView && ((ListView) view).getAdapter() instanceof PopoverMenu) {
      return (ListView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView found = findList(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
