package com.facebook.search.results.rows.model;

import android.net.Uri;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The live conversation module of the search results: the latest stories about the topic, and
 * the query that opens the module's own live feed.
 */
public class SearchResultsLiveFeedUnit extends SearchResultsBaseFeedUnit {
  /**
   * Used when the module comes without a config of its own.
   */
  public static final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig
      DEFAULT_MODULE_CONFIG =
          new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel$Builder()
              .build();

  private final SearchResults stories;
  @Nullable
  private final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig
      moduleConfig;
  @Nullable private final String moduleTitle;
  @Nullable private final String seeMoreTitle;
  @Nullable private final String seeMoreQuery;

  public SearchResultsLiveFeedUnit(
      ImmutableList<GraphQLStory> stories,
      @Nullable FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig moduleConfig,
      @Nullable String moduleTitle,
      @Nullable String seeMoreTitle,
      @Nullable String seeMoreQuery) {
    this.stories = new SearchResults(stories, null);
    this.moduleConfig = moduleConfig;
    this.moduleTitle = moduleTitle;
    this.seeMoreTitle = seeMoreTitle;
    this.seeMoreQuery = seeMoreQuery;
  }

  public final SearchResults getStories() {
    return stories;
  }

  @Nullable
  public final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig
      getLiveConversationModuleConfig() {
    return moduleConfig;
  }

  @Nullable
  public final String getModuleTitle() {
    return moduleTitle;
  }

  /**
   * The query function of the module's see-more query.
   */
  @Nullable
  public final String getSeeMoreQuery() {
    return seeMoreQuery;
  }

  /**
   * Opens the module's live feed; it reads the topic and the query function as "lcm_topic" and
   * "lcm_query_function". A unit without either title leaves the topic out.
   */
  public final String getUri() {
    String topic = seeMoreTitle != null ? seeMoreTitle : moduleTitle;
    return FBLinks.PREFIX + "search/live_conversations?"
        + (topic != null ? "lcm_topic=" + Uri.encode(topic) + "&" : "")
        + "lcm_query_function=" + Uri.encode(Strings.nullToEmpty(seeMoreQuery));
  }
}
