/*
 * Checks how particular story rows of the news feed render and respond, with one story, s1, primed
 * on the standIn and shown in a Robolectric activity. openFeed builds the feed answer around the
 * given fields, waits for the list to fill and lays it out at a fixed size so rows get views.
 * texts and find then walk the view tree to read what was drawn. The two promotion tests first
 * reset FeedStoryUtil's static instance through reflection, and the boost test also starts the
 * boost screen from the intent the button fired.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.adinterfaces.AdInterfacesObjectiveActivity;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.feed.ui.StoryContentTextView;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Rows of feed stories that need more than their words: a name of the story's text that the server
 * marks as an entity is drawn as a link; a page post with its insights and promotion gets the
 * promotion row, whose Boost button (the boost gatekeeper on) opens the boost screen for the post,
 * and otherwise the post's insights in a flyout that hides the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedStoryRowsTest {
  /** A page post with its insights, not promoted. */
  private static final String PAGE_POST = "\"legacy_api_story_id\":\"90_2\","
      + "\"actors\":[{\"__type__\":{\"name\":\"Page\"},\"id\":\"90\",\"name\":\"Cafe\"}],"
      + "\"message\":{\"text\":\"Soup of the day\"},\"insights\":{\"total_reach\":120,"
      + "\"organic_reach\":100,\"paid_reach\":20},\"promotion_info\":{\"status\":\"INACTIVE\"}";

  /**
   * Shared by all tests of the class; it is created in startStandIn and stopped in stopStandIn.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any activity is built so the app's requests reach the standIn. stopStandIn clears
    // it.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void anEntityOfTheStoryTextIsALink() throws Exception {
    // Offset 11 and length 9 pick out Ben Ortiz in the message: "Lunch with " is 11 characters and
    // "Ben Ortiz" is 9.
    View list = openFeed("\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\","
        + "\"name\":\"Ann\"}],\"message\":{\"text\":\"Lunch with Ben Ortiz\",\"ranges\":[{"
        + "\"offset\":11,\"length\":9,\"entity\":{\"__type__\":{\"name\":\"User\"},\"id\":\"7\","
        + "\"name\":\"Ben Ortiz\"}}]}").get().findViewById(R.id.news_feed_list);

    // find returns the first StoryContentTextView in depth-first order, and the assert below fails
    // if there is none.
    StoryContentTextView text = find(list, StoryContentTextView.class);
    assertNotNull(text);
    Spanned shown = (Spanned) text.getText();
    ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
    // Exactly one link: only the ranged name becomes clickable, not the rest of the message.
    assertEquals(1, links.length);
    // The link's span must cover the entity's range exactly, neither more nor less.
    assertEquals("Ben Ortiz", shown.subSequence(
        shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());
  }

  @Test
  public void aStoryOfOnlyAFeelingWithItsIconShowsItsActor() throws Exception {
    // The image range covers the suffix's first 7 characters, "feeling". The icon's uri points at
    // the standIn, so loading it stays inside the test.
    View list = openFeed("\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\","
        + "\"name\":\"Ann\"}],\"suffix\":{\"text\":\"feeling happy\",\"image_ranges\":[{"
        + "\"offset\":0,\"length\":7,\"entity_with_image\":{\"id\":\"e1\",\"image\":{"
        + "\"uri\":\"" + standIn.getUrl() + "e1.png\"}}}]}").get()
        .findViewById(R.id.news_feed_list);

    // texts wraps each TextView's text in bars, so |Ann| only matches a view whose whole text is
    // the actor's name.
    String shown = texts(list, new StringBuilder()).toString();
    // On failure, the assert's message is the whole collected text, showing what was drawn
    // instead.
    assertTrue(shown, shown.contains("|Ann|"));
  }

  @Test
  public void theBoostButtonOfAPagePostOpensTheBoostScreenForThePost() throws Exception {
    // A process singleton: the one another test's app made reads that app's gatekeepers.
    Field instance = FeedStoryUtil.class.getDeclaredField("instance");
    // The field is private, so it must be made accessible before it can be set.
    instance.setAccessible(true);
    // The field is static, so the target object is null. Setting it to null lets the next use
    // build an instance for this test's app.
    instance.set(null, null);
    // Turned on after the reset and before the feed opens, so the fresh instance reads it.
    FbInjector.get(RuntimeEnvironment.getApplication()).getInstance(FbSharedPreferences.class)
        .edit()
        .putBoolean(GkPrefKeys.forGatekeeper("android_ad_interfaces_boost_post"), true)
        .commit();
    ActivityController<FbChromeActivity> feed = openFeed(PAGE_POST);
    View boost = feed.get().findViewById(R.id.story_insights_promotion_button);
    assertEquals("Promote", ((TextView) boost).getText().toString());

    boost.performClick();
    // Read from the application's shadow, which records activities started through the app's
    // contexts.
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(opened);
    assertEquals(AdInterfacesObjectiveActivity.class.getName(),
        opened.getComponent().getClassName());
    assertEquals("BOOST_POST", opened.getStringExtra("objective"));
    // storyId is s1, the id openFeed gives the story. legacyStoryId and pageId come from
    // PAGE_POST's legacy id 90_2 and its Page actor 90.
    assertEquals("s1", opened.getStringExtra("storyId"));
    assertEquals("90_2", opened.getStringExtra("legacyStoryId"));
    assertEquals("90", opened.getStringExtra("pageId"));

    // The boost screen loads the post's promotion and offers its duration in days.
    String budgets = "{\"count\":1,\"edges\":[{\"is_default\":true,\"node\":{\"budget\":{"
        + "\"amount\":\"1000\",\"offset\":100,\"currency\":\"USD\"}}}]}";
    // Insights and promotion info are primed keyed by story s1. Admin info and budget
    // recommendations are primed keyed by page 90.
    standIn.send("PUT", "/graphql/FetchInsightsQuery",
        "{\"s1\":{\"id\":\"s1\",\"promotion_info\":{\"status\":\"INACTIVE\"}}}");
    standIn.send("PUT", "/graphql/FetchStoryPromotionInfoQuery", "{\"s1\":{}}");
    standIn.send("PUT", "/graphql/FetchPromotionAdminInfoQuery", "{\"90\":{\"admin_info\":{"
        + "\"ad_accounts\":[{\"id\":\"a1\",\"name\":\"Main\",\"currency\":\"USD\"}],"
        + "\"budget_recommendations\":" + budgets + "}}}");
    standIn.send("PUT", "/graphql/FetchBudgetRecommendationsQuery",
        "{\"90\":{\"admin_info\":{\"budget_recommendations\":" + budgets + "}}}");
    // Built from the very intent the button started, so the boost screen gets the same extras.
    View screen = Robolectric.buildActivity(AdInterfacesObjectiveActivity.class, opened).setup()
        .get().getWindow().getDecorView();
    String shown = "";
    // Polls up to 300 rounds of 20 ms for a TextView whose whole text is a number then day or
    // days, for example |3 days| or |1 day|. The (?s) flag lets .* run across line breaks in the
    // collected text.
    for (int i = 0; i < 300 && !shown.matches("(?s).*\\|\\d+ days?\\|.*"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      shown = texts(screen, new StringBuilder()).toString();
    }
    assertTrue(shown, shown.matches("(?s).*\\|\\d+ days?\\|.*"));
  }

  @Test
  public void withoutBoostThePromoteButtonOpensTheInsightsFlyoutOverTheFeed() throws Exception {
    // The same reset as in the boost test, so this feed gets an instance for its own app, where
    // this test turns no gatekeeper on.
    Field instance = FeedStoryUtil.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    FbChromeActivity feed = openFeed(PAGE_POST).get();

    feed.findViewById(R.id.story_insights_promotion_button).performClick();
    // Runs posted work so the flyout's fragment transaction has been committed before it is looked
    // up by tag.
    ShadowLooper.idleMainLooper();

    View flyout = feed.getSupportFragmentManager().findFragmentByTag("flyout_fragment").getView();
    assertNotNull(flyout.findViewById(R.id.page_story_insights));
    // An opaque background is what keeps the feed from showing through the flyout.
    assertEquals(PixelFormat.OPAQUE, flyout.getBackground().getOpacity());
  }

  /**
   * Appends each TextView's text between bars, depth-first with parents before children, and
   * returns out so calls can chain. A view that is neither a TextView nor a ViewGroup adds
   * nothing.
   */
  private static StringBuilder texts(View view, StringBuilder out) {
    if (view instanceof TextView) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts(((ViewGroup) view).getChildAt(i), out);
    }
    return out;
  }

  /** The feed with one story, s1, of the given fields besides its ids and feedback. */
  private static ActivityController<FbChromeActivity> openFeed(String fields) throws Exception {
    // The story always gets id s1, cache id k1 and a likeable feedback f1. fields is spliced in
    // after the feedback, so it must begin with a key, not a comma.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s1\",\"cache_id\":\"k1\",\"creation_time\":1000,\"feedback\":{\"id\":\"f1\","
        + "\"legacy_api_post_id\":\"p1\",\"can_viewer_like\":true}," + fields + "}}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    ActivityController<FbChromeActivity> controller =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    ListView list = (ListView) controller.get().findViewById(R.id.news_feed_list);
    // Up to 150 rounds of 20 ms, about 3 seconds, waiting for a row past the headers.
    for (int i = 0; i < 150 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // A ListView only creates its row views during layout, so it is measured and laid out at 1080
    // by 4000 pixels to give the tests rows to search.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    return controller;
  }

  /**
   * Depth-first search that returns the first view of type, counting the given view itself, or
   * null when there is none.
   */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
