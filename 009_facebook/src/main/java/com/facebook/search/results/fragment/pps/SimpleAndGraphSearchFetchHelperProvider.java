/*
 * Assisted provider that builds a fetch helper from a caller-given listener, taking the loader
 * from SimpleSearchLoader.getInstance with this provider as injector.
 */
package com.facebook.search.results.fragment.pps;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.suggestions.simplesearch.SimpleSearchLoader;

public class SimpleAndGraphSearchFetchHelperProvider extends AbstractAssistedProvider<SimpleAndGraphSearchFetchHelper> {
  public final SimpleAndGraphSearchFetchHelper create(SimpleAndGraphSearchFetchHelper$OnResultsFetchedListener listener) {
    return new SimpleAndGraphSearchFetchHelper(listener,
      ((SimpleSearchLoader) SimpleSearchLoader.getInstance(this)));

  }

}
