/*
 * Drives the boost-post ad screen end to end under Robolectric against a StandInServerProcess and
 * checks what the budget card shows. Each test first sends PUTs with JSON bodies for the GraphQL
 * queries the screen loads, then opens AdInterfacesObjectiveActivity with the intent from
 * BoostPostObjective.createIntent. The main looper is then polled until the budget card appears,
 * and the card and stepper are found by a depth-first search of the view tree. The standIn process
 * and the server-URL system property are shared by both tests and live for the whole class.
 */
package com.facebook.adinterfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.facebook.adinterfaces.objective.BoostPostObjective;
import com.facebook.adinterfaces.ui.BudgetOptionsView;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Boosting a post, as BoostPostObjective opens the ad screen: the post, its promotion and the
 * page admin's accounts and recommended budgets are loaded from the server, and the budget card
 * offers the recommended budgets with the default one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostPostObjectiveTest {
  /**
   * Three recommendation edges with amounts in the currency's smallest unit and offset 100, so
   * "2000" reads as $20.00; only the second edge (index 1) has is_default true.
   */
  private static final String RECOMMENDATIONS = "{\"count\":3,\"edges\":["
      + edge("1000", false) + "," + edge("2000", true) + "," + edge("5000", false) + "]}";

  /**
   * Started once for the class and shared by both tests, so each test uses its own story and page
   * ids (s1/p1, s2/p2) and its bodies don't clash with the other test's.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any activity is built, so the screen's requests are expected to reach standIn.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping, so later test classes do not inherit a URL that no longer answers.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * Builds one edge of the recommendations JSON; every edge shares the same offset, currency and
   * reach bounds and differs only in amount and default flag.
   */
  private static String edge(String amount, boolean isDefault) {
    return "{\"is_default\":" + isDefault + ",\"node\":{\"budget\":{\"amount\":\"" + amount
        + "\",\"offset\":100,\"currency\":\"USD\"},\"reach_interval\":{\"lower_bound\":100,"
        + "\"upper_bound\":300}}}";
  }

  @Test
  public void theRecommendedBudgetsAreOfferedWithTheDefaultOnePicked() throws Exception {
    // Bodies are sent before the activity is built, because the screen starts loading as soon as
    // setup() creates it.
    standIn.send("PUT", "/graphql/FetchInsightsQuery", "{\"s1\":{\"id\":\"s1\"}}");
    standIn.send("PUT", "/graphql/FetchStoryPromotionInfoQuery", "{\"s1\":{}}");
    standIn.send("PUT", "/graphql/FetchPromotionAdminInfoQuery", "{\"p1\":{\"admin_info\":{"
        + "\"ad_accounts\":[{\"id\":\"a1\",\"name\":\"Main\",\"currency\":\"USD\"}],"
        + "\"budget_recommendations\":" + RECOMMENDATIONS + "}}}");
    standIn.send("PUT", "/graphql/FetchBudgetRecommendationsQuery",
        "{\"p1\":{\"admin_info\":{\"budget_recommendations\":" + RECOMMENDATIONS + "}}}");
    Intent intent = BoostPostObjective.createIntent(
        RuntimeEnvironment.getApplication(), null, "s1", "1001", "p1");

    Activity activity =
        Robolectric.buildActivity(AdInterfacesObjectiveActivity.class, intent).setup().get();
    BudgetOptionsView budget = null;
    // Polls at most 200 times with 20 ms sleeps (about 4 s), idling the main looper each round so
    // posted callbacks run; it stops only once the card exists and has a selection, since the
    // selection arrives after the recommendations load.
    for (int i = 0; i < 200 && (budget == null || budget.getSelectedIndex() < 0); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      budget = find(activity.findViewById(android.R.id.content), BudgetOptionsView.class);
    }

    assertNotNull(budget);
    // Index 1 matches the edge marked is_default in RECOMMENDATIONS.
    assertEquals(1, budget.getSelectedIndex());
    RadioButton picked = (RadioButton) budget.getChildAt(1);
    // "2000" with offset 100 gives 2000 / 100 = 20.00, so the option's label starts with "$20.00".
    assertTrue(picked.getText().toString().startsWith("$20.00"));
    assertEquals(View.VISIBLE, budget.getChildAt(2).getVisibility());
  }

  @Test
  public void aPostNeverBoostedOffersTheDurationStepper() throws Exception {
    standIn.send("PUT", "/graphql/FetchInsightsQuery", "{\"s2\":{\"id\":\"s2\"}}");
    // An empty promotion object for s2; this test also sends no FetchBudgetRecommendationsQuery
    // body.
    standIn.send("PUT", "/graphql/FetchStoryPromotionInfoQuery", "{\"s2\":{}}");
    standIn.send("PUT", "/graphql/FetchPromotionAdminInfoQuery", "{\"p2\":{\"admin_info\":{"
        + "\"ad_accounts\":[{\"id\":\"a2\",\"name\":\"Main\",\"currency\":\"USD\"}],"
        + "\"budget_recommendations\":" + RECOMMENDATIONS + "}}}");
    Intent intent = BoostPostObjective.createIntent(
        RuntimeEnvironment.getApplication(), null, "s2", "1002", "p2");

    Activity activity =
        Robolectric.buildActivity(AdInterfacesObjectiveActivity.class, intent).setup().get();
    BudgetOptionsView budget = null;
    // Waits only for the card to exist, not for a selection, because this test checks just the
    // presence of the stepper.
    for (int i = 0; i < 200 && budget == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      budget = find(activity.findViewById(android.R.id.content), BudgetOptionsView.class);
    }

    assertNotNull(budget);
    assertNotNull(find(activity.findViewById(android.R.id.content), FBStepperWithLabel.class));
  }

  /**
   * Pre-order depth-first search that returns the first view of the given type, checking the view
   * itself before its children; it returns null when nothing matches, including for a null view.
   */
  static <V extends View> V find(View view, Class<V> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        V found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
