/*
 * Each test puts JSON answers on a local server process, opens a screen the way the app does,
 * drains the main looper until the data has arrived, lays the window out at a fixed phone size and
 * checks view sizes, visibility or the joined text of every TextView. The server process is
 * started once for the class, and its URL reaches the app through a system property that is
 * cleared when the class ends. Small helpers build the JSON pieces, open the activity an intent
 * names, idle, lay out and collect texts.
 */
package com.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.feed.NewsFeedIntentUriBuilder;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.imagesearch.ImageSearchActivity;
import com.facebook.localcontent.popular.PageProductsUriIntentBuilder;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.threadview.ThreadViewOperationsHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.resources.impl.WaitingForStringsActivity;
import com.facebook.resources.impl.prefs.DownloadedStringsPreferencesKeys;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Screens whose written layouts gave their views no room, opened from the app's start with data
 * on the stand-in server and laid out on a phone-sized window: each shows its content. It runs
 * in a sandbox of its own, since the string loading it waits on is a process singleton.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.resources")
public class ScreenLayoutsTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // The app's HTTP config reads the server URL from this property, so the screens' requests go
    // to the local process.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // The field stays null when the constructor in startStandIn threw, and then there is nothing
    // to stop.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void sharedImageHistoryShowsTheImagesInAGrid() throws Exception {
    // PUT stores the answer the server gives for this query; the top-level key is the same 777
    // passed as the thread id below, and the two nodes are the two cells the grid must end with.
    standIn.send("PUT", "/graphql/SubsequentSharedPhotos", "{\"777\":{\"imageCount\":{\"count\":2},"
        + "\"photoResult\":{\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"e\"},"
        + "\"nodes\":[" + photo("p1") + "," + photo("p2") + "]}}}");
    Application application = RuntimeEnvironment.getApplication();
    ThreadViewOperationsHelper helper =
        ThreadViewOperationsHelper.getInstance(FbInjector.get(application));
    helper.register();
    helper.viewSharedImageHistory(ThreadKey.fromThreadFbId(777));
    // The helper starts the screen through the application, so the intent is taken from the
    // application shadow's queue of started activities and built by open.
    Intent opened = shadowOf(application).getNextStartedActivity();
    Activity screen = open(opened);
    GridView grid = (GridView) screen.findViewById(R.id.group_images_gridview);
    // Up to 500 rounds of a 10 ms sleep and a looper drain, about five seconds, until the adapter
    // holds both photos; if the rounds run out, the checks below run anyway and fail.
    for (int i = 0; i < 500 && grid.getCount() < 2; i++) {
      idle();
    }

    // Laying the window out at a fixed size is what gives the width and height checks below real
    // values to test.
    layOut(screen);
    assertEquals(2, grid.getChildCount());
    assertTrue(grid.getHeight() > 0);
    View cell = grid.getChildAt(0);
    assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);
    // texts wraps each TextView's whole text in bars, so "|Shared Photos|" matches only a view
    // whose text is exactly that title; the collected string also serves as the failure message.
    assertTrue(texts(screen.getWindow().getDecorView()), texts(screen.getWindow().getDecorView())
        .contains("|Shared Photos|"));
  }

  @Test
  public void imageSearchShowsSizedImagesAndHidesAStalePager() throws Exception {
    // The answer holds two images and a Total, from which the screen shows the "1 of 2" page range
    // asserted below.
    standIn.send("PUT", "/json.aspx", "{\"SearchResponse\":{\"Query\":{\"SearchTerms\":\"cats\"},"
        + "\"Image\":{\"Total\":16,\"Offset\":0,\"Results\":[" + image("a") + "," + image("b")
        + "]}}}");
    Activity screen = Robolectric.buildActivity(ImageSearchActivity.class).setup().get();
    GridView grid = (GridView) screen.findViewById(R.id.image_search_grid);
    search(screen, "cats");

    layOut(screen);
    assertEquals("Search", ((Button) screen.findViewById(R.id.image_search_button)).getText());
    assertEquals("1 of 2",
        ((TextView) screen.findViewById(R.id.image_search_page_range)).getText().toString());
    assertEquals("Next",
        ((TextView) screen.findViewById(R.id.image_search_page_range_next)).getText().toString());
    View cell = grid.getChildAt(0);
    assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);
    // A search the service can't answer hides the pager with its page count.
    standIn.send("DELETE", "/json.aspx", null);
    search(screen, "dogs");
    // isShown is false when the view or any of its ancestors is not visible, so this holds
    // whichever of them the screen hides.
    assertFalse(screen.findViewById(R.id.image_search_page_range).isShown());
  }

  @Test
  public void productsLinkShowsTheProductsOfThePage() throws Exception {
    standIn.send("PUT", "/graphql/PopularProductListData", "{\"42\":{\"popular_at_products\":{"
        + "\"edges\":[" + product("p1", "Flat White") + "," + product("p2", "Croissant") + "],"
        + "\"page_info\":{\"has_next_page\":false}}}}");
    // open takes the activity class from the intent's component, so this also checks that the
    // products link resolves to a screen.
    Activity screen = open(new PageProductsUriIntentBuilder()
        .getIntentForUri(RuntimeEnvironment.getApplication(), "fb://page/42/products"));
    ListView list = (ListView) screen.findViewById(R.id.page_product_list);
    // Waits until the adapter counts at least three items or the 500 rounds run out.
    for (int i = 0; i < 500 && list.getAdapter().getCount() < 3; i++) {
      idle();
    }

    layOut(screen);
    String shown = texts(screen.getWindow().getDecorView());
    assertTrue(shown, shown.contains("|Popular items|") && shown.contains("|Flat White|")
        && shown.contains("|Croissant|"));
  }

  @Test
  public void storyPermalinkShowsTheStoryAboveTheReplyBox() throws Exception {
    // The top-level key is the same URL that the permalink link below carries, encoded with
    // Uri.encode.
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery", "{\"https://example.com/4/posts/5\":{"
        + "\"__type__\":{\"name\":\"Story\"},\"id\":\"s5\",\"cache_id\":\"k5\","
        + "\"creation_time\":1000,\"url\":\"https://example.com/4/posts/5\",\"actors\":[{"
        + "\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"feedback\":{\"id\":\"f5\",\"legacy_api_post_id\":\"p5\",\"can_viewer_like\":true,"
        + "\"can_viewer_comment\":true},"
        + "\"message\":{\"text\":\"A story to open\"}}}");
    Application application = RuntimeEnvironment.getApplication();
    String link = "fb://permalink/?url=" + Uri.encode("https://example.com/4/posts/5");
    Activity screen = open(NewsFeedIntentUriBuilder.createInstance(FbInjector.get(application))
        .getIntentForUri(application, link));
    String shown = "";
    // Each round idles, lays out and collects the texts again, so the loop ends as soon as the
    // story's message is on screen after a layout pass.
    for (int i = 0; i < 500 && !shown.contains("|A story to open|"); i++) {
      idle();
      layOut(screen);
      shown = texts(screen.getWindow().getDecorView());
    }

    assertTrue(shown, shown.contains("|A story to open|"));
  }

  @Test
  public void waitingForStringsThatFailOffersARetry() throws Exception {
    // Downloaded strings are turned on before the activity is built; no answer for a string
    // download is put on the server in this test.
    FbInjector.get(RuntimeEnvironment.getApplication()).getInstance(FbSharedPreferences.class)
        .edit().putBoolean(DownloadedStringsPreferencesKeys.ENABLED, true).commit();
    Activity screen = Robolectric.buildActivity(WaitingForStringsActivity.class).setup().get();
    // A single drain of the main looper lets the failed load post its result before the error view
    // is checked.
    ShadowLooper.idleMainLooper();

    TextView retry = (TextView) screen.findViewById(R.id.loading_strings_error_view);
    assertTrue(retry.isShown());
    assertEquals("Retry", retry.getText().toString());
  }

  private static String product(String id, String name) {
    return "{\"node\":{\"id\":\"" + id + "\",\"name\":\"" + name
        + "\",\"does_viewer_like\":false}}";
  }

  private static String image(String name) {
    return "{\"MediaUrl\":\"http://localhost/" + name + ".jpg\",\"Width\":640,\"Height\":480,"
        + "\"Thumbnail\":{\"Url\":\"http://localhost/" + name + "_t.jpg\"}}";
  }

  /** Searches as the user does and waits until the screen has the answer. */
  private static void search(Activity screen, String query) throws Exception {
    ((EditText) screen.findViewById(R.id.image_search_query)).setText(query);
    screen.findViewById(R.id.image_search_button).performClick();
    TextView message = (TextView) screen.findViewById(R.id.image_search_empty_item)
        .findViewById(R.id.empty_list_view_message);
    String searching = screen.getString(R.string.image_search_loading);
    for (int i = 0; i < 500 && screen.findViewById(R.id.image_search_grid).getVisibility()
        != View.VISIBLE && message.getText().toString().equals(searching); i++) {
      idle();
    }
  }

  private static String photo(String id) {
    return "{\"id\":\"" + id + "\",\"fullsizedImageString\":\"file:///" + id + ".jpg\","
        + "\"creation_time\":1000}";
  }

  /**
   * setup creates, starts and resumes the activity that the intent's component names, passing the
   * intent so its extras reach the screen; a class that is not an Activity makes asSubclass throw.
   */
  private static Activity open(Intent intent) throws Exception {
    return Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
  }

  private static void idle() throws InterruptedException {
    // The sleep gives background work time to finish and post to the main thread before the looper
    // runs what is queued.
    Thread.sleep(10);
    ShadowLooper.idleMainLooper();
  }

  /** Lays the whole window out as a 1080 x 1920 phone screen does. */
  private static void layOut(Activity screen) {
    View root = screen.getWindow().getDecorView();
    // EXACTLY specs make the decor view exactly 1080 by 1920 pixels whatever size it asks for, and
    // layout then places it at the origin.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    // Buttons and edit texts are TextViews too, so their texts join the output; children are
    // visited depth first in order, so a title above two rows A and B gives "|Title||A||B|".
    if (view instanceof TextView) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }
}
