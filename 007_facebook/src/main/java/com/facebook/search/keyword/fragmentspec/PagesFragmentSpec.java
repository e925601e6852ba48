/*
 * Defines the Pages tab of keyword search: the PAGES display style, the pages tab title, the
 * keywords_pages tag and a plain text results list fragment. getInstance lazily creates one shared
 * instance within the injector's singleton scope, taking Resources from the injector.
 */
package com.facebook.search.keyword.fragmentspec;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.KeywordSearchTabType;
import com.facebook.search.results.GraphSearchResultFragment;
import com.facebook.search.results.text.TextResultsListFragment;
import com.facebook.common.android.ResourcesMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PagesFragmentSpec extends AbstractFragmentSpec {
  /**
   * Declared volatile because getInstance reads it before taking the class lock.
   */
  private static volatile PagesFragmentSpec instance;

  private static PagesFragmentSpec createInstance(InjectorLike injector) {
    // The Resources argument serves only to look up the tab title once, in the base constructor.
    return new PagesFragmentSpec((Resources) ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return newFragment();
  }

  @Inject
  public PagesFragmentSpec(Resources resources) {
    super(resources, GraphQLGraphSearchResultsDisplayStyle.PAGES, R.string.search_pages_tab, "keywords_pages", KeywordSearchTabType.PAGES);
  }

  private static TextResultsListFragment newFragment() {
    return new TextResultsListFragment();
  }

  public static PagesFragmentSpec getInstance(@Nullable InjectorLike injector) {
    // The outer test avoids locking once the instance exists, and the inner test prevents a
    // duplicate build. A null injector before creation returns null.
    if (instance == null) {
      synchronized (PagesFragmentSpec.class) {
        if (instance == null && injector != null) {
          // Create the singleton inside the injector's singleton scope.
          ScopeSet scopeSet = ScopeSet.get();
          // Remembering the current state lets the outer finally restore the scope whether or not
          // construction succeeds.
          byte previousState = scopeSet.getScope();
          try {
            InjectorThreadStack stack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createInstance(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  } 
}
