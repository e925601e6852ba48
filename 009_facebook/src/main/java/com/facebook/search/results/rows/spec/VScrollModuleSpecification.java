/*
 * Base class that turns news module fragments into story units through GraphQLStoryParser. It acts
 * only when a fragment's role matches the configured role and its styles include
 * AGGREGATED_STORIES. Each call builds a title model from the fragment's title plus the configured
 * icon and color, and passes it with the see-more query. getPartDefinition maps NewsGraphQLStory
 * items to the configured aggregated story part definition. Subclasses such as the top voices
 * specification fix all five values through the constructor.
 */
package com.facebook.search.results.rows.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.constants.GraphSearchConstants.SearchType;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.results.rows.model.NewsModuleTitleModel;
import com.facebook.search.results.rows.sections.news.aggregatedstories.AggregatedStoryDecoratorGroupPartDefinition;
import com.facebook.search.results.rows.sections.news.slidingstories.NewsGraphQLStory;
import com.google.common.collect.ImmutableList;

public class VScrollModuleSpecification implements ModuleSpecification {
  private final SearchType searchType;
  private final int iconResId;
  private final int titleColorResId;
  private final GraphQLGraphSearchResultRole role;
  private final AggregatedStoryDecoratorGroupPartDefinition storyPartDefinition;

  public VScrollModuleSpecification(SearchType searchType, int iconResId, int titleColorResId, GraphQLGraphSearchResultRole role, AggregatedStoryDecoratorGroupPartDefinition storyPartDefinition) {
    this.searchType = searchType;
    this.iconResId = iconResId;
    this.titleColorResId = titleColorResId;
    this.role = role;
    this.storyPartDefinition = storyPartDefinition;
  }

  @Override
  public final ImmutableList createFeedUnits(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    // Both the style and an exact role match are required. Otherwise the parser is never called
    // and the result is empty. A new title model is built on every matching call.
    return moduleFragment.getDisplayStyles().contains(GraphQLGraphSearchResultsDisplayStyle.AGGREGATED_STORIES) && moduleFragment.getRole() == this.role ? GraphQLStoryParser.parse(moduleFragment, this.searchType, new NewsModuleTitleModel(moduleFragment.getTitle(), this.iconResId, this.titleColorResId), moduleFragment.getSeeMoreQuery()) : ImmutableList.of();
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object item) {
    // Items that are not a NewsGraphQLStory get null.
    return item instanceof NewsGraphQLStory ? this.storyPartDefinition : null;
  }
}
