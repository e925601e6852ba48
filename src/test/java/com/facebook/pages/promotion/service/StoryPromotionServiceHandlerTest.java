/*
 * Runs the story promotion operations end to end. Each call to run builds a fresh injector from
 * StandInRunnerModule and PagesPromotionModule. It then starts an operation of the given type with
 * its params in a Bundle and waits up to 10 seconds for the result. StandInRunnerModule binds the
 * class-wide runner, so every operation's API calls reach the one StandInServerProcess. Tests seed
 * answers with PUT and read what was stored with GET on the resource's path.
 */
package com.facebook.pages.promotion.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.pages.promotion.model.StoryPromotionBudget;
import com.facebook.pages.promotion.model.StoryPromotionReachInterval;
import com.facebook.pages.promotion.module.PagesPromotionModule;
import com.facebook.pages.promotion.protocol.CreateStoryPromotionCampaignParams;
import com.facebook.pages.promotion.protocol.FetchAdAccountBudgetRecommendationQuery.FetchAdAccountBudgetRecommendationQueryParams;
import com.facebook.pages.promotion.protocol.ModifyStoryPromotionCampaignParams;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The story promotion operations go through the queue PagesPromotionModule registers: recommended
 * budgets are read from the answer; a new campaign is posted with its budget and ad account and
 * the server's id for it is the result; stopping a campaign sends a budget of 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoryPromotionServiceHandlerTest {
  private static StandInServerProcess standIn;
  /**
   * Static and package-visible so the nested module can bind it. It is set in startStandIn before
   * any injector is built.
   */
  static SingleMethodRunner runner;
  private final ObjectMapper objectMapper = new ObjectMapper();

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    runner = standIn.newMethodRunner(new ObjectMapper());
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  /** The operation queues, and the API method runner sending to the stand-in. */
  public static class StandInRunnerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // BlueServiceOperationFactory.getInstance in run resolves from this injector, so the queue
      // module is installed next to the runner binding.
      installModule(BlueServiceOperationModule.class);
      // Binds the same runner instance for every injector run creates, so all operations share one
      // server.
      bind(SingleMethodRunner.class).toInstance(runner);
    }
  }

  /**
   * The key must be the one the handler reads its params from, such as
   * "createStoryPromotionCampaignParams". get throws TimeoutException if the operation is not done
   * within 10 seconds.
   */
  private OperationResult run(OperationType type, String key, Parcelable params) throws Exception {
    Bundle bundle = new Bundle();
    bundle.putParcelable(key, params);
    return BlueServiceOperationFactory.getInstance(FbInjectorImpl.create(
            RuntimeEnvironment.getApplication(), ImmutableList.<Class<? extends Module>>of(
                StandInRunnerModule.class, PagesPromotionModule.class)))
        .newInstance(type, bundle).start().get(10, TimeUnit.SECONDS);
  }

  @Test
  public void recommendedBudgetsAreReadFromTheAnswer() throws Exception {
    // Two recommendations are seeded; only the first has a reach_interval.
    standIn.send("PUT", "/page1/budget_recommendations",
        "{\"data\":[{\"amount_offset\":100,\"value\":500,\"currency\":\"USD\",\"reach\":900,"
            + "\"reach_interval\":{\"lower\":800,\"upper\":1200}},"
            + "{\"amount_offset\":100,\"value\":1000,\"currency\":\"USD\",\"reach\":2000}]}");
    List<StoryPromotionBudget> budgets = run(
        StoryPromotionServiceHandler.FETCH_BUDGET_RECOMMENDATION_OPERATION,
        "fetchPagePostAdAccountBudgetRecommendation",
        new FetchAdAccountBudgetRecommendationQueryParams().setPageId("page1").setPostId("post7"))
        .getResultData();

    assertEquals(2, budgets.size());
    // Compared with equals, so every field of the first budget, its interval included, must match.
    assertEquals(new StoryPromotionBudget(100, 500, "USD", 900,
        new StoryPromotionReachInterval(800, 1200)), budgets.get(0));
    assertEquals(1000, budgets.get(1).value);
    // A budget without reach_interval gets a null interval.
    assertNull(budgets.get(1).reachInterval);
  }

  @Test
  public void campaignIsPostedWithItsBudgetAndAccountAndStoppedWithZero() throws Exception {
    // The result string is the id the server assigned to the new campaign.
    String campaignId = run(StoryPromotionServiceHandler.CREATE_STORY_PROMOTION_CAMPAIGN,
        "createStoryPromotionCampaignParams", new CreateStoryPromotionCampaignParams(
            "story1", new StoryPromotionBudget(100, 700, "EUR", 0, null), "act42"))
        .getResultDataString();
    // The campaign is read back from the story's promotions, taking the first entry of its data
    // array.
    JsonNode campaign = objectMapper.readTree(standIn.send("GET", "/story1/promotions", null))
        .get("data").get(0);
    assertEquals(campaign.get("id").asText(), campaignId);
    assertEquals("700", campaign.get("budget").asText());
    assertEquals("EUR", campaign.get("currency").asText());
    assertEquals("act42", campaign.get("ad_account_id").asText());

    // A budget of 0 on campaign "camp9" is the stop request; the result is the Boolean the handler
    // returns.
    Boolean changed = run(StoryPromotionServiceHandler.MODIFY_CAMPAIGN_OPERATION,
        "modifyStoryPromotionCampaignParams", new ModifyStoryPromotionCampaignParams("camp9", 0))
        .getResultData();
    assertEquals(Boolean.TRUE, changed);
    // The server stored the budget under the campaign's own path, as the string "0".
    assertEquals("0", objectMapper.readTree(standIn.send("GET", "/camp9", null))
        .get("budget").asText());
  }
}
