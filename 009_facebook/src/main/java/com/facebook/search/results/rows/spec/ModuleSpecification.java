/*
 * Contract for one kind of search module: createFeedUnits turns a fetched module into feed units,
 * and getPartDefinition picks the group part that renders a unit.
 */
package com.facebook.search.results.rows.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;

public interface ModuleSpecification {
  ImmutableList<? extends FeedUnit> createFeedUnits(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module);

  GroupPartDefinition getPartDefinition(Object model);
}
