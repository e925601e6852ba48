/*
 * Drives the keyword search screens end to end inside Robolectric, against one server process
 * shared by the class whose URL is set as a system property before any screen opens. Before and
 * after each test the request log is emptied and the static instance field of each listed
 * singleton is nulled; after each test every screen recorded by show() is paused. A test seeds
 * replies with a PUT on a GraphQL query name (seedModule builds a one-module first page of
 * FetchBatchKeywordSearchResults) and opens FbChromeActivity on a fragment type. It then polls:
 * idle() sleeps, runs the main looper and lays the window out at 1080 by 4000, and the *Once
 * helpers repeat this up to 500 times. Results are read as bar-wrapped texts of the view tree, as
 * buttons found by id in each row, and from the server's request log, which records each path
 * without its leading slash.
 */
package com.facebook.search.keyword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.fragment.NewsFeedStoryHeaderTest;
import com.facebook.feed.server.TogglePageLikeRequestHelper;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.search.keyword.model.KeywordSearchLiveConversationModule;
import com.facebook.search.keyword.rows.sections.common.FooterView;
import com.facebook.search.keyword.rows.sections.news.TopArticleCompactContentView;
import com.facebook.search.keyword.ui.SearchFeedStoryMenuHelper;
import com.facebook.search.loader.KeywordSearchDataLoader;
import com.facebook.search.results.rows.sections.photos.PhotosGallery;
import com.facebook.testing.FingerTap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;

/**
 * The keyword search screens opened in the app as it runs, with results the server gives: the
 * news screen and the graph search screen draw the stories of a stories module (their nodes'
 * stories parse), the graph search screen draws a photos module's photos, a liked page and a live
 * conversation module's story with its actor's picture (each of two such modules shows a new
 * story), a story's menu offers Unsave once its
 * Save is sent and Save once its Unsave is, a page's story's Like Page is sent and shown (and put
 * back when refused), the see-more link of a live conversation
 * module opens the topic's live conversations (one without a title too), a news module's
 * "See more" opens the news
 * see-more screen on its query, and the news screen draws its top articles' pictures. The search
 * rows' singletons (module specifications and their parts) keep the app that built them, so the
 * class runs in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.search")
public class KeywordSearchScreensTest {
  /**
   * The query function that open() gives every screen and that the three-argument seedModule is
   * given by most tests.
   */
  private static final String QUERY = "keywords_stories(cats)";
  /**
   * Passed as extra_query_title; the news screen's title bar is expected to show it.
   */
  private static final String TITLE = "Cats";
  // As the server gives them, a story's cache id differs from its id.
  private static final String STORY = "{\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"%1$s\","
      + "\"story\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"%1$s\",\"cache_id\":\"c%1$s\","
      + "\"creation_time\":1000,\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\","
      + "\"name\":\"%2$s\"}],\"feedback\":{\"id\":\"f%1$s\",\"can_viewer_like\":true},"
      + "\"message\":{\"text\":\"%3$s\"}}}}";
  /**
   * A story by a Page whose action link likes that same page, not yet liked. The arguments are the
   * story id, the page id and the page name, and the message is "News of" followed by the name.
   */
  private static final String PAGE_STORY = "{\"node\":{\"__type__\":{\"name\":\"Story\"},"
      + "\"id\":\"%1$s\",\"story\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"%1$s\","
      + "\"cache_id\":\"c%1$s\",\"creation_time\":1000,\"actors\":[{\"__type__\":{\"name\":"
      + "\"Page\"},\"id\":\"%2$s\",\"name\":\"%3$s\"}],\"message\":{\"text\":\"News of %3$s\"},"
      + "\"action_links\":[{\"__type__\":{\"name\":\"LikePageActionLink\"},\"page\":{\"__type__\":"
      + "{\"name\":\"Page\"},\"id\":\"%2$s\",\"name\":\"%3$s\",\"does_viewer_like\":false}}]}}}";
  /**
   * A story with feedback and a like count. The arguments are the story id, the message and the
   * likers count, and the legacy post id is "p" plus the story id. The like tests expect the like
   * for v1 to be sent to pv1/likes.
   */
  private static final String VOICE = "{\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"%1$s\","
      + "\"story\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"%1$s\",\"cache_id\":\"c%1$s\","
      + "\"creation_time\":1000,\"feedback\":{\"id\":\"f%1$s\",\"legacy_api_post_id\":\"p%1$s\","
      + "\"can_viewer_like\":true,\"likers\":{\"count\":%3$d}},\"message\":{\"text\":\"%2$s\"}}}}";
  /**
   * Module fields for an aggregated-stories module with the NEWS_KEY_VOICES role, shared by the
   * like tests.
   */
  private static final String VOICES = "\"display_style\":[\"AGGREGATED_STORIES\"],"
      + "\"role\":\"NEWS_KEY_VOICES\",\"title\":\"Top voices\"";
  /**
   * One keyed entry of the MediaFetchByIds reply: the photo id is both the key and the id, with a
   * 100 by 100 image.
   */
  private static final String PHOTO = "\"%1$s\":{\"__type__\":{\"name\":\"Photo\"},\"id\":\"%1$s\","
      + "\"image\":{\"uri\":\"https://example.com/%1$s.jpg\",\"width\":100,\"height\":100}}";

  /**
   * A story whose attachment has a title and a picture. The arguments are the story id and an
   * article key, giving the title "Article" plus the key and a picture path of the key plus
   * ".png", which the test serves with putPicture.
   */
  private static final String ARTICLE = "{\"node\":{\"__type__\":{\"name\":\"Story\"},"
      + "\"id\":\"%1$s\",\"story\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"%1$s\","
      + "\"cache_id\":\"c%1$s\",\"creation_time\":1000,\"attachments\":[{\"title\":"
      + "\"Article %2$s\",\"url\":\"http://news.test/%2$s\",\"media\":{\"__type__\":{\"name\":"
      + "\"Photo\"},\"id\":\"m%2$s\",\"image\":{\"uri\":\"http://news.test/%2$s.png\"}}}]}}}";

  /**
   * Static so that one process serves every test of the class.
   */
  private static StandInServerProcess standIn;
  /**
   * Every screen that show() builds, so that pauseScreens can pause it after the test.
   */
  private static final List<ActivityController<FbChromeActivity>> openScreens =
      new ArrayList<ActivityController<FbChromeActivity>>();

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Must be set before any screen opens, so that the app's requests go to this process.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping, so the property is gone even if stop() throws.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The results loader, its prefetch controller, the image pipeline, the search story menu and the
   * page like sender are singletons kept in static fields: each test's app builds its own, and leaves none behind for
   * the next test's app.
   */
  @Before
  @After
  public void forgetResultsLoader() throws Exception {
    // Runs both before and after each test, so neither earlier nor leftover requests show up in a
    // test's log.
    standIn.send("DELETE", "/_requests", null);
    // Every class listed must keep its singleton in a static field named instance; otherwise
    // getDeclaredField throws and the test fails.
    for (Class<?> singleton : new Class<?>[] {
        KeywordSearchDataLoader.class, KeywordSearchResultPrefetchController.class,
        Orchestrator.class, ProducerSequenceBuilder.class, SearchFeedStoryMenuHelper.class,
        TogglePageLikeRequestHelper.class}) {
      java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      // The target object is null because the field is static.
      instance.set(null, null);
    }
  }

  /**
   * The events stream is a singleton kept in a static field: a screen left open would still
   * handle the next test's events (and send its likes again).
   */
  @After
  public void pauseScreens() {
    // Pausing is how a screen stops handling the shared events stream, as the method's comment
    // explains.
    for (ActivityController<FbChromeActivity> screen : openScreens) {
      screen.pause();
    }
    // Cleared so the next test pauses only its own screens.
    openScreens.clear();
  }

  @Test
  public void newsScreenShowsTheStoriesOfItsQuery() throws Exception {
    // One STORIES module for QUERY holding two stories.
    seedModule("STORIES", String.format(STORY, "s1", "Ann", "Cats are great") + ","
        + String.format(STORY, "s2", "Bob", "Dogs disagree"));

    FbChromeActivity activity = open(FragmentConstants.NEWS_FRAGMENT);

    // Waits for the first story's text; the second is checked only after that, since both arrive
    // in the same reply.
    String shown = textsOnceShown(activity, R.id.keyword_results_list_view, "|Cats are great|");
    assertTrue(shown, shown.contains("|Cats are great|"));
    assertTrue(shown, shown.contains("|Dogs disagree|"));
  }

  @Test
  public void newsScreenDrawsEachTopArticlesPicture() throws Exception {
    // Pictures of different widths, 80 and 60, so each row's drawn width shows which picture it
    // got.
    standIn.putPicture("/a1.png", png(80, 60));
    standIn.putPicture("/a2.png", png(60, 80));
    // A top articles module with two article stories, whose pictures are the two served above.
    seedModule(QUERY, "\"display_style\":[\"AGGREGATED_STORIES\"],\"role\":\"NEWS_PUBLISHERS\","
        + "\"title\":\"Top articles\"", String.format(ARTICLE, "s1", "a1") + ","
        + String.format(ARTICLE, "s2", "a2"));

    FbChromeActivity activity = open(FragmentConstants.NEWS_FRAGMENT);
    // Waits for the last article's title, so both rows exist before the loop reads them.
    textsOnceShown(activity, R.id.keyword_results_list_view, "|Article a2|");

    ViewGroup list = (ViewGroup) activity.findViewById(R.id.keyword_results_list_view);
    // Sized for exactly two article rows; a third TopArticleCompactContentView row would throw
    // ArrayIndexOutOfBoundsException.
    int[] widths = new int[2];
    int rows = 0;
    for (int i = 0; i < list.getChildCount(); i++) {
      if (list.getChildAt(i) instanceof TopArticleCompactContentView) {
        GenericDrawableHierarchy hierarchy = (GenericDrawableHierarchy) ((DrawableHierarchyView)
            ((TopArticleCompactContentView) list.getChildAt(i)).getThumbnailView())
            .getDrawableHierarchy();
        // The picture is fetched and decoded off the main thread, so each row gets up to 500 idles
        // before the real image is drawn.
        for (int j = 0; j < 500 && !hierarchy.isActualImageShown(); j++) {
          idle(activity);
        }
        // The decoded picture's intrinsic width, in row order: 80 for a1, then 60 for a2.
        widths[rows++] = hierarchy.getActualImage().getIntrinsicWidth();
      }
    }
    assertEquals(80, widths[0]);
    assertEquals(60, widths[1]);
    String requests = standIn.send("GET", "/_requests", null);
    // The log records the request path without its leading slash.
    assertTrue(requests, requests.contains("{\"method\":\"GET\",\"path\":\"a1.png\""));
    assertTrue(requests, requests.contains("{\"method\":\"GET\",\"path\":\"a2.png\""));
  }

  @Test
  public void likeOnANewsStoryIsSentAndShownAndUnlikeTakesALikeBack() throws Exception {
    standIn.send("POST", "/pv2/likes", null);
    // v1 starts unliked with 40 likers. v2 is made liked with 8 by inserting does_viewer_like
    // before its likers field.
    seedModule(QUERY, VOICES, String.format(VOICE, "v1", "Rover landed", 40) + ","
        + String.format(VOICE, "v2", "Rover drove", 8).replace("\"likers\"",
            "\"does_viewer_like\":true,\"likers\""));
    FbChromeActivity activity = open(FragmentConstants.NEWS_FRAGMENT);
    textsOnceShown(activity, R.id.keyword_results_list_view, "|Rover drove|");
    ViewGroup list = (ViewGroup) activity.findViewById(R.id.keyword_results_list_view);

    // Likes v1: the count must go from 40 to 41, and a POST to pv1/likes must be sent.
    tap(activity, footerButtons(list, R.id.feed_story_footer_like).get(0));
    textsOnceShown(activity, R.id.keyword_results_list_view, "|41 likes|");
    assertTrue(requestsOnceSent("\"method\":\"POST\",\"path\":\"pv1/likes\""));
    // Unlikes v2: the count must go from 8 to 7, sent as a DELETE on pv2/likes.
    tap(activity, footerButtons(list, R.id.feed_story_footer_like).get(1));
    String shown = textsOnceShown(activity, R.id.keyword_results_list_view, "|7 likes|");
    assertTrue(requestsOnceSent("\"method\":\"DELETE\",\"path\":\"pv2/likes\""));

    // The like buttons, in row order, must now read Unlike for v1 and Like for v2.
    assertEquals("[Unlike, Like]", texts(footerButtons(list, R.id.feed_story_footer_like)));
    // Both changed counts still show together, so neither row was reset by the other's request.
    assertTrue(shown, shown.contains("|41 likes|") && shown.contains("|7 likes|"));
  }

  @Test
  public void likeThatTheServerRefusesPutsTheStoryBack() throws Exception {
    // Seeds a refusal for the like of w1 with error parameters in the query string. The log is
    // then emptied, so the check below matches only requests sent after seeding.
    standIn.send("POST", "/pw1/likes?error_code=368&error_msg=Blocked", null);
    standIn.send("DELETE", "/_requests", null);
    seedModule(QUERY, VOICES, String.format(VOICE, "w1", "Rover landed", 40) + ","
        + String.format(VOICE, "w2", "Rover drove", 7));
    FbChromeActivity activity = open(FragmentConstants.NEWS_FRAGMENT);
    textsOnceShown(activity, R.id.keyword_results_list_view, "|Rover drove|");

    // findViewById returns the first like button in the tree, which is w1's.
    tap(activity, activity.findViewById(R.id.feed_story_footer_like));
    // The count shows 41 before the server answers, so the like is shown ahead of the reply.
    textsOnceShown(activity, R.id.keyword_results_list_view, "|41 likes|");
    // The server refuses it: the story is put back as it was.
    assertTrue(requestsOnceSent("\"method\":\"POST\",\"path\":\"pw1/likes\""));
    // After the refusal the count is back at 40 and no Unlike remains.
    String shown = textsOnceShown(activity, R.id.keyword_results_list_view, "|40 likes|");
    assertTrue(shown, shown.contains("|40 likes|") && !shown.contains("|Unlike|"));
  }

  @Test
  public void addFriendStaysSentOnceTheServerTakesItAndGoesBackWhenItRefuses() throws Exception {
    // Seeds a refusal for the friend request to user 502, then empties the log so the poll below
    // matches only the app's own request.
    standIn.send("POST", "/502/friendrequests?error_code=368&error_msg=Blocked", null);
    standIn.send("DELETE", "/_requests", null);
    // A USERS module holding one person who can be sent a request; the arguments are the user id
    // and the name, and the module id is "m" plus the user id.
    String person = "{\"node\":{\"display_style\":[\"USERS\"],\"role\":\"CENTRAL\","
        + "\"module_id\":\"m%1$s\",\"results\":{\"edges\":[{\"node\":{\"__type__\":{\"name\":"
        + "\"User\"},\"id\":\"%1$s\",\"name\":\"%2$s\",\"friendship_status\":\"CAN_REQUEST\"}}]}}}";
    // Two such modules, for users 501 and 502, with no next page.
    standIn.send("PUT", "/graphql/FetchBatchKeywordSearchResults", "{\"graph_search_query\":"
        + "{\"filtered_query\":{\"query_function\":\"" + QUERY + "\",\"modules\":{\"edges\":["
        + String.format(person, "501", "Ada Lane") + "," + String.format(person, "502", "Bo Reed")
        + "],\"page_info\":{\"has_next_page\":false}}}}}");
    FbChromeActivity activity = open(FragmentConstants.graphSearchFragmentType);
    textsOnceShown(activity, R.id.keyword_results_list_view, "|Bo Reed|");

    View list = activity.findViewById(R.id.keyword_results_list_view);
    // withText returns the first match in draw order, so this taps the request button of user 501.
    tap(activity, withText(list, "Add Friend"));
    // Request Sent must appear directly before the second person's name, meaning the first row
    // changed.
    textsOnceShown(activity, R.id.keyword_results_list_view, "|Request Sent||Bo Reed|");
    // The only Add Friend left now is the second person's.
    tap(activity, withText(list, "Add Friend"));
    // Bo's request is refused after Ada's is answered: the friending queue takes them in turn.
    for (int i = 0; i < 500 && !standIn.send("GET", "/_requests", null)
        .contains("\"method\":\"POST\",\"path\":\"502/friendrequests\""); i++) {
      idle(activity);
    }
    // Waits for the refused row to show Add Friend again.
    String shown = textsOnceShown(activity, R.id.keyword_results_list_view, "|Add Friend|");
    int bo = shown.indexOf("|Bo Reed|");
    // Text before the second name belongs to the first row, which still reads Request Sent; text
    // after it must show Add Friend again.
    assertTrue(shown, shown.substring(0, bo).contains("|Request Sent|")
        && shown.substring(bo).contains("|Add Friend|"));
  }

  @Test
  public void graphSearchScreenShowsTheStoriesOfAStoriesModule() throws Exception {
    // The same two-story module as the news test, now shown on the graph search screen.
    seedModule("STORIES", String.format(STORY, "s1", "Ann", "Cats are great") + ","
        + String.format(STORY, "s2", "Bob", "Dogs disagree"));

    FbChromeActivity activity = open(FragmentConstants.graphSearchFragmentType);

    String shown = textsOnceShown(activity, R.id.keyword_results_list_view, "|Ann|");
    assertTrue(shown, shown.contains("|Ann|"));
    assertTrue(shown, shown.contains("|Bob|"));
  }

  @Test
  public void graphSearchScreenSkipsASportsModuleWhoseFirstResultHasNoNode() throws Exception {
    // Turns on the sports module through the quick experiment cache before the screen opens, with
    // sports_module_enabled set to "true".
    FbInjector.get(RuntimeEnvironment.getApplication())
        .getInstance(QuickExperimentMemoryCache.class)
        .updateExperiments(ImmutableList.of(new QuickExperimentInfo(
            "keyword_search_2015_02_26", "sports", "hash", true, false, null, 0L,
            ImmutableMap.of("sports_module_enabled", "true"))));
    // The first module is a SPORT_MODULE whose only edge has a null node; the second holds one
    // story.
    standIn.send("PUT", "/graphql/FetchBatchKeywordSearchResults", "{\"graph_search_query\":"
        + "{\"filtered_query\":{\"query_function\":\"" + QUERY + "\",\"modules\":{\"edges\":["
        + "{\"node\":{\"display_style\":[\"PAGES\"],\"role\":\"SPORT_MODULE\",\"module_id\":"
        + "\"m0\",\"results\":{\"edges\":[{\"node\":null}]}}},{\"node\":{\"display_style\":"
        + "[\"STORIES\"],\"role\":\"NONE\",\"module_id\":\"m1\",\"results\":{\"edges\":["
        + String.format(STORY, "s1", "Ann", "Cats are great") + "]}}}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}}");

    FbChromeActivity activity = open(FragmentConstants.graphSearchFragmentType);

    // The story showing proves the null-node module did not stop the list from being drawn.
    String shown = textsOnceShown(activity, R.id.keyword_results_list_view, "|Ann|");
    assertTrue(shown, shown.contains("|Ann|"));
  }

  @Test
  public void aStorysSearchMenuSaveIsSentThenOffersUnsaveWhichBringsSaveBack() throws Exception {
    // Inserted before the message field, so that each story carries a NOT_SAVED save state.
    String notSaved = "\"save_info\":{\"viewer_save_state\":\"NOT_SAVED\"},\"message\"";
    seedModule("STORIES", String.format(STORY, "s1", "Ann", "Cats are great").replace(
        "\"message\"", notSaved) + ","
        + String.format(STORY, "s2", "Bob", "Dogs disagree").replace("\"message\"", notSaved));
    FbChromeActivity activity = open(FragmentConstants.graphSearchFragmentType);
    textsOnceShown(activity, R.id.keyword_results_list_view, "|Bob|");

    // Opens the second story's menu, whose only item must be Save.
    FingerTap.tap(menuButton(activity, 1));
    PopoverMenu menu = (PopoverMenu) NewsFeedStoryHeaderTest.findMenuList().getAdapter();
    assertEquals(1, menu.getCount());
    assertEquals(activity.getString(R.string.feed_save_story), menu.getItem(0).getTitle());
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(activity, R.string.feed_save_story));
    // Saving must be sent as a POST on me/saved.
    assertTrue(requestsOnceSent("\"method\":\"POST\",\"path\":\"me/saved\""));
    // The second story must now offer Unsave, while the first still offers Save.
    assertTrue(menuOnceOffering(activity, 1, R.string.feed_unsave_story));
    assertTrue(menuOnceOffering(activity, 0, R.string.feed_save_story));

    FingerTap.tap(menuButton(activity, 1));
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(activity, R.string.feed_unsave_story));
    // Unsaving must be sent as a DELETE on me/saved.
    assertTrue(requestsOnceSent("\"method\":\"DELETE\",\"path\":\"me/saved\""));
    assertTrue(menuOnceOffering(activity, 1, R.string.feed_save_story));
    String requests = standIn.send("GET", "/_requests", null);
    // Split with limit -1 keeps trailing empty pieces, so the number of pieces minus one counts
    // the occurrences: exactly two me/saved requests, the POST and the DELETE.
    assertEquals(requests, 2, requests.split("\"path\":\"me/saved\"", -1).length - 1);
  }

  @Test
  public void likePageOnAPagesStoryIsSentAndShownAndARefusedLikeIsPutBack() throws Exception {
    // Seeds a refusal for the like of page 951, then empties the log so only the app's requests
    // are counted.
    standIn.send("POST", "/951/likes?error_code=368&error_msg=Blocked", null);
    standIn.send("DELETE", "/_requests", null);
    // Two stories by pages 950 and 951, and one story by a user.
    seedModule("STORIES", String.format(PAGE_STORY, "s1", "950", "Cat Museum") + ","
        + String.format(PAGE_STORY, "s2", "951", "Dog Park") + ","
        + String.format(STORY, "s3", "Bob", "Dogs disagree"));
    FbChromeActivity activity = open(FragmentConstants.graphSearchFragmentType);
    textsOnceShown(activity, R.id.keyword_results_list_view, "|Dogs disagree|");
    // The pages' stories show Like Page, unliked; the person's story shows none.
    assertEquals("[false, false]", likePagesOnce(activity, "[false, false]"));

    // The first tap likes page 950.
    FingerTap.tap(likePage(activity, 0));
    assertTrue(requestsOnceSent("\"method\":\"POST\",\"path\":\"950/likes\""));
    assertEquals("[true, false]", likePagesOnce(activity, "[true, false]"));
    // A second tap on the same button takes the like back with a DELETE.
    FingerTap.tap(likePage(activity, 0));
    assertTrue(requestsOnceSent("\"method\":\"DELETE\",\"path\":\"950/likes\""));
    assertEquals("[false, false]", likePagesOnce(activity, "[false, false]"));

    // The server refuses the other page's like: its story is put back as it was.
    FingerTap.tap(likePage(activity, 1));
    assertTrue(requestsOnceSent("\"method\":\"POST\",\"path\":\"951/likes\""));
    // After the refusal both buttons read unliked again.
    assertEquals("[false, false]", likePagesOnce(activity, "[false, false]"));
    String requests = standIn.send("GET", "/_requests", null);
    // Counts paths ending in /likes followed by the closing quote: the POST and DELETE for 950 and
    // the refused POST for 951.
    assertEquals(requests, 3, requests.split("/likes\"", -1).length - 1);
  }

  /** The shown Like Page buttons of the results, top first. */
  private static List<View> likePages(FbChromeActivity activity) {
    // Built from the like-page button found in each row, in row order.
    List<View> shown = new ArrayList<View>();
    for (View button : footerButtons((ViewGroup) activity.findViewById(
        R.id.keyword_results_list_view), R.id.feed_story_header_like_page_button)) {
      // Only shown buttons are kept, so a row whose button exists but is hidden, like the user's
      // story, takes no index.
      if (button.isShown()) {
        shown.add(button);
      }
    }
    return shown;
  }

  private static View likePage(FbChromeActivity activity, int story) {
    // Indexes the shown buttons only; get throws when fewer are shown.
    return likePages(activity).get(story);
  }

  /** Whether each shown Like Page is liked, once they are as expected (or after ten seconds). */
  private static String likePagesOnce(FbChromeActivity activity, String expected)
      throws InterruptedException {
    // Starts empty so the loop runs at least once. The selected state stands for liked and is
    // rendered through List.toString, for example "[true, false]".
    String liked = "";
    for (int i = 0; i < 500 && !liked.equals(expected); i++) {
      idle(activity);
      List<Boolean> states = new ArrayList<Boolean>();
      for (View button : likePages(activity)) {
        states.add(button.isSelected());
      }
      liked = states.toString();
    }
    return liked;
  }

  /** The menu button of the story row, top first. */
  private static View menuButton(FbChromeActivity activity, int story) {
    // footerButtons searches each row's subtree, so it also finds this header button; get throws
    // when fewer rows have one.
    return footerButtons((ViewGroup) activity.findViewById(R.id.keyword_results_list_view),
        R.id.feed_story_header_menu_button).get(story);
  }

  /**
   * Whether the story's menu, opened with a finger (and closed with the back key) until it offers
   * the item, or for ten seconds, offers it.
   */
  private static boolean menuOnceOffering(FbChromeActivity activity, int story, int item)
      throws Exception {
    // Each round taps the button anew and closes the menu with back, so every round reads a
    // freshly opened menu.
    for (int i = 0; i < 500; i++) {
      idle(activity);
      FingerTap.tap(menuButton(activity, story));
      View list = NewsFeedStoryHeaderTest.findMenuList();
      PopoverMenu menu = (PopoverMenu) NewsFeedStoryHeaderTest.findMenuList().getAdapter();
      // Only the first item is compared; an empty menu counts as not offering the item.
      boolean offered = menu.getCount() > 0
          && activity.getString(item).contentEquals(menu.getItem(0).getTitle());
      // Back down and back up close the popover, so the next round's tap opens it again and no
      // menu is left open when the method returns.
      list.getRootView().dispatchKeyEvent(
          new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      list.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      if (offered) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void graphSearchScreenShowsThePhotosOfAPhotosModule() throws Exception {
    // Two photo nodes with ids only; their images come from the MediaFetchByIds reply seeded next.
    seedModule("PHOTOS", "{\"node\":{\"__type__\":{\"name\":\"Photo\"},\"id\":\"p1\"}},"
        + "{\"node\":{\"__type__\":{\"name\":\"Photo\"},\"id\":\"p2\"}}");
    standIn.send("PUT", "/graphql/MediaFetchByIds",
        "{" + String.format(PHOTO, "p1") + "," + String.format(PHOTO, "p2") + "}");

    FbChromeActivity activity = open(FragmentConstants.graphSearchFragmentType);

    PhotosGallery gallery = null;
    // The gallery may not exist at first, so it is looked up again each round until it holds two
    // photos.
    for (int i = 0; i < 500 && (gallery == null || gallery.getCount() < 2); i++) {
      idle(activity);
      gallery = find(activity.getWindow().getDecorView(), PhotosGallery.class);
    }
    // If no gallery ever appeared, gallery is still null here and the test fails with a
    // NullPointerException.
    assertEquals(2, gallery.getCount());
    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests, requests.contains("MediaFetchByIds"));
  }

  @Test
  public void graphSearchScreenShowsALikedPageAsLikedWithItsCategory() throws Exception {
    // One Page result that the viewer likes, with a single category name.
    seedModule(QUERY, "\"display_style\":[\"PAGES\"],\"role\":\"CENTRAL\"",
        "{\"node\":{\"__type__\":{\"name\":\"Page\"},\"id\":\"p1\",\"name\":\"Cat Museum\","
        + "\"profile_picture\":{\"uri\":\"https://example.com/p1.jpg\"},"
        + "\"does_viewer_like\":true,\"category_names\":[\"Museum\"]}}");

    FbChromeActivity activity = open(FragmentConstants.graphSearchFragmentType);

    String shown = textsOnceShown(activity, R.id.keyword_results_list_view, "|Cat Museum|");
    // does_viewer_like being true must be shown as the text Liked.
    assertTrue(shown, shown.contains("|Liked|"));
    assertTrue(shown, shown.contains("|Museum|"));
  }

  @Test
  public void newsModuleSeeMoreOpensTheSeeMoreScreenOnTheModulesQuery() throws Exception {
    // Fields of the news module; the see-more screen's reply reuses them.
    String module = "\"display_style\":[\"AGGREGATED_STORIES\"],\"role\":\"NEWS_KEY_VOICES\","
        + "\"title\":\"Top voices\"";
    // The see_more_query gives the title and query function that the see-more screen must open on.
    seedModule(QUERY, module + ",\"see_more_query\":{\"query_title\":{\"text\":\"Cat voices\"},"
        + "\"query_function\":\"keywords_voices(cats)\"}",
        String.format(STORY, "s1", "Ann", "Cats are great"));
    FbChromeActivity news = open(FragmentConstants.NEWS_FRAGMENT);
    textsOnceShown(news, R.id.keyword_results_list_view, "|Cats are great|");
    // The news screen's title bar shows the title from open()'s extras.
    assertEquals(TITLE, ((TextView) news.findViewById(R.id.titlebar_text)).getText().toString());
    // Seeded only after the news screen shows its story, because both screens fetch through
    // FetchBatchKeywordSearchResults; this module holds three stories.
    seedModule("keywords_voices(cats)", module, String.format(STORY, "s2", "Bob", "Dogs disagree")
        + "," + String.format(STORY, "s3", "Cy", "Cats nap") + ","
        + String.format(STORY, "s4", "Dee", "Cats hunt"));
    // Emptied so the check at the end finds the see-more screen's own request.
    standIn.send("DELETE", "/_requests", null);

    // The module's footer link is the first FooterView found in the results list.
    find(news.findViewById(R.id.keyword_results_list_view), FooterView.class).performClick();

    // The link starts FbChromeActivity through the application, so the started intent is read from
    // the application's shadow.
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(FragmentConstants.newsSeeMoreFragmentType,
        opened.getIntExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, -1));
    // Opened through show(), so this screen is paused after the test too.
    FbChromeActivity seeMore = show(opened);
    String shown = textsOnceShown(seeMore, R.id.keyword_results_list_view, "|Cats hunt|");
    assertTrue(shown, shown.contains("|Dogs disagree|") && shown.contains("|Cats nap|"));
    assertEquals("Cat voices",
        ((TextView) seeMore.findViewById(R.id.titlebar_text)).getText().toString());
    String requests = standIn.send("GET", "/_requests", null);
    // The query variables are matched with escaped quotes, as they appear inside a JSON string in
    // the logged request.
    assertTrue(requests, requests.contains("\\\"query\\\":\\\"keywords_voices(cats)\\\""));
  }

  @Test
  public void liveConversationModuleLinkOpensTheTopicsLiveConversations() throws Exception {
    // Turns on live conversations through the quick experiment cache before the link is opened.
    FbInjector.get(RuntimeEnvironment.getApplication())
        .getInstance(QuickExperimentMemoryCache.class)
        .updateExperiments(ImmutableList.of(new QuickExperimentInfo(
            "keyword_search_2015_02_26", "live", "hash", true, false, null, 0L,
            ImmutableMap.of("live_conversations_enabled", "true"))));
    // Seeds the live conversation reply with one story.
    standIn.send("PUT", "/graphql/FetchLiveConversationStoryGraphQL", "{\"graph_search_query\":"
        + "{\"id\":\"q1\",\"results\":{\"edges\":[{\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s1\",\"cache_id\":\"cs1\",\"creation_time\":1000,\"message\":{\"text\":"
        + "\"Cats live\"}}}],\"page_info\":{\"has_next_page\":false}}}}");
    // The link comes from the module's own getUri, with a topic that contains an ampersand.
    String link = new KeywordSearchLiveConversationModule(
        ImmutableList.<String>of(), null, "m1", "Cats & dogs", QUERY).getUri();

    // Opened through the app's URI handler, as a tapped link would be.
    FbUriIntentHandler.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .open(RuntimeEnvironment.getApplication(), link);

    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(FragmentConstants.liveConversationsFragmentType,
        opened.getIntExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, -1));
    // The topic must reach the lcm_topic extra unchanged, ampersand included.
    assertEquals("Cats & dogs", opened.getStringExtra("lcm_topic"));
    FbChromeActivity activity = show(opened);
    String shown = textsOnceShown(activity, R.id.live_conversations_list_view, "|Cats live|");
    assertTrue(shown, shown.contains("|Cats live|"));
    String requests = standIn.send("GET", "/_requests", null);
    // The live conversations query carries the module's query function as queryString.
    assertTrue(requests, requests.contains("\\\"queryString\\\":\\\"" + QUERY + "\\\""));
  }

  @Test
  public void liveConversationModuleLinkWithoutATitleOpensTheLiveConversations() throws Exception {
    standIn.send("PUT", "/graphql/FetchLiveConversationStoryGraphQL", "{\"graph_search_query\":"
        + "{\"id\":\"q1\",\"results\":{\"edges\":[{\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s1\",\"cache_id\":\"cs1\",\"creation_time\":1000,\"message\":{\"text\":"
        + "\"Cats live\"}}}],\"page_info\":{\"has_next_page\":false}}}}");
    // The same link built with a null topic.
    String link = new KeywordSearchLiveConversationModule(
        ImmutableList.<String>of(), null, "m1", null, QUERY).getUri();

    // open must report the link as handled even without a topic.
    assertTrue(link, FbUriIntentHandler.getInstance(
        FbInjector.get(RuntimeEnvironment.getApplication()))
            .open(RuntimeEnvironment.getApplication(), link));

    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // No topic extra is set when the title is null.
    assertEquals(null, opened.getStringExtra("lcm_topic"));
    FbChromeActivity activity = show(opened);
    String shown = textsOnceShown(activity, R.id.live_conversations_list_view, "|Cats live|");
    assertTrue(shown, shown.contains("|Cats live|"));
  }

  @Test
  public void graphSearchScreenDrawsALiveConversationModulesStoryWithItsActorsPicture()
      throws Exception {
    // A live conversation module whose only result is a Page node; its config fields are given
    // explicitly.
    seedModule(QUERY, "\"display_style\":[\"AGGREGATED_STORIES\"],"
        + "\"role\":\"LIVE_CONVERSATION_MODULE\",\"live_conversation_module_config\":{"
        + "\"initial_interval\":10,\"render_interval\":10,\"fetch_interval\":600000,"
        + "\"num_results\":1,\"max_exclude_id_queue_length\":10}",
        "{\"node\":{\"__type__\":{\"name\":\"Page\"},\"id\":\"t1\"}}");
    // The live story has an actor with a profile picture.
    standIn.send("PUT", "/graphql/FetchLiveConversationStoryGraphQL", "{\"graph_search_query\":"
        + "{\"id\":\"q1\",\"results\":{\"edges\":[{\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s1\",\"cache_id\":\"cs1\",\"creation_time\":1000,\"actors\":[{\"__type__\":"
        + "{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\",\"profile_picture\":{\"uri\":"
        + "\"https://example.com/ann.jpg\"}}],\"message\":{\"text\":\"Cats live\"}}}],"
        + "\"page_info\":{\"has_next_page\":false}}}}");

    FbChromeActivity activity = open(FragmentConstants.graphSearchFragmentType);

    // The actor's name and the message are drawn as a single text, name first.
    String shown = textsOnceShown(activity, R.id.keyword_results_list_view, "|Ann: Cats live|");
    assertTrue(shown, shown.contains("|Ann: Cats live|"));
    View picture = activity.findViewById(R.id.actor_profile_pic);
    // The actor's picture must be laid out square and taller than one pixel, which relies on the
    // layout that idle() performs.
    assertTrue(picture.getHeight() > 1 && picture.getWidth() == picture.getHeight());
  }

  @Test
  public void eachOfTwoLiveConversationModulesShowsTheNewStory() throws Exception {
    // Fields of a live conversation module, including its own results edge, reused for both
    // modules.
    String live = "\"display_style\":[\"AGGREGATED_STORIES\"],"
        + "\"role\":\"LIVE_CONVERSATION_MODULE\",\"live_conversation_module_config\":{"
        + "\"initial_interval\":10,\"render_interval\":10,\"fetch_interval\":600000,"
        + "\"num_results\":1,\"max_exclude_id_queue_length\":10},"
        + "\"results\":{\"edges\":[{\"node\":{\"__type__\":{\"name\":\"Page\"},\"id\":\"t1\"}}]}";
    // Two such modules, m1 and m2, in one reply.
    standIn.send("PUT", "/graphql/FetchBatchKeywordSearchResults", "{\"graph_search_query\":"
        + "{\"filtered_query\":{\"query_function\":\"" + QUERY + "\",\"modules\":{\"edges\":["
        + "{\"node\":{" + live + ",\"module_id\":\"m1\"}},{\"node\":{" + live
        + ",\"module_id\":\"m2\"}}],\"page_info\":{\"has_next_page\":false,"
        + "\"end_cursor\":\"c1\"}}}}}");
    standIn.send("PUT", "/graphql/FetchLiveConversationStoryGraphQL", "{\"graph_search_query\":"
        + "{\"id\":\"q1\",\"results\":{\"edges\":[{\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s1\",\"cache_id\":\"cs1\",\"creation_time\":1000,\"actors\":[{\"__type__\":"
        + "{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],\"message\":{\"text\":"
        + "\"Cats live\"}}}],\"page_info\":{\"has_next_page\":false}}}}");

    FbChromeActivity activity = open(FragmentConstants.graphSearchFragmentType);

    String shown = textsOnceShown(activity, R.id.keyword_results_list_view, "|Ann: Cats live|");
    // Split with limit -1 gives one more piece than there are matches, so 3 pieces means both
    // modules show the story; the loop allows up to 100 more rounds for the second one.
    for (int i = 0; i < 100 && shown.split("\\|Ann: Cats live\\|", -1).length < 3; i++) {
      idle(activity);
      shown = texts(activity.findViewById(R.id.keyword_results_list_view));
    }
    assertEquals(shown, 3, shown.split("\\|Ann: Cats live\\|", -1).length);
  }

  /**
   * Encodes an ARGB_8888 bitmap of the given size as PNG, so the decoded picture keeps these
   * dimensions.
   */
  private static byte[] png(int width, int height) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  /** The server's first page of the query: one module of the display style, with its edges. */
  private static void seedModule(String displayStyle, String edges) throws Exception {
    // Shortcut for QUERY: a module with the given display style and the role NONE.
    seedModule(QUERY, "\"display_style\":[\"" + displayStyle + "\"],\"role\":\"NONE\"", edges);
  }

  /** The server's first page of a query: one module of the given fields, with its edges. */
  private static void seedModule(String query, String moduleFields, String edges)
      throws Exception {
    // One page holding a single module with id m1, no next page and end cursor c1. For example,
    // seedModule("STORIES", edges) yields a module with display style STORIES, role NONE and those
    // edges.
    standIn.send("PUT", "/graphql/FetchBatchKeywordSearchResults", "{\"graph_search_query\":"
        + "{\"filtered_query\":{\"query_function\":\"" + query + "\",\"modules\":{\"edges\":["
        + "{\"node\":{" + moduleFields + ",\"module_id\":\"m1\","
        + "\"results\":{\"edges\":[" + edges + "]}}}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}}");
  }

  /** The screen host on a fragment type, with the query function its openers give. */
  private static FbChromeActivity open(int fragmentType) throws Exception {
    // The query function and title extras are what the screens read, as the photo pivot gives them
    // in the other test.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, fragmentType);
    intent.putExtra("extra_query_function", QUERY);
    intent.putExtra("extra_query_title", TITLE);
    return show(intent);
  }

  private static FbChromeActivity show(Intent intent) {
    // setup() takes the activity through create, start and resume.
    ActivityController<FbChromeActivity> screen =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    // Recorded before being returned, so pauseScreens pauses it even if the test fails.
    openScreens.add(screen);
    return screen.get();
  }

  /** The texts of the view, once they include the text (or after ten seconds). */
  private static String textsOnceShown(FbChromeActivity activity, int viewId, String text)
      throws InterruptedException {
    // Up to 500 rounds of idle(), each sleeping 20 ms, so about ten seconds. On a timeout it
    // returns the last texts for the caller's assertion to report.
    String shown = "";
    for (int i = 0; i < 500 && !shown.contains(text); i++) {
      idle(activity);
      shown = texts(activity.findViewById(viewId));
    }
    return shown;
  }

  /** Whether the server has been sent the request, once it has (or after ten seconds). */
  private static boolean requestsOnceSent(String request) throws Exception {
    // Polls the log up to 500 times, 20 ms apart. Unlike textsOnceShown it does not run the main
    // looper between polls.
    for (int i = 0; i < 500; i++) {
      if (standIn.send("GET", "/_requests", null).contains(request)) {
        return true;
      }
      Thread.sleep(20);
    }
    return false;
  }

  /** The list's footer buttons of the id, in row order. */
  private static List<View> footerButtons(ViewGroup list, int id) {
    // Takes the first view with the id inside each direct child row; rows without one are skipped,
    // so an index counts only rows that have the view.
    List<View> buttons = new ArrayList<View>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View button = list.getChildAt(i).findViewById(id);
      if (button != null) {
        buttons.add(button);
      }
    }
    return buttons;
  }

  /**
   * Each view must be a TextView, or the cast throws. The result uses List.toString, for example
   * "[Unlike, Like]".
   */
  private static String texts(List<View> views) {
    List<CharSequence> texts = new ArrayList<CharSequence>();
    for (View view : views) {
      texts.add(((TextView) view).getText());
    }
    return texts.toString();
  }

  /** A finger's tap (down and up) at the middle of the view, on the laid-out window. */
  private static void tap(FbChromeActivity activity, View view) {
    // Takes the view's middle in window coordinates, which needs the layout done by idle().
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    View decor = activity.getWindow().getDecorView();
    // Dispatched on the decor view, so the touch goes down the same path a real finger's would;
    // the up event comes 50 ms after the down.
    decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
  }

  /** Lets the app's loads and the main looper's clock run on a moment; lays the screen out. */
  private static void idle(FbChromeActivity activity) throws InterruptedException {
    // The sleep lets work on other threads go on; the looper's clock then moves 20 ms forward,
    // running the tasks that fall due.
    Thread.sleep(20);
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    View decor = activity.getWindow().getDecorView();
    // Measures and lays the window out at exactly 1080 by 4000, so rows get sizes and positions
    // for taps and size checks.
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 1080, 4000);
  }

  /** The first view that shows the text, in the order drawn. */
  private static View withText(View view, String text) {
    // contentEquals compares the shown text as a CharSequence, so styled text still matches.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    // The instanceof test in the loop condition ends the search at leaves.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = withText(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * Depth first, with the view itself checked first; returns null when no view of the type is
   * found.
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

  /**
   * Unlike the list-based texts, this includes the root view's own text.
   */
  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    collectTexts(view, out);
    return out.toString();
  }

  /**
   * Hidden and gone views are collected too, since visibility is never checked.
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
