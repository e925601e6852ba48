/*
 * Defers building the SearchResultsRootPartDefinition until the first get, then returns the same
 * instance on later calls. The scope set id and scope-aware injector captured at construction are
 * entered again around creation, so the instance is built in the scopes of the code that made this
 * lazy.
 */
package com.facebook.search.results.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class SearchResultsRootPartDefinitionLazy implements Lazy<SearchResultsRootPartDefinition> {
  private final InjectorLike mInjector;
  /**
   * Volatile and set to null after creation, so it also serves as the not-yet-loaded flag for the
   * check outside the lock.
   */
  @Nullable private volatile ScopeAwareInjector mScopeAwareInjector;
  private final byte mScopeSetId;
  private SearchResultsRootPartDefinition mInstance;
  
  @Override public SearchResultsRootPartDefinition get() {
    return loadInstance();
  }
  
  public SearchResultsRootPartDefinitionLazy(InjectorLike injector) {
    mInjector = injector;
    mScopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    mScopeSetId = ScopeSet.get().getScope();
  }
    
  // Creates the instance once; the scope-aware injector is cleared afterwards.
  private SearchResultsRootPartDefinition loadInstance() {
    if (mScopeAwareInjector != null) {
      synchronized (this) {
        if (mScopeAwareInjector != null) {
          ScopeUnawareInjector unscopedInjector = mInjector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = mScopeAwareInjector;
          {
            ScopeSet $previousScopeSet = ScopeSet.get();
            byte $previousScopeSetId = $previousScopeSet.enterScope(mScopeSetId);
            ScopeSet $aScopeSet = ($previousScopeSet != null) ? $previousScopeSet : ScopeSet.get();
            Object $previousCustomScope = scopeAwareInjector.enterScope();
            try {
              mInstance = SearchResultsRootPartDefinition.getInstance(unscopedInjector);
              // Cleared only after getInstance returns, so a failed creation leaves it set and a
              // later get tries again.
              mScopeAwareInjector = null;
            } finally {
              scopeAwareInjector.exitScope($previousCustomScope);
              // Exits in the reverse order of entry: the custom scope first, then the scope set id
              // saved on entry.
              $aScopeSet.exitScope($previousScopeSetId);
            }
          }
        }
      }
    }
    return mInstance;
  }

}
