/*
 * Sets up the top tab of keyword search as a single shared object for the whole process. It passes
 * the superclass the BLENDED display style, the top tab title, the "keywords_top" key and the TOP
 * tab type. createFragment returns a new KeywordResultsListFragment on each call. getInstance
 * builds the one instance lazily under double-checked locking, using the application injector
 * inside the singleton scope.
 */
package com.facebook.search.keyword.fragmentspec;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.KeywordResultsListFragment;
import com.facebook.search.keyword.KeywordSearchTabType;
import com.facebook.search.results.GraphSearchResultFragment;
import com.facebook.common.android.ResourcesMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TopFragmentSpec extends AbstractFragmentSpec {
  /**
   * Volatile so that the read outside the lock never sees a partly constructed object. It is null
   * until getInstance succeeds.
   */
  private static volatile TopFragmentSpec instance;

  private static TopFragmentSpec createInstance(InjectorLike injectorLike) {
    return new TopFragmentSpec(ResourcesMethodAutoProvider.getInstance(injectorLike));
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    // A new list fragment is created on each call, the same fragment type the posts tab uses.
    return createResultsListFragment();
  }

  @Inject
  public TopFragmentSpec(Resources resources) {
    super(
        resources,
        GraphQLGraphSearchResultsDisplayStyle.BLENDED,
        R.string.search_top_tab,
        "keywords_top",
        KeywordSearchTabType.TOP);
  }

  private static KeywordResultsListFragment createResultsListFragment() {
    return new KeywordResultsListFragment();
  }

  public static TopFragmentSpec getInstance(@Nullable InjectorLike injectorLike) {
    if (instance == null) {
      synchronized (TopFragmentSpec.class) {
        // The second check under the lock stops duplicate construction when two threads race. If
        // the injector is null and nothing is cached yet, null is returned.
        if (instance == null && injectorLike != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousState = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                injectorLike.getInstance(SingletonScope.class).enterScope();
            try {
              // Built from the application injector, so the instance does not depend on the
              // caller's narrower scope.
              instance = createInstance(injectorLike.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            // Puts back the saved scope state after the singleton scope is exited, whether or not
            // construction succeeded.
            scopeSet.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  }
}
