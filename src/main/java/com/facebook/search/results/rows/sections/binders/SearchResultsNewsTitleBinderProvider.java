package com.facebook.search.results.rows.sections.binders;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.AbstractAssistedProvider;

public class SearchResultsNewsTitleBinderProvider
    extends AbstractAssistedProvider<SearchResultsNewsTitleBinder> {
  /**
   * Returns a new title binder for the node on every call; resources come from this provider.
   */
  public final SearchResultsNewsTitleBinder createBinder(GraphQLNode node) {
    return new SearchResultsNewsTitleBinder(
        ResourcesMethodAutoProvider.getInstance(this), node);
  }
}
