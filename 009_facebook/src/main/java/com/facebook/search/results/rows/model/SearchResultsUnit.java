/*
 * Models one keyword-search results module as an immutable unit whose items are GraphQL nodes. The
 * public constructor hands the fetched module to the base class. collectNodes turns a module's
 * result edges into the node list, and withCollection yields a copy with a different list that
 * keeps every other property. The collection's object type is read from its first item only.
 */
package com.facebook.search.results.rows.model;

import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * A Graph Search results unit model.
 *
 * Regardless of the given entity type, we always treat this as having
 * {@link GraphQLNode} items.
 */
@Immutable
public class SearchResultsUnit
    extends SearchResultsBaseUnit<GraphQLNode> {

  public SearchResultsUnit(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {
    super(module);
  }

  /**
   * Returns a new unit rather than changing this one. Display style, role, title and the see-more
   * function and title are carried over, so callers can filter or reorder items and leave the
   * original as it was.
   */
  public final SearchResultsUnit withCollection(ImmutableList<GraphQLNode> collection) {
    return new SearchResultsUnit(
        getDisplayStyle(),
        getResultsRole(),
        getTitle(),
        collection,
        getSeeMoreQueryFunction(),
        getSeeMoreQueryTitle());
  }

  private SearchResultsUnit(
      Optional<GraphQLGraphSearchResultsDisplayStyle> displayStyle,
      Optional<GraphQLGraphSearchResultRole> resultsRole,
      Optional<String> title,
      ImmutableList<GraphQLNode> collection,
      Optional<String> seeMoreQueryFunction,
      Optional<String> seeMoreQueryTitle) {
    super(displayStyle, resultsRole, title, collection, seeMoreQueryFunction, seeMoreQueryTitle);
  }

  @Override
  public Optional<GraphQLObjectType> getCollectionObjectType() {
    // Only item 0 is inspected, so a mixed list reports the type of its first node. An empty list
    // yields absent instead of indexing past the end.
    GraphQLNode node = getCollection().isEmpty() ? null : getCollection().get(0);
    return node != null ? Optional.fromNullable(node.getObjectType()) : Optional.<GraphQLObjectType>absent();
  }

  @Override
  protected final ImmutableList<GraphQLNode> collectNodes(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results results) {
    ImmutableList.Builder<GraphQLNode> collection = new ImmutableList.Builder<>();
    // Edges whose node is null are dropped, so three edges with a null middle node give a two-item
    // list. The remaining edges keep their order.
    for (FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge item :
        results.getEdges()) {
      GraphQLNode node = item.getNode();
      if (node != null) {
        collection.add(node);
      }
    }
    return collection.build();
  }
}
