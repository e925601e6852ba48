/*
 * Shared base for keyword search tab specs. A subclass passes its display style, title resource,
 * tag and tab type once, and the base turns them into the tab title, a query spec and the binding
 * of that spec to a fragment. Each subclass still has to supply createFragment.
 */
package com.facebook.search.keyword.fragmentspec;

import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.keyword.KeywordSearchTabType;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.model.KeywordSuggestion;
import com.facebook.search.results.GraphSearchResultFragment;
import com.google.common.collect.ImmutableList;

/**
 * Base implementation of {@link GraphSearchResultFragmentSpecification} for most situations.
 */
public abstract class AbstractFragmentSpec<T extends GraphSearchResultFragment>
    implements GraphSearchResultFragmentSpecification<T> {

  private final KeywordSearchTabType tabType;
  private final GraphQLGraphSearchResultsDisplayStyle displayStyle;
  private final String title;
  private final String tag;

  public AbstractFragmentSpec(
      Resources resources,
      GraphQLGraphSearchResultsDisplayStyle displayStyle,
      int titleResId,
      String tag,
      KeywordSearchTabType tabType) {
    this.displayStyle = displayStyle;
    // The title string is read from resources once here, so getTitle returns the same text for the
    // whole life of the spec.
    this.title = resources.getString(titleResId);
    this.tag = tag;
    this.tabType = tabType;
  }

  private GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return this.displayStyle;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final GraphSearchQuerySpec createQuerySpec(
      String keyword,
      String suggestionName,
      String suggestionType) {
    // The query spec is a keyword suggestion whose display styles list holds exactly the one style
    // this spec was built with; the suggestion name becomes its display text and the suggestion
    // type its label.
    return new KeywordSuggestion.Builder()
        .setKeyword(keyword)
        .setDisplayText(suggestionName)
        .setLabel(suggestionType)
        .setDisplayStyles(ImmutableList.of(getDisplayStyle()))
        .build();
  }

  public final KeywordSearchTabType getTabType() {
    return tabType;
  }

  @Override
  public final void bindToFragment(
      Fragment fragment,
      GraphSearchQuerySpec querySpec,
      String desiredPrefetchedQuery,
      GraphSearchConstants.SearchType searchType) {
    // A fragment of any other type is left untouched and no error is raised.
    if (fragment instanceof GraphSearchResultFragment) {
      ((GraphSearchResultFragment) fragment).setQuerySpec(querySpec, desiredPrefetchedQuery, searchType);
    }
  }
}
