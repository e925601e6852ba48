package com.facebook.search.results.rows.sections.binders;

import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.graphql.model.GraphQLGraphSearchResultDecoration;
import com.facebook.inject.AbstractAssistedProvider;

public class SearchResultDecorationBinderProvider
    extends AbstractAssistedProvider<SearchResultDecorationBinder> {

  /**
   * Constructs the binder directly with no injected dependencies; the caller's context fixes the
   * view type V.
   */
  public static <V extends ContentView> SearchResultDecorationBinder<V> createBinder(
      GraphQLGraphSearchResultDecoration decoration) {
    return new SearchResultDecorationBinder<V>(decoration);
  }

}
