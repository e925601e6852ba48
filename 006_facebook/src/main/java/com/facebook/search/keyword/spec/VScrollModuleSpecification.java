/*
 * Shared base for news modules shown as aggregated stories; subclasses fix the search type, icon
 * and title resources and role in the constructor. buildModules builds a NewsModuleTitleModel from
 * the fragment's title and those resources. It then passes that model, the search type and the
 * fragment's see-more query to GraphQLStoryParser.parseStories and returns the resulting list.
 * getPartDefinition renders only NewsGraphQLStory models, using the aggregated story part.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.results.rows.model.NewsModuleTitleModel;
import com.facebook.search.keyword.util.GraphQLStoryParser;
import com.facebook.search.news.aggregatedstories.AggregatedStoryDecoratorGroupPartDefinition;
import com.facebook.search.news.slidingstories.NewsGraphQLStory;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;

/**
 * Base specification for vertically scrolled news story modules such as Top Articles and Top Voices,
 * which are rendered with AggregatedStoryDecoratorGroupPartDefinition.
 */
public class VScrollModuleSpecification implements ModuleSpecification {
  /**
   * One part definition serves every NewsGraphQLStory this spec renders.
   */
  private final AggregatedStoryDecoratorGroupPartDefinition aggregatedStoryPartDefinition;
  private final GraphSearchConstants.SearchType searchType;
  private final int iconResId;
  private final int titleResId;
  private final GraphQLGraphSearchResultRole role;

  public VScrollModuleSpecification(GraphSearchConstants.SearchType type, int iconResId, int titleResId, GraphQLGraphSearchResultRole role, AggregatedStoryDecoratorGroupPartDefinition aggregatedStoryPartDefinition) {
    this.searchType = type;
    this.iconResId = iconResId;
    this.titleResId = titleResId;
    this.role = role;
    this.aggregatedStoryPartDefinition = aggregatedStoryPartDefinition;
  }

  @Override
  public final ImmutableList buildModules(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    // A new title model is built per fragment, so each module gets its own title.
    NewsModuleTitleModel titleModel = new NewsModuleTitleModel(moduleFragment.getTitle(), iconResId, titleResId);
    return GraphQLStoryParser.parseStories(moduleFragment, searchType, titleModel, moduleFragment.getSeeMoreQuery());
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object model) {
    // Null for every other model type and for null.
    return model instanceof NewsGraphQLStory ?
      aggregatedStoryPartDefinition :
      null;
  }

  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    // Fixed for every subclass, since the method is final.
    return GraphQLGraphSearchResultsDisplayStyle.AGGREGATED_STORIES;
  }

  @Override
  public final GraphQLGraphSearchResultRole getRole() {
    // Supplied by the subclass, for example NEWS_PUBLISHERS for top articles.
    return role;
  }
}
