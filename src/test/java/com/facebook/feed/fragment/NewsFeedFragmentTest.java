/*
 * Runs the real news feed activity under Robolectric against a local server process and reads back
 * the texts its list draws. The class-level setup stores that process's URL in a system property
 * before any activity is built, so the app's requests reach it. Each test first stores a canned
 * GraphQL feed answer with PUT, then builds the activity. It then polls: sleeping lets background
 * loads finish, and idling the main looper delivers their results to the UI. Drawn texts are
 * flattened into one string with each TextView's text between bars, so an assertion on "|Ann|"
 * matches a whole text and not part of a longer one.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.testing.FingerTap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The news feed screen, opened in the app as it runs: the feed's first page comes from the
 * server (NewsFeedQueryDepth3 through the feed loader and the news feed handlers) and its story
 * is drawn as rows by the news feed's part definitions: header, text, attachment, likes, footer.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedFragmentTest {
  /**
   * Shared by both tests in the class. A later PUT to the same path replaces the feed answer the
   * earlier test stored.
   */
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Must run before the first activity of the class is built, or the app would start with
    // another server URL.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping, so later test classes in the same JVM do not inherit a URL to a
    // stopped process. The null check covers a startStandIn that threw before assigning the field.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aStoryFromTheServerIsDrawnAsRowsOfTheFeed() throws Exception {
    // One edge whose story has actor Ann, a message, one link attachment titled "A link", and
    // feedback with 3 likers and can_viewer_like true. These are the values the assertions below
    // look for.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s1\",\"cache_id\":\"s1\",\"creation_time\":1000,"
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"feedback\":{\"id\":\"f1\",\"legacy_api_post_id\":\"p1\",\"can_viewer_like\":true,"
        + "\"can_viewer_comment\":true,\"likers\":{\"count\":3}},"
        + "\"shareable\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s1\"},"
        + "\"attachments\":[{\"title\":\"A link\",\"url\":\"https://example.com/a\","
        + "\"style_list\":[\"share\"]}],"
        + "\"message\":{\"text\":\"Hello from the feed\"}}}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    // setup() drives the activity through create, start and resume, so the fragment is attached
    // and its first feed load is under way.
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.news_feed_list);
    assertNotNull(list);
    // Waits at most 150 rounds of 20 ms. getCount includes header views, so a count above the
    // header count means at least one feed row has arrived. If none arrives, the loop ends quietly
    // and the assertions fail with whatever text was drawn.
    for (int i = 0; i < 150 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // Laid out by hand at 1080 by 4000 pixels, tall enough for every row of the one story to
    // become a child view.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);

    StringBuilder texts = new StringBuilder();
    // Child indexes are used as if they were positions, which holds only while the list is at its
    // top. The header views are then the first children and are skipped.
    for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
      collectTexts(list.getChildAt(i), texts);
    }
    String shown = texts.toString();
    // The whole drawn text is the failure message, so a miss shows what the feed did render. "3
    // likes" is expected from the likers count of 3.
    assertTrue(shown, shown.contains("|Ann|"));
    assertTrue(shown, shown.contains("|Hello from the feed|"));
    assertTrue(shown, shown.contains("|A link|"));
    assertTrue(shown, shown.contains("|3 likes|"));
    assertTrue(shown, shown.contains("|Like|"));
  }

  /**
   * Story sets answered as the feed's query asks for them (all_stories{nodes}) are read with their
   * page: the stories around them show, a finger's scroll loads the next page with another set,
   * and a set with no stories leaves the rest of its page shown.
   */
  @Test
  public void storySetsInTheQueryShapeLeaveBothPagesShown() throws Exception {
    // First page has four edges: two stories, set g1 holding two stories with count 2, and a third
    // story. has_next_page is true, so the feed will ask for more when scrolled.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", page(
        edge(story("q1", "Ann", "First post")) + "," + edge(story("q2", "Ben", "Second post"))
        + "," + edge(set("g1",
        story("q3", "Cy", "In a set") + "," + story("q4", "Di", "Also in a set"), 2))
        + "," + edge(story("q5", "Eve", "Third post")), true));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.news_feed_list);
    StringBuilder seen = new StringBuilder();
    // seen keeps growing across rounds, and repeats do no harm because only contains is checked.
    // Collecting from the view FingerTap.layOut returns also lays the list out each round.
    for (int i = 0; i < 150 && seen.indexOf("|Second post|") < 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      collectTexts(FingerTap.layOut(list), seen);
    }
    // Replaces the stored answer before any scroll, so the next-page request the drags trigger
    // gets it. It holds set g2 with two stories, set g3 with no stories and count 0, and a fourth
    // story, with has_next_page false.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", page(edge(set("g2",
        story("q6", "Fay", "In the next set") + "," + story("q7", "Gus", "Also in it"), 2))
        + "," + edge(set("g3", "", 0)) + "," + edge(story("q8", "Hal", "Fourth post")), false));

    // Up to 60 upward drags of 500 pixels each. Texts are gathered after every drag, since rows
    // scrolled off may no longer be children.
    for (int i = 0; i < 60 && seen.indexOf("|Fourth post|") < 0; i++) {
      drag(list, 700, 200);
      Thread.sleep(20);
      collectTexts(FingerTap.layOut(list), seen);
    }
    String shown = seen.toString();
    assertTrue(shown, shown.contains("|First post|") && shown.contains("|Second post|"));
    assertTrue(shown, shown.contains("|Third post|") && shown.contains("|Fourth post|"));
    // The feed's error view must stay hidden through both pages, including the empty set g3.
    assertTrue(shown, activity.findViewById(R.id.news_feed_error).getVisibility() != View.VISIBLE);
  }

  /**
   * end_cursor is "end" followed by the flag, so more = true gives "endtrue" and false gives
   * "endfalse".
   */
  private static String page(String edges, boolean more) {
    return "{\"viewer\":{\"news_feed\":{\"edges\":[" + edges + "],\"page_info\":"
        + "{\"has_next_page\":" + more + ",\"end_cursor\":\"end" + more + "\"}}}}";
  }

  private static String edge(String node) {
    // The cursor is the node JSON's String hashCode, which may be negative. Two edges with
    // identical node text would get the same cursor.
    return "{\"cursor\":\"" + node.hashCode() + "\",\"node\":" + node + "}";
  }

  private static String story(String id, String actor, String text) {
    // Every other id is derived from id: for q1 the cache id is cq1, the actor uq1, the feedback
    // fq1 and the post pq1. actor and text go in unescaped, so they must not contain quotes or
    // backslashes.
    return "{\"__type__\":{\"name\":\"Story\"},\"id\":\"" + id + "\",\"cache_id\":\"c" + id
        + "\",\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"u" + id + "\",\"name\":\""
        + actor + "\"}],\"feedback\":{\"id\":\"f" + id + "\",\"legacy_api_post_id\":\"p" + id
        + "\"},\"message\":{\"text\":\"" + text + "\"}}";
  }

  /** A story set whose stories come as the feed's query asks: all_stories{nodes,...}. */
  private static String set(String id, String stories, int count) {
    // stories is a comma-joined list of story() objects and may be empty, as for g3. count is
    // given separately from how many stories are passed, and the title is always "Popular".
    return "{\"__type__\":{\"name\":\"StorySet\"},\"id\":\"" + id + "\",\"cache_id\":\"c" + id
        + "\",\"title\":{\"text\":\"Popular\"},\"all_stories\":{\"nodes\":[" + stories
        + "],\"page_info\":{\"has_next_page\":false},\"count\":" + count + "}}";
  }

  /** A finger's slow drag on the list from one height of the window to another. */
  private static void drag(ListView list, int fromY, int toY) {
    // Events go to the root view FingerTap.layOut returns, so they pass through normal touch
    // dispatch down to the list.
    View window = FingerTap.layOut(list);
    long down = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(
        MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 240, fromY, 0));
    // Ten moves, each after 50 ms of main-looper time. y is interpolated with integer math: from
    // 700 to 200, step i gives 700 - 50 * i, so step 3 is at 550 and step 10 lands on toY.
    for (int i = 1; i <= 10; i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
          MotionEvent.ACTION_MOVE, 240, fromY + (toY - fromY) * i / 10, 0));
    }
    // The finger rests 300 ms before lifting, so the list scrolls only as far as the finger moved.
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
        MotionEvent.ACTION_UP, 240, toY, 0));
    // A second of looper time lets the scroll and any page load it posted run before the caller
    // reads the list.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
  }

  private static void collectTexts(View view, StringBuilder out) {
    // Subclasses of TextView count too, so button labels such as "Like" are collected.
    if (view instanceof TextView) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
