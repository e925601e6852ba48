package com.facebook.search.keyword.model;

import com.facebook.graphql.model.GraphQLNode;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A keyword search result module whose results are items of one kind. A subclass says how a
 * result node becomes an item (extractResult), or how the whole result list does
 * (convertResults).
 */
public abstract class KeywordSearchModuleModel<T> {
  private final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment;
  @Nullable private ImmutableList<T> items;

  public KeywordSearchModuleModel(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    this.moduleFragment = moduleFragment;
  }

  /**
   * Each edge's node through extractResult, in order; nodes that are missing or give no item are
   * left out.
   */
  protected ImmutableList<T> convertResults(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results results) {
    ImmutableList.Builder<T> builder = ImmutableList.builder();
    for (FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge edge : results.getEdges()) {
      GraphQLNode node = edge.getNode();
      T item = node == null ? null : extractResult(node);
      if (item != null) {
        builder.add(item);
      }
    }
    return builder.build();
  }

  @Nullable
  protected T extractResult(GraphQLNode node) {
    return null;
  }

  /**
   * Converted on first use and kept.
   */
  public final ImmutableList<T> getItems() {
    if (items == null) {
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results results =
          moduleFragment.getResults();
      items = results == null ? ImmutableList.<T>of() : convertResults(results);
    }
    return items;
  }

  public final Optional<String> getTitle() {
    return Optional.fromNullable(Strings.emptyToNull(moduleFragment.getTitle()));
  }

  public final Optional<String> getModuleId() {
    return Optional.fromNullable(Strings.emptyToNull(moduleFragment.getModuleId()));
  }

  public final Optional<FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery> getSeeMoreTarget() {
    return Optional.fromNullable(moduleFragment.getSeeMoreQuery());
  }

  /**
   * The function of the query that shows all of the module's results.
   */
  public final Optional<String> getSeeMoreQueryFunction() {
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery query =
        moduleFragment.getSeeMoreQuery();
    return Optional.fromNullable(query == null ? null : Strings.emptyToNull(query.getQueryFunction()));
  }

  /**
   * The title of the query that shows all of the module's results.
   */
  public final Optional<String> getSeeMoreQueryTitle() {
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery query =
        moduleFragment.getSeeMoreQuery();
    return Optional.fromNullable(query == null || query.getQueryTitle() == null
        ? null : Strings.emptyToNull(query.getQueryTitle().getText()));
  }

  /**
   * Whether the module's items are of the given class, judged by its first item.
   */
  public final boolean isOfType(Class<?> type) {
    ImmutableList<T> list = getItems();
    return !list.isEmpty() && type.isInstance(list.get(0));
  }
}
