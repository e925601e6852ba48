package com.facebook.search.keyword.model;

import android.net.Uri;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The live conversation module of keyword search results: the latest stories about the topic,
 * which the module keeps refreshing, and the query that opens the topic's full live feed.
 */
public class KeywordSearchLiveConversationModule {
  /**
   * Used when the module comes without a config of its own: the builder's default values.
   */
  public static final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig
      DEFAULT_MODULE_CONFIG =
          new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder()
              .setInitialInterval()
              .setRenderInterval()
              .setFetchInterval()
              .setNumResults()
              .setFullpageInitialInterval()
              .setFullpageFetchInterval()
              .setFullpageNumResults()
              .setMaxExcludeIdQueueLength()
              .build();

  private final ImmutableList<String> topicEntityIds;
  @Nullable
  private final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig
      moduleConfig;
  @Nullable private final String moduleId;
  @Nullable private final String title;
  @Nullable private final String seeMoreQueryFunction;
  /**
   * The stories shown in the module; the refresh controller puts new ones on top.
   */
  private final KeywordSearchResultsCollection storyCollection = new KeywordSearchResultsCollection();

  public KeywordSearchLiveConversationModule(
      ImmutableList<String> topicEntityIds,
      @Nullable FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig moduleConfig,
      @Nullable String moduleId,
      @Nullable String title,
      @Nullable String seeMoreQueryFunction) {
    this.topicEntityIds = topicEntityIds;
    this.moduleConfig = moduleConfig;
    this.moduleId = moduleId;
    this.title = title;
    this.seeMoreQueryFunction = seeMoreQueryFunction;
  }

  /**
   * The ids of the result entities the module was built from.
   */
  public final ImmutableList<String> getTopicEntityIds() {
    return topicEntityIds;
  }

  /**
   * The module's config, or DEFAULT_MODULE_CONFIG when the server sent none.
   */
  public final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig
      getModuleConfig() {
    return moduleConfig != null ? moduleConfig : DEFAULT_MODULE_CONFIG;
  }

  @Nullable
  public final String getModuleId() {
    return moduleId;
  }

  @Nullable
  public final String getTitle() {
    return title;
  }

  public final KeywordSearchResultsCollection getStoryCollection() {
    return storyCollection;
  }

  /**
   * Opens the topic's live feed; it reads the topic and the query function as "lcm_topic" and
   * "lcm_query_function". A module without a title leaves the topic out.
   */
  public final String getUri() {
    return FBLinks.PREFIX + "search/live_conversations?"
        + (title != null ? "lcm_topic=" + Uri.encode(title) + "&" : "")
        + "lcm_query_function=" + Uri.encode(Strings.nullToEmpty(seeMoreQueryFunction));
  }
}
