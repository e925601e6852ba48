/*
 * Supplies a SearchFeedStoryMenuHelper both as a Lazy and as a Provider, and get resolves it on
 * every call without caching. It first asks for an existing instance with a null injector. Only if
 * that returns null does it create one through the scope-unaware injector, entering the
 * scope-aware injector's scope around the call when one was present at construction.
 */
package com.facebook.search.results.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class SearchFeedStoryMenuHelperLazyProvider implements Lazy<SearchFeedStoryMenuHelper>, Provider<SearchFeedStoryMenuHelper> {
  private final InjectorLike mInjector;
  @Nullable private final ScopeAwareInjector mScopeAwareInjector;
  
  @Override public SearchFeedStoryMenuHelper get() {
    return provideInstance();
  }
  
  SearchFeedStoryMenuHelperLazyProvider(InjectorLike injector) {
    mInjector = injector;
    mScopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }
      
  
  private SearchFeedStoryMenuHelper provideInstance() {
    SearchFeedStoryMenuHelper result = SearchFeedStoryMenuHelper.getInstance(null);
    if (result == null) {
      ScopeUnawareInjector unscopedInjector = mInjector.getInjector().getScopeUnawareInjector();
      if (mScopeAwareInjector != null) {
        Object $previousCustomScope = mScopeAwareInjector.enterScope();
        try {
          result = SearchFeedStoryMenuHelper.getInstance(unscopedInjector);
        } finally {
          // Restores the previous custom scope even if creation throws.
          mScopeAwareInjector.exitScope($previousCustomScope);
        }
      } else {
        result = SearchFeedStoryMenuHelper.getInstance(unscopedInjector);
      }
    }
    return result;
  }

}
