/*
 * Drives the running news feed under Robolectric against a local HTTP server process, whose URL
 * the app reads from a system property set once for the class. Each test puts a feed of one album
 * story on the server, opens the feed, and calls deleteFirstPhoto, which taps the album, waits for
 * the gallery to know the photo's owner, and deletes the photo through the gallery's menu and
 * confirmation dialog. The tests then read the server's request log through requests() and check
 * the fragment's story collection or the laid-out list. Every wait polls in 20 ms steps, idling
 * the main looper each time, up to a fixed number of tries.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.feed.ui.attachments.StoryAttachmentViewAlbum;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.photos.consumptiongallery.ConsumptionPhoto;
import com.facebook.photos.photogallery.GalleryLauncher;
import com.facebook.testing.FingerTap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewConfiguration;

/**
 * A photo of the viewer's album story, deleted from the gallery that a tap on it opens in the news
 * feed: the gallery's menu offers Delete for the viewer's own photo, the server is asked to delete
 * it, and the feed drops the story that showed it; a story whose only photo went is deleted on the
 * server too.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedPhotoDeleteTest {
  /**
   * Shared by every test and helper in the class; started before the first test and stopped after
   * the last.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any activity is built, so the app's HTTP config sends its requests to this
    // server.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared first so later test classes do not read the URL of a server that is about to stop;
    // the null check covers a constructor that threw before the field was set.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aPhotoDeletedFromTheGalleryTakesItsStoryOutOfTheFeed() throws Exception {
    // Two photos, 501 and 502: deleting 501 leaves one, so only the feed should drop the story.
    feed(albumStory("k1", "p1", "Two photos from the lake", "501", "502"));
    ActivityController<FbChromeActivity> controller = openFeed();
    NewsFeedFragment fragment = deleteFirstPhoto(controller.get());

    // requests() strips every space from the log, so this compact text matches however the log is
    // spaced.
    assertTrue(requests().contains("\"method\":\"DELETE\",\"path\":\"501\""));
    assertNull(fragment.feedUnitCollection.getStoryByCacheId("k1"));
    // One photo is left: the story goes from the feed only.
    assertFalse(requests().contains("\"path\":\"p1\""));
    // Back leaves the gallery so the feed list is on screen again, and idling runs the work that
    // queues.
    controller.get().onBackPressed();
    ShadowLooper.idleMainLooper();
    // Lays out the list and gathers every view whose text is the story's message; none may remain.
    ArrayList<View> shown = new ArrayList<View>();
    FingerTap.layOut(controller.get().findViewById(R.id.news_feed_list))
        .findViewsWithText(shown, "Two photos from the lake", View.FIND_VIEWS_WITH_TEXT);
    assertTrue(shown.isEmpty());
    controller.pause().stop().destroy();
  }

  @Test
  public void aStoryWhoseOnlyPhotoIsDeletedIsDeletedOnTheServer() throws Exception {
    // A single photo, 503, so deleting it leaves the story with no photo.
    feed(albumStory("k2", "p2", "Only one photo", "503"));
    ActivityController<FbChromeActivity> controller = openFeed();
    NewsFeedFragment fragment = deleteFirstPhoto(controller.get());

    assertNull(fragment.feedUnitCollection.getStoryByCacheId("k2"));
    String kept = "";
    // Waits up to 4 seconds (200 tries of 20 ms) for the story's delete on p2 to reach the log.
    for (int i = 0; i < 200 && !kept.contains("\"path\":\"p2\""); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      kept = requests();
    }
    // The whole log is the failure message, so a failing run shows what was sent.
    assertTrue(kept, kept.contains("\"method\":\"DELETE\",\"path\":\"p2\""));
    controller.pause().stop().destroy();
  }

  /**
   * Taps the story's first photo, then Delete Photo in the gallery's menu, and OK; returns once
   * the gallery has dropped the photo.
   */
  private static NewsFeedFragment deleteFirstPhoto(FbChromeActivity activity) throws Exception {
    // A phone without a menu key: the gallery shows its menu button.
    ShadowViewConfiguration.setHasPermanentMenuKey(false);
    // The feed list must already hold the album row; openFeed waited for it.
    ListView list = (ListView) activity.findViewById(R.id.news_feed_list);
    // Lays out the list first, so the album view exists in the tree before it is searched.
    StoryAttachmentViewAlbum album = find(FingerTap.layOut(list), StoryAttachmentViewAlbum.class);
    assertNotNull(album);
    // Tapping the album's pager is what opens the gallery on its first photo.
    FingerTap.tap(album.getViewPager());
    // A single tap is told from a double tap once the double tap's time has passed.
    ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout(), TimeUnit.MILLISECONDS);

    // The gallery asks the server who owns the photo; the menu offers Delete to its owner.
    GalleryLauncher launcher = activity.getGalleryLauncher();
    ConsumptionPhoto photo = null;
    // Polls up to 6 seconds (300 tries of 20 ms) until the gallery's current photo exists and
    // carries a nonzero owner id.
    for (int i = 0; i < 300 && (photo == null || photo.getOwnerId() == 0); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      photo = (ConsumptionPhoto) launcher.getCurrentPhoto();
    }
    assertNotNull(photo);
    // The gallery is its own fragment, found by its tag; its view holds the menu button.
    View gallery = activity.getSupportFragmentManager()
        .findFragmentByTag("launchable_gallery_fragment").getView();
    FingerTap.tap(gallery.findViewById(R.id.menu_button));
    // Searches every window's root, since the menu opens in a popover window outside the
    // activity's tree.
    ListView menuList = findMenuList();
    assertNotNull(menuList);
    ArrayList<View> delete = new ArrayList<View>();
    FingerTap.layOut(menuList).findViewsWithText(delete,
        activity.getString(R.string.view_photo_delete), View.FIND_VIEWS_WITH_TEXT);
    // Taps the first view showing the Delete text; get(0) throws if the menu offered no Delete.
    FingerTap.tap(delete.get(0));
    // The delete asks for confirmation in an alert dialog, and the latest one shown is that
    // question.
    AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    FingerTap.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

    // Read before the wait, which ends once the gallery shows no photo or one with another id,
    // after at most 300 tries.
    long photoId = photo.getId();
    for (int i = 0; i < 300 && launcher.getCurrentPhoto() != null
        && ((ConsumptionPhoto) launcher.getCurrentPhoto()).getId() == photoId; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // Found by type, since the manager also holds the gallery fragment; AssertionError if no feed
    // fragment is left.
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof NewsFeedFragment) {
        return (NewsFeedFragment) f;
      }
    }
    throw new AssertionError("no news feed");
  }

  /**
   * Builds one feed edge: albumStory("k1", "p1", text, "501", "502") gives a story cached as k1
   * with legacy id p1 whose album attachment has two photo subattachments, 501 and 502.
   */
  private static String albumStory(String cacheId, String legacyId, String text, String... photos) {
    StringBuilder subattachments = new StringBuilder();
    for (String id : photos) {
      // No comma before the first entry, since the builder is still empty then; one before each
      // later entry.
      subattachments.append(subattachments.length() == 0 ? "" : ",")
          .append("{\"media\":{\"__type__\":{\"name\":\"Photo\"},\"id\":\"").append(id)
          .append("\",\"image\":{\"uri\":\"https://example.test/").append(id)
          .append(".jpg\",\"width\":720,\"height\":480}}}");
    }
    // cache_id is the key the tests look the story up by in the feed's collection, and
    // legacy_api_story_id is the path a story delete goes to, as the p1 and p2 checks show.
    return "{\"cursor\":\"c\",\"sort_key\":\"1\",\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s" + cacheId + "\",\"cache_id\":\"" + cacheId + "\","
        + "\"legacy_api_story_id\":\"" + legacyId + "\",\"creation_time\":1000,"
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}],"
        + "\"message\":{\"text\":\"" + text + "\"},\"attachments\":[{\"style_list\":[\"ALBUM\"],"
        + "\"subattachments\":[" + subattachments + "]}]}}";
  }

  /**
   * Puts the feed answer and the photos' answers on the server before any activity opens.
   */
  private static void feed(String edge) throws Exception {
    // The single edge is wrapped as the only page, with has_next_page false so no further page is
    // asked for.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + edge + "],\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c\"}}}}");
    // The viewer (42) owns the photos; the gallery asks for them by their ids.
    StringBuilder byId = new StringBuilder();
    // All three ids are put whatever the story, so each test's photos can be found one by one at
    // /501, /502, /503, or all at once at / as a map keyed by id.
    for (String id : new String[] {"501", "502", "503"}) {
      String photo = "{\"id\":\"" + id + "\",\"from\":{\"id\":\"42\"}}";
      standIn.send("PUT", "/" + id, photo);
      byId.append(byId.length() == 0 ? "{\"" : ",\"").append(id).append("\":").append(photo);
    }
    // The closing brace completes the map that the first iteration opened with its leading brace.
    standIn.send("PUT", "/", byId + "}");
  }

  private static String requests() throws Exception {
    // Spaces are stripped so contains checks on compact JSON do not depend on the log's spacing.
    return standIn.send("GET", "/_requests", null).replace(" ", "");
  }

  /**
   * Opens the chrome activity on the native news feed and waits up to 3 seconds (150 tries) for
   * the album row to be laid out.
   */
  private static ActivityController<FbChromeActivity> openFeed() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    ActivityController<FbChromeActivity> controller =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    ListView list = (ListView) controller.get().findViewById(R.id.news_feed_list);
    for (int i = 0; i < 150 && find(FingerTap.layOut(list), StoryAttachmentViewAlbum.class) == null;
        i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    return controller;
  }

  /**
   * Depth-first, parent before children; returns the view itself when it matches, else the first
   * match found, else null.
   */
  private static <T extends View> T find(View view, Class<T> type) {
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
    return null;
  }

  /** The list of the popover menu window that the menu button opened. */
  private static ListView findMenuList() throws Exception {
    // WindowManagerGlobal is reached by reflection; its private mViews list holds the root view of
    // each window the process has added.
    Class<?> global = Class.forName("android.view.WindowManagerGlobal");
    Object instance = global.getMethod("getInstance").invoke(null);
    Field views = global.getDeclaredField("mViews");
    views.setAccessible(true);
    List<?> roots = (List<?>) views.get(instance);
    // Walked from the end, so the most recently added window, the menu just opened, is tried
    // first.
    for (int i = roots.size() - 1; i >= 0; i--) {
      ListView found = find((View) roots.get(i), ListView.class);
      // Only the first ListView of each root is checked, and it is kept only when its adapter is a
      // PopoverMenu; otherwise the next older window is tried.
      if (found != null && found.getAdapter() instanceof PopoverMenu) {
        return found;
      }
    }
    return null;
  }
}
