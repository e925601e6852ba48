/*
 * Both conversions pass the config through orDefault and copy five of its values, in constructor
 * order, into a new LiveConversationsRefreshConfig. The two conversions differ only in the initial
 * interval, fetch interval and result count. The render interval and the exclude-queue length come
 * from the same fields in both.
 */
package com.facebook.search.liveconversations.loader;

import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.model.KeywordSearchLiveConversationModule;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads a refresh config from a live conversation module's config: the module's own values for
 * the module in the results list, the full page values for the topic's own screen. A missing
 * config reads as the default module config.
 */
public class LiveConversationsModuleConfigToRefreshConfigAdapter {

  @Inject
  public LiveConversationsModuleConfigToRefreshConfigAdapter() {
  }

  public static LiveConversationsModuleConfigToRefreshConfigAdapter getInstance(
      InjectorLike injector) {
    // The adapter holds no state and its conversions are static, so each call simply returns a
    // fresh instance.
    return new LiveConversationsModuleConfigToRefreshConfigAdapter();
  }

  public static LiveConversationsRefreshConfig toRefreshConfig(
      @Nullable FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig config) {
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig c =
        orDefault(config);
    // Arguments in order: initial interval, fetch interval, render interval, result count,
    // exclude-queue length.
    return new LiveConversationsRefreshConfig(
        c.getInitialInterval(),
        c.getFetchInterval(),
        c.getRenderInterval(),
        c.getNumResults(),
        c.getMaxExcludeIdQueueLength());
  }

  public static LiveConversationsRefreshConfig toFullPageRefreshConfig(
      @Nullable FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig config) {
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig c =
        orDefault(config);
    // Only the first two intervals and the result count switch to the full page fields.
    return new LiveConversationsRefreshConfig(
        c.getFullpageInitialInterval(),
        c.getFullpageFetchInterval(),
        c.getRenderInterval(),
        c.getFullpageNumResults(),
        c.getMaxExcludeIdQueueLength());
  }

  private static FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig
      orDefault(
          @Nullable FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig config) {
    // A null config falls back to the live conversation module's default config object.
    return config != null ? config : KeywordSearchLiveConversationModule.DEFAULT_MODULE_CONFIG;
  }
}
