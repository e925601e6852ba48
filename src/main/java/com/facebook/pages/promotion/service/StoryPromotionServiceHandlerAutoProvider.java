/*
 * Builds the story promotion handler by hand: the runner comes as a provider from the injector so
 * the handler can fetch it per operation, while the three API methods are constructed directly.
 */
package com.facebook.pages.promotion.service;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;
import com.facebook.pages.promotion.protocol.CreateStoryPromotionCampaignMethod;
import com.facebook.pages.promotion.protocol.FetchAdAccountBudgetRecommendationQuery;
import com.facebook.pages.promotion.protocol.ModifyStoryPromotionCampaignMethod;

public final class StoryPromotionServiceHandlerAutoProvider
    extends AbstractProvider<StoryPromotionServiceHandler> {
  @Override
  public StoryPromotionServiceHandler get() {
    // Each call constructs a new handler with new method instances; only the runner is resolved
    // through the injector.
    return new StoryPromotionServiceHandler(
        getProvider(SingleMethodRunner.class),
        new CreateStoryPromotionCampaignMethod(),
        new ModifyStoryPromotionCampaignMethod(),
        new FetchAdAccountBudgetRecommendationQuery());
  }
}
