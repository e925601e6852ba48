/*
 * Exercises the header row of feed stories in the running app under Robolectric, against a local
 * HTTP server process whose URL is set once as a system property. Each test builds its stories
 * with story(), pageLink() and negativeFeedback(), loads them through openFeed(), and taps real
 * views: menuOf() opens a story's menu from its header, menuItem() and confirmDelete() choose from
 * it, and findMenuList() finds the menu through the window manager's root views. Results are read
 * from the server's request log by requestOnceSent(), from toasts and started intents, and from
 * list rows found by their cache-id tag. The @Before step clears the request log and process-wide
 * objects so that no feed or app from an earlier test receives this test's events. Waits poll in
 * 20 ms steps while idling the main looper.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.facebook.R;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.content.event.FbEventBus;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.server.TogglePageLikeRequestHelper;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.FeedEventSubscriber;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.feed.util.event.HideEvents$StoryDeleteEvent;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A story's header row in the running news feed, every tap a finger's: its menu button opens the
 * feed's story menu, whose Save reaches the server and is then offered as Unsave; its actor's
 * picture opens the actor's timeline; a page's story shows Like Page, which sends the like and
 * shows it, and is put back when the server refuses; Hide hides the story and tells the server,
 * and a refused hide shows it again; so do the server's negative feedback actions that hide it.
 * Delete on the viewer's own story asks first, sends the delete and takes that story off.
 * Stories carry an inline activity, as the server gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedStoryHeaderTest {
  /**
   * Shared by every test; started before the first and stopped after the last.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any activity is built, so each test's feed talks to this server.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping; the null check covers a constructor that threw.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The feed event bus is kept for the process: the story, page like and visibility subscribers
   * of feeds that earlier tests left open would take this test's events too. The page like sender
   * and the post service (which sends a hide) are process singletons too: one an earlier test's
   * app made would send through that app.
   */
  @Before
  @SuppressWarnings("unchecked")
  public void noFeedLeftFromEarlierApps() throws Exception {
    // Empties the request log, so each later check of it sees only this test's requests.
    standIn.send("DELETE", "/_requests", null);
    // Nulling these static fields leaves neither holding an object an earlier test's app made.
    Field pageLikeSender = TogglePageLikeRequestHelper.class.getDeclaredField("instance");
    pageLikeSender.setAccessible(true);
    pageLikeSender.set(null, null);
    Field postService = GraphPostService.class.getDeclaredField("sInstance");
    postService.setAccessible(true);
    postService.set(null, null);
    // The result is checked for null, so nothing is unregistered when no bus is returned.
    FeedEventBus bus = FeedEventBus.getInstance(null);
    if (bus != null) {
      // The subscriber map is private, so it is read by reflection to find who is still listening.
      Field field = FbEventBus.class.getDeclaredField("subscribersByEventClass");
      field.setAccessible(true);
      Map<Class<?>, List<FeedEventSubscriber>> subscribers =
          (Map<Class<?>, List<FeedEventSubscriber>>) field.get(bus);
      // Only these four event classes are cleared, the ones this class's taps raise.
      for (Class<?> left : new Class<?>[] {
          StoryEvents.FeedUnitMutatedEvent.class, UfiEvents.PageLikeClickedEvent.class,
          HideEvents.StoryVisibilityEvent.class, HideEvents$StoryDeleteEvent.class}) {
        if (subscribers.get(left) != null) {
          // A copy is walked, so the loop never iterates a list that unregister may change.
          for (FeedEventSubscriber subscriber : new ArrayList<>(subscribers.get(left))) {
            bus.unregister(subscriber);
          }
        }
      }
    }
  }

  @Test
  public void saveFromTheHeaderMenuIsSentAndTheMenuThenOffersUnsave() throws Exception {
    // NOT_SAVED starts the story unsaved, so its menu should offer Save.
    ActivityController<FbChromeActivity> feed = openFeed(story("1", "Ann Lee", "User", "4",
        ",\"save_info\":{\"viewer_save_state\":\"NOT_SAVED\"}"));
    View screen = feed.get().getWindow().getDecorView();

    List<String> menu = menuOf(screen, "k1");
    assertTrue(menu.toString(), menu.contains(feed.get().getString(R.string.feed_save_story)));
    FingerTap.tap(menuItem(feed.get(), R.string.feed_save_story));
    // The save goes to me/saved as a POST; the log is polled until it shows.
    assertTrue(requestOnceSent("\"method\":\"POST\",\"path\":\"me/saved\""));
    menu = menuOf(screen, "k1");
    // The menu is reopened up to 100 times, closed with back and paused 20 ms each time, until it
    // lists Unsave.
    for (int i = 0; i < 100 && !menu.contains(feed.get().getString(R.string.feed_unsave_story));
        i++) {
      closeMenu();
      Thread.sleep(20);
      menu = menuOf(screen, "k1");
    }
    assertTrue(menu.toString(), menu.contains(feed.get().getString(R.string.feed_unsave_story)));
    feed.pause().stop().destroy();
  }

  @Test
  public void theActorsPictureOpensTheActorsTimeline() throws Exception {
    ActivityController<FbChromeActivity> feed = openFeed(story("1", "Ann Lee", "User", "4", ""));

    // The tap goes to the header's actor picture, in k1's laid-out header row.
    FingerTap.tap(header(feed.get().getWindow().getDecorView(), "k1")
        .findViewById(R.id.feed_story_header_photo));
    Intent opened = shadowOf(feed.get()).getNextStartedActivity();
    assertNotNull(opened);
    // -1 defaults make a missing extra fail the assertion, not pass.
    assertEquals(FragmentConstants.nativeTimelineFragmentType,
        opened.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
    // 4 is the actor id that story() was given.
    assertEquals(4L, opened.getLongExtra("com.facebook.katana.profile.id", -1));
    feed.pause().stop().destroy();
  }

  @Test
  public void likePageIsSentAndShownAndARefusedLikeIsPutBack() throws Exception {
    // Sent before the feed opens; this test expects the like of page 78 to be refused while page
    // 77's goes through.
    standIn.send("POST", "/78/likes?error_code=368&error_msg=Blocked", null);
    // openFeed wraps its whole argument in one edge, so the text between the story() calls closes
    // the first edge and opens a second with cursor c3.
    ActivityController<FbChromeActivity> feed = openFeed(
        story("2", "Cafe Luna", "Page", "77", pageLink("77", "Cafe Luna")) + "},{\"cursor\":"
        + "\"c3\",\"sort_key\":\"0\",\"node\":"
        + story("3", "Tea House", "Page", "78", pageLink("78", "Tea House")));
    View screen = feed.get().getWindow().getDecorView();
    // pageLink sets does_viewer_like false, so the button starts unselected and visible.
    assertFalse(likePage(screen, "k2").isSelected());
    assertTrue(likePage(screen, "k2").isShown());

    FingerTap.tap(likePage(screen, "k2"));
    assertTrue(requestOnceSent("\"method\":\"POST\",\"path\":\"77/likes\""));
    // Waits up to 10 seconds for the button to turn selected after the like is sent.
    assertTrue(waitForLikePage(screen, "k2", true));

    // The server refuses the other page's like: its story is put back as it was.
    FingerTap.tap(likePage(screen, "k3"));
    assertTrue(requestOnceSent("\"method\":\"POST\",\"path\":\"78/likes\""));
    // Waits while k3's button is selected; it must end unselected once the refusal comes back.
    assertFalse(waitForLikePage(screen, "k3", false));
    // k2's earlier like must outlive the refusal of k3's.
    assertTrue(likePage(screen, "k2").isSelected());
    feed.pause().stop().destroy();
  }

  @Test
  public void hideFromTheMenuHidesThatStoryAndARefusedHideShowsItAgain() throws Exception {
    // Both stories carry a hideable token, h1 and h2, so each menu offers Hide.
    ActivityController<FbChromeActivity> feed = openFeed(
        story("1", "Ann Lee", "User", "4", ",\"hideable_token\":\"h1\"") + "},{\"cursor\":"
        + "\"c2\",\"sort_key\":\"0\",\"node\":"
        + story("2", "Bo Chen", "User", "5", ",\"hideable_token\":\"h2\""));
    View screen = feed.get().getWindow().getDecorView();

    assertTrue(menuOf(screen, "k1").contains(feed.get().getString(R.string.feed_hide_story)));
    FingerTap.tap(menuItem(feed.get(), R.string.feed_hide_story));
    assertTrue(requestOnceSent("\"path\":\"me/hidden_units\""));
    // The hide request names the story's token, h1.
    assertTrue(requestOnceSent("\"hideable_token\":\"h1\""));
    assertTrue(hiddenRowShown(screen, "k1"));
    // header() throws unless k2's header is laid out, so k1's hide left k2 in place.
    header(screen, "k2");

    // The server refuses the other story's hide: it says so and shows the story again.
    standIn.send("POST", "/me/hidden_units?error_code=368&error_msg=Blocked", null);
    // Opens k2's menu; the item list it returns is not needed.
    menuOf(screen, "k2");
    FingerTap.tap(menuItem(feed.get(), R.string.feed_hide_story));
    String refused = feed.get().getString(R.string.feed_hide_story_error);
    // Polls up to 10 seconds for the refusal toast.
    for (int i = 0; i < 500 && !refused.equals(ShadowToast.getTextOfLatestToast()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(refused, ShadowToast.getTextOfLatestToast());
    // After the refusal, k2's header is on screen again.
    header(screen, "k2");
    assertTrue(hiddenRowShown(screen, "k1"));
    feed.pause().stop().destroy();
  }

  @Test
  public void negativeFeedbackActionsAreSentAndHideTheStoryOnlyWhereTheFeedSays()
      throws Exception {
    // Each story offers HIDE and DONT_LIKE actions under its own token, h1 and h2.
    ActivityController<FbChromeActivity> feed = openFeed(
        story("1", "Ann Lee", "User", "4", negativeFeedback("h1")) + "},{\"cursor\":"
        + "\"c2\",\"sort_key\":\"0\",\"node\":"
        + story("2", "Bo Chen", "User", "5", negativeFeedback("h2")));
    View screen = feed.get().getWindow().getDecorView();

    assertTrue(menuOf(screen, "k1").contains("Hide post"));
    // Picked by literal title, since these titles come from the feed data, not from resources.
    FingerTap.tap(menuItem("Hide post"));
    assertTrue(requestOnceSent("\"path\":\"me/negative_feedback_actions\",\"params\":{"
        + "\"negative_feedback_token\":\"h1\",\"negative_feedback_action_type\":\"HIDE\""));
    // The HIDE action hides k1's row.
    assertTrue(hiddenRowShown(screen, "k1"));

    // An action that the feed doesn't hide a story on is sent, and the story stays.
    menuOf(screen, "k2");
    // DONT_LIKE on k2, which the feed does not hide a story on.
    FingerTap.tap(menuItem("I don't want to see this"));
    assertTrue(requestOnceSent(
        "\"negative_feedback_token\":\"h2\",\"negative_feedback_action_type\":\"DONT_LIKE\""));
    // Throws unless k2's header is still laid out.
    header(screen, "k2");

    // The server refuses the other story's Hide post: it says so and shows the story again.
    standIn.send("POST", "/me/negative_feedback_actions?error_code=368&error_msg=Blocked", null);
    menuOf(screen, "k2");
    FingerTap.tap(menuItem("Hide post"));
    // The menu action's refusal has its own message, apart from the plain hide's.
    String refused = feed.get().getString(R.string.feed_story_menu_action_failed);
    for (int i = 0; i < 500 && !refused.equals(ShadowToast.getTextOfLatestToast()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(refused, ShadowToast.getTextOfLatestToast());
    header(screen, "k2");
    // k1 stays hidden after k2's refused action.
    assertTrue(hiddenRowShown(screen, "k1"));
    feed.pause().stop().destroy();
  }

  @Test
  public void deleteAsksThenSendsItAndTakesThatStoryOffAndARefusedDeleteSaysSo()
      throws Exception {
    // Gives the server a post p1, the legacy id of story k1, to delete.
    standIn.send("POST", "/p1", "message=Post+1");
    // Both stories are marked deletable by the viewer and have the same actor, 42.
    String own = ",\"can_viewer_delete\":true";
    ActivityController<FbChromeActivity> feed = openFeed(
        story("1", "Jamie Doe", "User", "42", own + negativeFeedback("h1")) + "},{\"cursor\":"
        + "\"c2\",\"sort_key\":\"0\",\"node\":" + story("2", "Jamie Doe", "User", "42", own));
    View screen = feed.get().getWindow().getDecorView();

    assertTrue(menuOf(screen, "k1").contains(feed.get().getString(R.string.feed_delete_story)));
    confirmDelete(feed.get());
    assertTrue(requestOnceSent("\"method\":\"DELETE\",\"path\":\"p1\""));
    // Polls up to 10 seconds until no laid-out row carries k1's tag.
    for (int i = 0; i < 500 && rowShown(screen, "k1"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertFalse(rowShown(screen, "k1"));
    // k2's header must still be there after k1 went.
    header(screen, "k2");

    // The stand-in keeps no post p2: its delete is refused, and the feed says so.
    menuOf(screen, "k2");
    confirmDelete(feed.get());
    assertTrue(requestOnceSent("\"method\":\"DELETE\",\"path\":\"p2\""));
    String refused = feed.get().getString(R.string.feed_delete_story_failed);
    // Polls up to 10 seconds for the delete-failed toast.
    for (int i = 0; i < 500 && !refused.equals(ShadowToast.getTextOfLatestToast()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(refused, ShadowToast.getTextOfLatestToast());
    feed.pause().stop().destroy();
  }

  /** Taps the open menu's Delete, then the button of the question it asks first. */
  private static void confirmDelete(FbChromeActivity activity) throws Exception {
    // Taps Delete in the menu left open by menuOf.
    FingerTap.tap(menuItem(activity, R.string.feed_delete_story));
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    // getMessage gives a CharSequence, so String.valueOf turns it into text to compare with the
    // resource string.
    assertEquals(activity.getString(R.string.feed_confirm_delete),
        String.valueOf(shadowOf(confirm).getMessage()));
    FingerTap.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  /**
   * True when any laid-out child of the list has the cache-id tag, whatever kind of row it is;
   * rows scrolled off are not seen.
   */
  private static boolean rowShown(View screen, String cacheId) {
    FingerTap.layOut(screen);
    ListView list = (ListView) screen.findViewById(R.id.news_feed_list);
    for (int i = 0; i < list.getChildCount(); i++) {
      if (cacheId.equals(list.getChildAt(i).getTag(R.id.feed_unit_cache_id))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Fragment for story()'s more argument: starts with a comma, sets the hideable token and lists
   * HIDE and DONT_LIKE with their titles.
   */
  private static String negativeFeedback(String token) {
    return ",\"hideable_token\":\"" + token + "\",\"negative_feedback_actions\":{\"edges\":["
        + "{\"node\":{\"negative_feedback_action_type\":\"HIDE\",\"title\":{\"text\":"
        + "\"Hide post\"}}},{\"node\":{\"negative_feedback_action_type\":\"DONT_LIKE\","
        + "\"title\":{\"text\":\"I don't want to see this\"}}}]}";
  }

  /** Whether the story's row says that it is hidden, once the list has drawn the change. */
  private static boolean hiddenRowShown(View screen, String cacheId) throws Exception {
    // Re-lays out and rescans up to 500 times (10 seconds), matching only a row with the tag that
    // holds the hidden-story text.
    for (int i = 0; i < 500; i++) {
      FingerTap.layOut(screen);
      ListView list = (ListView) screen.findViewById(R.id.news_feed_list);
      for (int j = 0; j < list.getChildCount(); j++) {
        View row = list.getChildAt(j);
        if (cacheId.equals(row.getTag(R.id.feed_unit_cache_id))
            && row.findViewById(R.id.hidden_story_view_text) != null) {
          return true;
        }
      }
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    return false;
  }

  /**
   * story("1", ...) gives id s1, cache id k1, legacy id p1, message "Post 1" and inline activity
   * ia1; more is spliced before the closing brace, so it is empty or starts with a comma.
   */
  private static String story(String n, String actor, String type, String actorId,
      String more) {
    return "{\"__type__\":{\"name\":\"Story\"},\"id\":\"s" + n + "\",\"cache_id\":\"k" + n
        + "\",\"legacy_api_story_id\":\"p" + n + "\",\"creation_time\":1000,"
        + "\"actors\":[{\"__type__\":{\"name\":\"" + type + "\"},\"id\":\"" + actorId + "\","
        + "\"name\":\"" + actor + "\"}],\"message\":{\"text\":\"Post " + n + "\"},"
        + "\"inline_activities\":{\"nodes\":[{\"id\":\"ia" + n + "\",\"url\":\"/ia" + n + "\"}]}"
        + more + "}";
  }

  /**
   * The page starts unliked by the viewer, so its Like Page button starts unselected.
   */
  private static String pageLink(String id, String name) {
    return ",\"action_links\":[{\"__type__\":{\"name\":\"LikePageActionLink\"},\"page\":"
        + "{\"__type__\":{\"name\":\"Page\"},\"id\":\"" + id + "\",\"name\":\"" + name + "\","
        + "\"does_viewer_like\":false}}]";
  }

  /**
   * Takes one or more story nodes and puts them on the server as one page of edges with no next
   * page.
   */
  private static ActivityController<FbChromeActivity> openFeed(String stories) throws Exception {
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":" + stories + "}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    ActivityController<FbChromeActivity> feed =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    ListView list = (ListView) feed.get().findViewById(R.id.news_feed_list);
    // Polls up to 10 seconds until the list holds more rows than its header views, that is, at
    // least one story row.
    for (int i = 0; i < 500 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    return feed;
  }

  /** The header row of the story with the cache id, on the screen as laid out now. */
  static View header(View screen, String cacheId) {
    FingerTap.layOut(screen);
    ListView list = (ListView) screen.findViewById(R.id.news_feed_list);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      // Rows with the tag are kept only when they hold the header's title view, which picks the
      // header out of the story's rows.
      if (cacheId.equals(row.getTag(R.id.feed_unit_cache_id))
          && row.findViewById(R.id.feed_story_header_title) != null) {
        return row;
      }
    }
    throw new AssertionError("no header of " + cacheId);
  }

  /**
   * Looked up again on each call, since the row holding it can change as the list is laid out
   * anew.
   */
  private static View likePage(View screen, String cacheId) {
    return header(screen, cacheId).findViewById(R.id.feed_story_header_like_page_button);
  }

  /**
   * Polls up to 10 seconds until the button's selected state equals liked, then returns the state
   * it has, which the caller asserts.
   */
  private static boolean waitForLikePage(View screen, String cacheId, boolean liked)
      throws Exception {
    for (int i = 0; i < 500 && likePage(screen, cacheId).isSelected() != liked; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    return likePage(screen, cacheId).isSelected();
  }

  /** Opens the story's menu with a finger on its header's menu button; lists its items. */
  static List<String> menuOf(View screen, String cacheId) throws Exception {
    // Leaves the menu open, so menuItem or confirmDelete can tap one of its items next.
    FingerTap.tap(header(screen, cacheId).findViewById(R.id.feed_story_header_menu_button));
    // The adapter of the popover's list is the menu itself, so titles come from its items.
    PopoverMenu menu = (PopoverMenu) findMenuList().getAdapter();
    List<String> items = new ArrayList<String>();
    for (int i = 0; i < menu.getCount(); i++) {
      items.add(String.valueOf(menu.getItem(i).getTitle()));
    }
    return items;
  }

  /** The item of the open menu. */
  public static View menuItem(FbChromeActivity activity, int title) throws Exception {
    // Resolves the string resource and searches by that text.
    return menuItem(activity.getString(title));
  }

  private static View menuItem(String title) throws Exception {
    ArrayList<View> items = new ArrayList<View>();
    // Lays out the menu list first so its rows exist; the first view with the text is taken, and
    // get(0) throws if there is none.
    FingerTap.layOut(findMenuList()).findViewsWithText(items, title, View.FIND_VIEWS_WITH_TEXT);
    return items.get(0);
  }

  private static void closeMenu() throws Exception {
    // The root view of the menu's window receives the key events.
    View menu = findMenuList().getRootView();
    // Back is sent as a down then up event, a full key press.
    menu.dispatchKeyEvent(new android.view.KeyEvent(
        android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
    menu.dispatchKeyEvent(new android.view.KeyEvent(
        android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    // Idles so the dismissal queued by the key press runs before the next tap.
    ShadowLooper.idleMainLooper();
  }

  private static boolean requestOnceSent(String request) throws Exception {
    // Polls the log up to 500 times, 20 ms apart, until it contains the request text.
    for (int i = 0; i < 500 && !standIn.send("GET", "/_requests", null).contains(request); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // Reads the log once more, so the result holds even if the loop ran out.
    return standIn.send("GET", "/_requests", null).contains(request);
  }

  /** The list of the popover menu window that the menu button opened last. */
  public static ListView findMenuList() throws Exception {
    // WindowManagerGlobal is reached by reflection; its private mViews list holds each window's
    // root view.
    Class<?> global = Class.forName("android.view.WindowManagerGlobal");
    Object instance = global.getMethod("getInstance").invoke(null);
    Field views = global.getDeclaredField("mViews");
    views.setAccessible(true);
    List<?> roots = (List<?>) views.get(instance);
    // Newest window first, so the menu opened last wins over older ones.
    for (int i = roots.size() - 1; i >= 0; i--) {
      ListView found = findList((View) roots.get(i));
      if (found != null) {
        return found;
      }
    }
    // Unlike a search that returns null, no open menu fails the test here.
    throw new AssertionError("no menu open");
  }

  private static ListView findList(View view) {
    // The adapter is checked at each ListView, so a non-menu list is skipped and the search goes
    // on into deeper children.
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
