/*
 * Drives the boost flow against a local server process: each test stores JSON answers for the feed
 * and promotion queries, opens the feed, taps the post's promote button, builds the boost activity
 * from the intent that tap starts and waits for its create button. Answers can be changed between
 * taps, so a test scripts one refusal, another refusal and then an accepted boost in turn. Waits
 * poll the main looper in 20 ms steps for up to 500 rounds, and the server's request log, cleared
 * before each test, shows which calls were made.
 */
package com.facebook.adinterfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.adinterfaces.ui.BudgetOptionsView;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.testing.FingerTap;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The boost screen, opened by a finger on a page post's Promote in the feed (the boost
 * gatekeeper on): what the server refuses, the boost or the budget recommendations, is told in
 * the screen's error dialog, one at a time; a boost that is answered closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostPostErrorDialogTest {
  /**
   * One default budget recommendation; the same JSON is used inside the admin info answer and, in
   * the first test, as the budget query's answer.
   */
  private static final String BUDGETS = "{\"count\":1,\"edges\":[{\"is_default\":true,\"node\":"
      + "{\"budget\":{\"amount\":\"1000\",\"offset\":100,\"currency\":\"USD\"}}}]}";
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** FeedStoryUtil is a process singleton: the one another test's app made reads its gatekeepers. */
  @Before
  public void boostGatekeeperOn() throws Exception {
    // Setting the static field to null makes the next use build a new instance, which then reads
    // the gatekeeper value written just below.
    Field instance = FeedStoryUtil.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    FbInjector.get(RuntimeEnvironment.getApplication()).getInstance(FbSharedPreferences.class)
        .edit()
        .putBoolean(GkPrefKeys.forGatekeeper("android_ad_interfaces_boost_post"), true)
        .commit();
    // The feed holds one story by the Page with id 90, with an inactive promotion and reach
    // insights; its promote button is the one openBoostScreen taps.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"bs1\",\"cache_id\":\"k1\",\"creation_time\":1000,\"legacy_api_story_id\":"
        + "\"90_2\",\"feedback\":{\"id\":\"f1\",\"legacy_api_post_id\":\"p1\"},\"actors\":[{"
        + "\"__type__\":{\"name\":\"Page\"},\"id\":\"90\",\"name\":\"Cafe\"}],\"message\":{"
        + "\"text\":\"Soup of the day\"},\"insights\":{\"total_reach\":120,"
        + "\"organic_reach\":100,\"paid_reach\":20},\"promotion_info\":{"
        + "\"status\":\"INACTIVE\"}}}],\"page_info\":{\"has_next_page\":false}}}}");
    standIn.send("PUT", "/graphql/FetchInsightsQuery",
        "{\"bs1\":{\"id\":\"bs1\",\"promotion_info\":{\"status\":\"INACTIVE\"}}}");
    standIn.send("PUT", "/graphql/FetchStoryPromotionInfoQuery", "{\"bs1\":{}}");
    standIn.send("PUT", "/graphql/FetchPromotionAdminInfoQuery", "{\"90\":{\"admin_info\":{"
        + "\"ad_accounts\":[{\"id\":\"a1\",\"name\":\"Main\",\"currency\":\"USD\"}],"
        + "\"budget_recommendations\":" + BUDGETS + "}}}");
    // DELETE on /_requests empties the server's request log, so the path check and budgetFetches
    // see only this test's calls.
    standIn.send("DELETE", "/_requests", null);
  }

  @Test
  public void aRefusedBoostShowsTheErrorEachTimeAndTheScreenStaysForAnotherTry()
      throws Exception {
    standIn.send("PUT", "/graphql/FetchBudgetRecommendationsQuery",
        "{\"90\":{\"admin_info\":{\"budget_recommendations\":" + BUDGETS + "}}}");
    // POST with error_code and error_msg in the query stores an error answer for boosting story
    // bs1.
    standIn.send("POST", "/bs1/promotions?error_code=1161&error_msg=Not+allowed", null);
    Activity screen = openBoostScreen();

    FingerTap.tap(screen.findViewById(R.id.ad_interfaces_create_ad_button));
    AlertDialog error = waitForErrorDialog();

    // The log holds a request to bs1/promotions, so the dialog follows a call to the server.
    assertTrue(standIn.send("GET", "/_requests", null).contains("\"path\":\"bs1/promotions\""));
    assertFalse(screen.isFinishing());
    FingerTap.tap(error.getButton(DialogInterface.BUTTON_POSITIVE));
    assertFalse(error.isShowing());

    // A second, different error answer; assertNotSame below checks that a new dialog is shown and
    // not the first one again.
    standIn.send("POST", "/bs1/promotions?error_code=368&error_msg=Blocked", null);
    FingerTap.tap(screen.findViewById(R.id.ad_interfaces_create_ad_button));
    AlertDialog again = waitForErrorDialog();
    assertNotSame(error, again);
    assertFalse(screen.isFinishing());
    FingerTap.tap(again.getButton(DialogInterface.BUTTON_POSITIVE));

    // With the error answer deleted, the next boost is not refused and must close the screen.
    standIn.send("DELETE", "/bs1/promotions", null);
    assertBoostClosesTheScreen(screen);
  }

  /** The screen asks for the budgets twice as it opens; both are refused, one dialog tells it. */
  @Test
  public void aRefusedBudgetFetchShowsOneErrorAndOkLeavesTheScreenUsable() throws Exception {
    // Every budget query gets this error object in place of recommendations.
    standIn.send("PUT", "/graphql/FetchBudgetRecommendationsQuery",
        "{\"error\":{\"code\":1,\"message\":\"An unknown error occurred\"}}");

    Activity screen = openBoostScreen();
    AlertDialog error = waitForErrorDialog();
    View budgets = BoostPostObjectiveTest.find(screen.findViewById(android.R.id.content), BudgetOptionsView.class);
    // Waits until the budget view is shown and both fetches have reached the server, so the dialog
    // count below covers both refusals.
    for (int i = 0; i < 500 && (!budgets.isShown() || budgetFetches() < 2); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }

    assertEquals(2, budgetFetches());
    int showing = 0;
    // getShownDialogs lists every dialog shown so far, dismissed or not, so only those still
    // showing are counted.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      showing += dialog.isShowing() ? 1 : 0;
    }
    assertEquals(1, showing);
    FingerTap.tap(error.getButton(DialogInterface.BUTTON_POSITIVE));
    assertFalse(error.isShowing());
    assertBoostClosesTheScreen(screen);
  }

  private static int budgetFetches() throws Exception {
    // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
    // number of matches: a log with the name twice splits into 3 pieces, giving 2.
    return standIn.send("GET", "/_requests", null)
        .split("\"name\":\"FetchBudgetRecommendationsQuery\"", -1).length - 1;
  }

  /** A finger on Boost Post, answered by the server, closes the screen with RESULT_OK. */
  private static void assertBoostClosesTheScreen(Activity screen) throws Exception {
    FingerTap.tap(screen.findViewById(R.id.ad_interfaces_create_ad_button));
    for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(screen.isFinishing());
    // A finishing screen alone is not enough; the result code set before finishing must be
    // RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
  }

  /** The feed, a finger on the post's Promote, and the boost screen it opens, once loaded. */
  private static Activity openBoostScreen() throws Exception {
    // The target-fragment extra makes the chrome activity open the native news feed.
    Intent feedIntent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity feed = Robolectric.buildActivity(FbChromeActivity.class, feedIntent).setup()
        .get();
    ListView list = (ListView) feed.findViewById(R.id.news_feed_list);
    // getCount includes header views, so the feed has its story only once the count passes the
    // header count.
    for (int i = 0; i < 500 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    FingerTap.tap(feed.findViewById(R.id.story_insights_promotion_button));
    // The tap only records a started activity, so its intent is taken from the feed's shadow and
    // built here as the boost screen.
    Intent opened = shadowOf(feed).getNextStartedActivity();
    assertNotNull(opened);
    Activity screen =
        Robolectric.buildActivity(AdInterfacesObjectiveActivity.class, opened).setup().get();
    View boost = screen.findViewById(R.id.ad_interfaces_create_ad_button);
    // The button is looked up again each round because it may not be in the view tree until the
    // screen has loaded.
    for (int i = 0; i < 500 && (boost == null || !boost.isShown()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      boost = screen.findViewById(R.id.ad_interfaces_create_ad_button);
    }
    return screen;
  }

  /** Waits for the error dialog, as the user sees it come after the progress dialog. */
  private static AlertDialog waitForErrorDialog() throws Exception {
    String expected = RuntimeEnvironment.getApplication().getString(
        R.string.ad_interfaces_generic_error);
    // The latest alert dialog can still be an earlier one, so the loop waits for one that is
    // showing with the generic error message.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // contentEquals compares the message by its characters, whatever CharSequence type the dialog
    // holds.
    for (int i = 0; i < 500 && !(dialog != null && dialog.isShowing()
        && expected.contentEquals(shadowOf(dialog).getMessage())); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      dialog = ShadowAlertDialog.getLatestAlertDialog();
    }
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    assertEquals(expected, shadowOf(dialog).getMessage().toString());
    return dialog;
  }
}
