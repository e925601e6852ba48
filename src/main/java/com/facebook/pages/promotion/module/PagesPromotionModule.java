/*
 * Wires the story promotion package into the injector. configure binds the analytics logger and
 * the service handler as singletons and exposes that handler as the service handler of
 * StoryPromotionMethodsQueue. It also binds the account selector flag and adds the package's
 * gatekeeper set and experiment holder to the injector's shared sets. onInjectorReady then routes
 * three operation names to that queue.
 */
package com.facebook.pages.promotion.module;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.common.util.TriState;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.pages.promotion.analytics.PagesPromotionAnalyticsLogger;
import com.facebook.pages.promotion.analytics.PagesPromotionAnalyticsLoggerAutoProvider;
import com.facebook.pages.promotion.gating.annotations.IsAccountSelectorEnabled;
import com.facebook.pages.promotion.gating.feature.PagesPromotionGatekeeperSetProvider;
import com.facebook.pages.promotion.gating.feature.PagesPromotionGatekeeperSetProviderAutoProvider;
import com.facebook.pages.promotion.gating.feature.TriState_IsAccountSelectorEnabledGatekeeperAutoProvider;
import com.facebook.pages.promotion.gating.qe.PagesPromotionQuickExperimentSpecificationHolder;
import com.facebook.pages.promotion.service.StoryPromotionMethodsQueue;
import com.facebook.pages.promotion.service.StoryPromotionServiceHandler;
import com.facebook.pages.promotion.service.StoryPromotionServiceHandlerAutoProvider;

import javax.inject.Singleton;

/**
 * The module that the app's module list names for com.facebook.pages.promotion.module: the story
 * promotion operations (StoryPromotionMethodsQueue), the promotion analytics logger, and the
 * promotion gatekeepers and experiments.
 */
public class PagesPromotionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(PagesPromotionAnalyticsLogger.class)
        .toProvider(new PagesPromotionAnalyticsLoggerAutoProvider()).in(Singleton.class);
    // Binding the handler as a singleton means the annotated binding below and direct injections
    // of the handler share one instance.
    bind(StoryPromotionServiceHandler.class)
        .toProvider(new StoryPromotionServiceHandlerAutoProvider()).in(Singleton.class);
    // Links the queue annotation to the handler; the operation bindings in onInjectorReady refer
    // to this queue.
    bind(BlueServiceHandler.class).annotatedWith(StoryPromotionMethodsQueue.class)
        .to(StoryPromotionServiceHandler.class);
    // No scope is given, so the provider runs again for each injection and the flag is not cached.
    bind(TriState.class).annotatedWith(IsAccountSelectorEnabled.class)
        .toProvider(new TriState_IsAccountSelectorEnabledGatekeeperAutoProvider());
    bind(PagesPromotionGatekeeperSetProvider.class)
        .toProvider(new PagesPromotionGatekeeperSetProviderAutoProvider());
    // Multibindings add to sets that other modules also contribute to, so this module's entries
    // join theirs rather than replace them.
    bindMulti(GatekeeperSetProvider.class).add(PagesPromotionGatekeeperSetProvider.class);
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(PagesPromotionQuickExperimentSpecificationHolder.class);
  }

  /**
   * Runs once the injector exists, because the registry instance comes from it. Each call names
   * one operation of the handler and the queue it runs on.
   */
  @Override
  public void onInjectorReady(FbInjector injector) {
    BlueServiceRegistry registry = BlueServiceRegistry.getInstance(injector);
    registry.bindOperation(
        StoryPromotionServiceHandler.CREATE_STORY_PROMOTION_CAMPAIGN,
        StoryPromotionMethodsQueue.class);
    registry.bindOperation(
        StoryPromotionServiceHandler.MODIFY_CAMPAIGN_OPERATION, StoryPromotionMethodsQueue.class);
    registry.bindOperation(
        StoryPromotionServiceHandler.FETCH_BUDGET_RECOMMENDATION_OPERATION,
        StoryPromotionMethodsQueue.class);
  }
}
