/*
 * Turns a news module's results into a list of stories. The base constructor reads the module and,
 * when it has results, calls collectNodes, which converts each edge's node into a story, keeping
 * edge order.
 */
package com.facebook.search.results.rows.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

/**
 * A news module of eyewitness posts, shown as one collage of their stories.
 */
public class SearchResultsEyewitnessUnit extends SearchResultsBaseUnit<GraphQLStory> {

  /**
   * The base constructor calls collectNodes before this class's own fields exist, so collectNodes
   * must not rely on any state of this class.
   */
  public SearchResultsEyewitnessUnit(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {
    super(module);
  }

  @Override
  public Optional<GraphQLObjectType> getCollectionObjectType() {
    // Fixed to Story without looking at the items, so it holds even for an empty collection.
    return Optional.of(new GraphQLObjectType(GraphQLObjectType.ObjectType.Story));
  }

  /**
   * Edges without a node are left out.
   */
  @Override
  protected final ImmutableList<GraphQLStory> collectNodes(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results results) {
    // With edges holding node A, no node, then node B, the result is A's story then B's; a module
    // without results never gets here, since the base then uses an empty list.
    ImmutableList.Builder<GraphQLStory> stories = ImmutableList.builder();
    for (FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge edge : results.getEdges()) {
      GraphQLNode node = edge.getNode();
      if (node != null) {
        stories.add(node.toStory());
      }
    }
    return stories.build();
  }
}
