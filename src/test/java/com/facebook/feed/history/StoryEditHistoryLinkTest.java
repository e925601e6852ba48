/*
 * Runs the whole app under Robolectric against a local server process and checks story info lines
 * and their "Edited" link on three screens. A class-level setup starts the process and points the
 * HTTP config's server property at it. A per-test setup clears static singletons so that each
 * test's app builds fresh ones. Each test PUTs the bodies its screen will query, builds the
 * activity from an intent, polls until a story's text shows, then collects the info lines in
 * view-tree order and checks their text. openHistory PUTs an edit history, taps the middle of
 * "Edited" and builds the started activity to check the history screen.
 */
package com.facebook.feed.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.feed.menu.PermalinkFeedStoryMenuHelper;
import com.facebook.feed.permalink.PermalinkController;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.testing.FingerTap;
import com.facebook.timeline.cache.db.TimelineDbCache;
import com.facebook.timeline.cache.ram.TimelineRamCache;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
 * A story's info line under its header, in the news feed, on a timeline and on a permalink, every
 * tap a finger's: an edited story's line reads its time and "Edited", and a finger on "Edited"
 * opens that story's edit history with the server's edits; a story without edits shows no
 * "Edited"; one posted through an app shows "via" it, one with an implicit place "near" it; a
 * story that shows its time gets it in the line's first slot; one whose info is hidden shows its
 * time alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryEditHistoryLinkTest {
  /**
   * Shared by every test and by the static helpers; it lives from startStandIn until stopStandIn.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any test builds an activity, so the app each test makes can read this URL for its
    // server.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // The property is cleared in every case. standIn is null here only if its constructor threw in
    // startStandIn, and then stop is skipped.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** Process singletons that an earlier test's app made start anew. */
  @Before
  public void nothingLeftFromEarlierApps() throws Exception {
    // The static field named instance is set to null on each of these four classes.
    // getDeclaredField throws NoSuchFieldException for a class without that field, so the test
    // then fails in setup instead of running.
    for (Class<?> singleton : new Class<?>[] {TimelineRamCacheServiceHandler.class,
        TimelineRamCache.class, TimelineDbCache.class, PermalinkController.class}) {
      Field instance = singleton.getDeclaredField("instance");
      // Needed for reflective writes when the field is not public.
      instance.setAccessible(true);
      instance.set(null, null);
    }
    // This class keeps its singleton in a field named fallbackInstance, so it is reset on its own.
    Field menuHelper = PermalinkFeedStoryMenuHelper.class.getDeclaredField("fallbackInstance");
    menuHelper.setAccessible(true);
    menuHelper.set(null, null);
  }

  @Test
  public void inTheFeedEachEditedMarkOpensItsStorysHistory() throws Exception {
    // Three edges in order: story 1 edited and posted through an app, story 2 edited with an
    // implicit place, and story 3 unedited with shows_time set. All three share creation time
    // 1000.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + edge(story("1", "Lake trip", true, "\"application\":{\"name\":\"Trail Log\"}")) + ","
        + edge(story("2", "Bike ride", true, "\"implicit_place\":{\"name\":\"Lake Tahoe\"}"))
        + "," + edge(story("3", "Picnic", false, "\"shows_time\":true")) + "],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c3\"}}}}");
    // Asks FbChromeActivity for the native news feed fragment; setup() drives the activity up to a
    // resumed, visible state.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    ActivityController<FbChromeActivity> feed =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    // The stories need not be on screen right after setup, so the test polls until the third
    // story's whole text appears.
    waitFor(feed.get(), "|Picnic|");

    List<TextView> lines = infoLines(feed.get());
    // The checks below rely on tree order following the edges: index 0 is story 1, index 1 is
    // story 2 and index 2 is story 3.
    assertEquals(3, lines.size());
    String via = lines.get(0).getText().toString();
    assertTrue(via, via.startsWith("via Trail Log · ") && via.endsWith(" Edited"));
    String near = lines.get(1).getText().toString();
    assertTrue(near, near.startsWith("near Lake Tahoe · ") && near.endsWith(" Edited"));
    String picnic = lines.get(2).getText().toString();
    // shows_time puts the formatted time first, followed by the separator. The next assert also
    // rejects an unfilled %s placeholder left in the line.
    assertTrue(picnic, picnic.startsWith(time() + " · "));
    assertFalse(picnic, picnic.contains("Edited") || picnic.contains("%s"));

    // Each call PUTs that story's own history before tapping, so the second history screen is
    // checked against Bike ride, not Lake trip.
    openHistory(feed.get(), lines.get(0), "1", "Lake trip");
    openHistory(feed.get(), lines.get(1), "2", "Bike ride");
    // Runs the rest of the lifecycle so the feed activity is torn down before the test ends.
    feed.pause().stop().destroy();
  }

  @Test
  public void onATimelineTheEditedMarkOpensTheHistoryAndHiddenInfoShowsTheTime()
      throws Exception {
    // The profile query gives user 42. The first-units query gives a Recent section holding story
    // 2 (edited) and story 4 (edited, with its info hidden).
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}}");
    standIn.send("PUT", "/graphql/TimelineFirstUnitsQuery",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"timeline_sections\":"
            + "{\"nodes\":[{\"id\":\"recent\",\"label\":\"Recent\"}]},\"first_section\":{\"nodes\":"
            + "[{\"__type__\":{\"name\":\"TimelineSection\"},\"id\":\"recent\",\"label\":"
            + "\"Recent\",\"timeline_units\":{\"edges\":[{\"node\":"
            + story("2", "Bike ride", true, null) + "},{\"node\":"
            + story("4", "Hike", true, "\"should_hide_info\":true") + "}]}}]}}}");
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(
        RuntimeEnvironment.getApplication())).getIntentForUri(
            RuntimeEnvironment.getApplication(), "fb://profile/42");
    ActivityController<FbChromeActivity> timeline =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    waitFor(timeline.get(), "|Hike|");

    List<TextView> lines = infoLines(timeline.get());
    assertEquals(2, lines.size());
    // Story 4's line must equal the time exactly: although it has an edit history,
    // should_hide_info leaves no "Edited" and no other slot.
    assertEquals(time(), lines.get(1).getText().toString());
    openHistory(timeline.get(), lines.get(0), "2", "Bike ride");
    timeline.pause().stop().destroy();
  }

  @Test
  public void onAPermalinkTheEditedMarkOpensTheHistory() throws Exception {
    // The same URL string keys the single-story body and, encoded by Uri.encode, is passed as the
    // url parameter of the permalink URI.
    String url = "https://example.com/42/posts/1";
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery",
        "{\"" + url + "\":" + story("1", "Lake trip", true, null) + "}");
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(
        RuntimeEnvironment.getApplication())).getIntentForUri(
            RuntimeEnvironment.getApplication(), "fb://permalink/?url=" + Uri.encode(url));
    ActivityController<FbChromeActivity> permalink =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    waitFor(permalink.get(), "|Lake trip|");

    List<TextView> lines = infoLines(permalink.get());
    // A permalink shows one story, so there is exactly one info line.
    assertEquals(1, lines.size());
    openHistory(permalink.get(), lines.get(0), "1", "Lake trip");
    permalink.pause().stop().destroy();
  }

  /** A story of the viewer's, posted at 1000 s, with one edit or none, and more fields. */
  private static String story(String n, String text, boolean edited, String more) {
    // The JSON is built by concatenation. Story "2" gets id s2, cache_id k2 and feedback f2.
    // edit_history with count 1 is added only when edited is true. more is inserted raw and
    // followed by a comma, so it must be complete members such as "shows_time":true; null adds
    // nothing. text is not escaped, so it must hold no quotes or backslashes.
    return "{\"__type__\":{\"name\":\"Story\"},\"id\":\"s" + n + "\",\"cache_id\":\"k" + n
        + "\",\"creation_time\":1000,\"url\":\"https://example.com/42/posts/" + n + "\","
        + (edited ? "\"edit_history\":{\"count\":1}," : "")
        + (more != null ? more + "," : "")
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}],"
        + "\"message\":{\"text\":\"" + text + "\"},\"feedback\":{\"id\":\"f" + n + "\"}}";
  }

  private static String edge(String story) {
    // Every edge gets the same cursor "c" and sort_key "1"; only the node differs.
    return "{\"cursor\":\"c\",\"sort_key\":\"1\",\"node\":" + story + "}";
  }

  /** The stories' time, as a header shows it. */
  private static String time() {
    // The stories' creation_time 1000 is in seconds. 1000 * 1000L gives 1,000,000 milliseconds,
    // and that value is what the formatter receives.
    return DefaultTimeFormatUtil.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .format(TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE, 1000 * 1000L);
  }

  /**
   * A finger on the line's "Edited" of story n: the edit history of that story opens over the
   * screen and lists the edits the server gives, its first text and its edited one.
   */
  private static void openHistory(FbChromeActivity activity, TextView line, String n,
      String text) throws Exception {
    // Two edits, newest first: e2 at 2000 with the text plus ", day two", then e1 at 1000 with the
    // text itself. The body is keyed by the story id s+n and is PUT before the tap so that the
    // history screen can load it.
    standIn.send("PUT", "/graphql/FetchEditHistoryQuery", "{\"s" + n + "\":{\"__type__\":"
        + "{\"name\":\"Story\"},\"id\":\"s" + n + "\",\"edit_history\":{\"count\":2,"
        + "\"nodes\":[{\"id\":\"e2\",\"time\":2000,\"message\":{\"text\":\"" + text
        + ", day two\"}},{\"id\":\"e1\",\"time\":1000,\"message\":{\"text\":\"" + text
        + "\"}}]}}}");
    String shown = line.getText().toString();
    // This is the character offset of "Edited" in the line. If the word is missing, the assert
    // fails and shows the line's text.
    int start = shown.indexOf("Edited");
    assertTrue(shown, start >= 0);
    // The line must be laid out before getLayout can report glyph positions.
    FingerTap.layOut(line);
    Layout layout = line.getLayout();
    int row = layout.getLineForOffset(start);
    // x is the midpoint between the left edges of the first and last letters, plus the left
    // padding; for example, edges at 120 and 150 give 135. y is the middle of the text row that
    // holds "Edited", plus the top padding.
    float x = line.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(start)
        + layout.getPrimaryHorizontal(start + "Edited".length() - 1)) / 2;
    float y = line.getTotalPaddingTop() + (layout.getLineTop(row) + layout.getLineBottom(row)) / 2f;
    // The point is passed as fractions of the line's size; for example, x 135 on a 300-wide line
    // is 0.45.
    FingerTap.tap(line, x / line.getWidth(), y / line.getHeight());
    // Robolectric only records the started intent, so the test reads it and builds the history
    // activity itself.
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertNotNull(shown, opened);
    ActivityController<FbChromeActivity> history =
        Robolectric.buildActivity(FbChromeActivity.class, opened).setup();
    Fragment fragment = history.get().getCurrentFragment();
    assertTrue(String.valueOf(fragment), fragment instanceof StoryEditHistoryFragment);
    // The fragment's node_id argument must be the story's id, s followed by n.
    assertEquals("s" + n, fragment.getArguments().getString("node_id"));
    // Both the edited text and the first text must appear. waitFor matches whole TextView texts,
    // so "|Lake trip|" is not found inside "|Lake trip, day two|".
    waitFor(history.get(), "|" + text + ", day two|");
    waitFor(history.get(), "|" + text + "|");
    history.pause().stop().destroy();
  }

  /** The info lines that the screen shows, top to bottom. */
  private static List<TextView> infoLines(FbChromeActivity activity) {
    List<TextView> found = new ArrayList<TextView>();
    // The decor view is laid out first so that the tree reflects the current screen.
    findInfoLines(FingerTap.layOut(activity.getWindow().getDecorView()), found);
    return found;
  }

  private static void findInfoLines(View view, List<TextView> found) {
    // A view counts only if it has the header time id and isShown, which also requires every
    // ancestor to be visible. The view is checked before its children, and the children in order,
    // which gives a depth-first pre-order list. The cast assumes that views with this id are
    // TextViews.
    if (view.getId() == R.id.feed_story_header_time && view.isShown()) {
      found.add((TextView) view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      findInfoLines(((ViewGroup) view).getChildAt(i), found);
    }
  }

  /** Waits until the laid out screen shows the text. */
  private static void waitFor(FbChromeActivity activity, String text) throws Exception {
    View screen = activity.getWindow().getDecorView();
    String shown = texts(FingerTap.layOut(screen));
    // Polls at most 500 times with a 20 ms sleep, about ten seconds in all. Each round idles the
    // main looper so posted work runs, then lays out and reads the screen again. The final assert
    // prints everything shown.
    for (int i = 0; i < 500 && !shown.contains(text); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      shown = texts(FingerTap.layOut(screen));
    }
    assertTrue(shown, shown.contains(text));
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView && view.isShown()) {
      // Each shown TextView's text is wrapped in pipes and appended in tree order. So "|Hike|"
      // matches a view whose whole text is Hike, but not one that reads "Hike trip".
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      out.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return out.toString();
  }
}
