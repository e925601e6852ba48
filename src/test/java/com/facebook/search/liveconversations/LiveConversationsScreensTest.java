/*
 * Opens the live conversation screens and the news see more screen in a Robolectric activity host,
 * with the app's server URL pointed at a local server process whose answers each test sets. On
 * that process, PUT sets the answer for a GraphQL call, DELETE removes it so the call fails, and
 * GET on /_requests returns what the app sent. Each test opens a screen and idles the main looper
 * so fetches finish and views draw. It then checks the drawn text or the recorded requests. The
 * process lives for the whole class, and its request log is emptied before each test.
 */
package com.facebook.search.liveconversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The live conversation screens and the news see-more screen, opened in the app as it runs
 * (fragment types that the graph search module's fragment factories make): the stories of the
 * topic's query come from the server and are drawn by the live conversation rows; a failed first
 * fetch offers a retry that fetches the first page again; the see-more screen asks the server for
 * the keyword results of its query.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveConversationsScreensTest {
  /**
   * The query function handed to every screen; the tests look for it verbatim in the recorded
   * requests.
   */
  private static final String QUERY = "keywords_stories(cats)";
  /**
   * One page holding one story with one actor and a message; has_next_page is false, so no further
   * page is asked for.
   */
  private static final String STORIES = "{\"graph_search_query\":{\"id\":\"q1\",\"results\":{"
      + "\"edges\":[{\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s1\",\"cache_id\":\"s1\","
      + "\"creation_time\":1000,\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\","
      + "\"name\":\"Ann\",\"profile_picture\":{\"uri\":\"https://example.com/ann.jpg\"}}],"
      + "\"feedback\":{\"id\":\"f1\",\"legacy_api_post_id\":\"p1\",\"can_viewer_like\":true},"
      + "\"message\":{\"text\":\"The cats are live\"}}}],"
      + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}";

  /**
   * Started once for the class and shared by all tests, which is why its request log is emptied
   * before each one.
   */
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // The null check covers a start that threw before standIn was assigned.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** The keyword search experiment turns the live conversation rows on. */
  @Before
  public void turnLiveConversationsOn() throws Exception {
    // Empties the request log so each test sees only the requests its own screen sent.
    standIn.send("DELETE", "/_requests", null);
    FbInjector.get(RuntimeEnvironment.getApplication())
        .getInstance(QuickExperimentMemoryCache.class)
        .updateExperiments(ImmutableList.of(new QuickExperimentInfo(
            "keyword_search_2015_02_26", "live", "hash", true, false, null, 0L,
            ImmutableMap.of("live_conversations_enabled", "true"))));
  }

  @Test
  public void liveConversationsScreenShowsTheStoriesOfItsTopicsQuery() throws Exception {
    // The answer is set before the screen opens, because the first fetch runs while open idles.
    standIn.send("PUT", "/graphql/FetchLiveConversationStoryGraphQL", STORIES);

    FbChromeActivity activity = open(FragmentConstants.liveConversationsFragmentType);

    String shown = texts(activity.findViewById(R.id.live_conversations_list_view));
    // texts wraps each TextView's text in bars, so matching the bar-wrapped string needs the whole
    // text of one view, not part of a longer one.
    assertTrue(shown, shown.contains("|Ann|"));
    assertTrue(shown, shown.contains("|The cats are live|"));
    String requests = standIn.send("GET", "/_requests", null);
    // The request body sits as a string inside the JSON log, so its quotes appear escaped; the
    // query travels under queryString.
    assertTrue(requests, requests.contains("\\\"queryString\\\":\\\"" + QUERY + "\\\""));
  }

  @Test
  public void liveConversationsScreenTakesAnAnswerWithoutResultsAsNoStories() throws Exception {
    // An answer with the query but no results field, which the screen must treat as no stories.
    standIn.send("PUT", "/graphql/FetchLiveConversationStoryGraphQL",
        "{\"graph_search_query\":{\"id\":\"q1\"}}");

    FbChromeActivity activity = open(FragmentConstants.liveConversationsFragmentType);

    TextView message = (TextView) activity.findViewById(R.id.empty_list_view_message);
    // The empty list view shows no message text for an answer without results.
    assertEquals("", message.getText().toString());
  }

  @Test
  public void fullStoriesScreenRetriesAFailedFirstFetch() throws Exception {
    // With no answer set, the first fetch fails and the empty list view shows its retry button.
    standIn.send("DELETE", "/graphql/FetchLiveConversationStoryGraphQL", null);

    FbChromeActivity activity = open(FragmentConstants.liveConversationsFullStoriesFragmentType);
    View retry = activity.findViewById(R.id.empty_list_view)
        .findViewById(R.id.loading_indicator_retry_button);
    assertEquals(View.VISIBLE, retry.getVisibility());

    // The answer is set only after the failure, so stories seen afterwards can only come from the
    // retried fetch.
    standIn.send("PUT", "/graphql/FetchLiveConversationStoryGraphQL", STORIES);
    retry.performClick();
    idle(activity);

    String shown = texts(activity.findViewById(R.id.live_conversations_list_view));
    assertTrue(shown, shown.contains("|Ann|"));
    assertTrue(shown, shown.contains("|The cats are live|"));
  }

  @Test
  public void newsSeeMoreScreenAsksTheServerForTheKeywordResultsOfItsQuery() throws Exception {
    FbChromeActivity activity = open(FragmentConstants.newsSeeMoreFragmentType);

    assertNotNull(activity.findViewById(R.id.keyword_results_list_view));
    String requests = standIn.send("GET", "/_requests", null);
    // This screen uses the batch keyword search call and sends the query under query, not
    // queryString.
    assertTrue(requests, requests.contains("FetchBatchKeywordSearchResults"));
    assertTrue(requests, requests.contains("\\\"query\\\":\\\"" + QUERY + "\\\""));
  }

  /** The screen host on a fragment type, with the extras its openers give. */
  private static FbChromeActivity open(int fragmentType) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, fragmentType);
    // The topic and the query go in under every key the three screens read, so one intent serves
    // each fragment type.
    intent.putExtra("lcm_topic", "Cats");
    intent.putExtra("lcm_query_function", QUERY);
    intent.putExtra("extra_query_function", QUERY);
    // setup takes the activity through create, start and resume before it is returned.
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    idle(activity);
    return activity;
  }

  private static void idle(FbChromeActivity activity) throws InterruptedException {
    // Sleeps 20 ms and drains the main looper 100 times, about two seconds in all, so results
    // posted from background work get run.
    for (int i = 0; i < 100; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // Measures and lays out the decor at 1080 by 4000 pixels so list rows are created before their
    // text is read.
    View decor = activity.getWindow().getDecorView();
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 1080, 4000);
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    collectTexts(view, out);
    return out.toString();
  }

  /**
   * Walks the tree depth first, adding each TextView's text between bars; a view that is both a
   * TextView and a ViewGroup goes through both branches.
   */
  private static void collectTexts(View view, StringBuilder out) {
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
