package com.facebook.search.results.rows.model;

import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

/**
 * A module of search results: how it is displayed, its role, its title, its items, and the
 * query that shows more of them. Subclasses say how items are read from the module's results.
 */
public abstract class SearchResultsBaseUnit<T> extends SearchResultsBaseFeedUnit {
  private final Optional<GraphQLGraphSearchResultsDisplayStyle> displayStyle;
  private final Optional<GraphQLGraphSearchResultRole> resultsRole;
  private final Optional<String> title;
  private final ImmutableList<T> collection;
  private final Optional<String> seeMoreQueryFunction;
  private final Optional<String> seeMoreQueryTitle;

  /**
   * The first display style of the module is the one it is shown in. A module without results
   * has an empty collection.
   */
  protected SearchResultsBaseUnit(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {
    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> styles = module.getDisplayStyles();
    this.displayStyle = styles == null || styles.isEmpty()
        ? Optional.<GraphQLGraphSearchResultsDisplayStyle>absent()
        : Optional.fromNullable(styles.get(0));
    this.resultsRole = Optional.fromNullable(module.getRole());
    this.title = Optional.fromNullable(Strings.emptyToNull(module.getTitle()));
    this.collection = module.getResults() == null
        ? ImmutableList.<T>of()
        : collectNodes(module.getResults());
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery seeMore =
        module.getSeeMoreQuery();
    this.seeMoreQueryFunction = seeMore == null
        ? Optional.<String>absent()
        : Optional.fromNullable(Strings.emptyToNull(seeMore.getQueryFunction()));
    this.seeMoreQueryTitle = seeMore == null || seeMore.getQueryTitle() == null
        ? Optional.<String>absent()
        : Optional.fromNullable(Strings.emptyToNull(seeMore.getQueryTitle().getText()));
  }

  protected SearchResultsBaseUnit(
      Optional<GraphQLGraphSearchResultsDisplayStyle> displayStyle,
      Optional<GraphQLGraphSearchResultRole> resultsRole,
      Optional<String> title,
      ImmutableList<T> collection,
      Optional<String> seeMoreQueryFunction,
      Optional<String> seeMoreQueryTitle) {
    this.displayStyle = displayStyle;
    this.resultsRole = resultsRole;
    this.title = title;
    this.collection = collection;
    this.seeMoreQueryFunction = seeMoreQueryFunction;
    this.seeMoreQueryTitle = seeMoreQueryTitle;
  }

  public Optional<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyle() {
    return displayStyle;
  }

  public Optional<GraphQLGraphSearchResultRole> getResultsRole() {
    return resultsRole;
  }

  public Optional<String> getTitle() {
    return title;
  }

  public ImmutableList<T> getCollection() {
    return collection;
  }

  public Optional<String> getSeeMoreQueryFunction() {
    return seeMoreQueryFunction;
  }

  public Optional<String> getSeeMoreQueryTitle() {
    return seeMoreQueryTitle;
  }

  /** The object type of the module's items, if it can be told. */
  public abstract Optional<GraphQLObjectType> getCollectionObjectType();

  /** Reads the module's items from its results. Called from the constructor. */
  protected abstract ImmutableList<T> collectNodes(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results results);
}
