/*
 * Describes the pages tab of keyword search. It passes the base the PAGES display style, the pages
 * tab title, the tag "keywords_pages" and the PAGES tab type, creates a new plain text results
 * list on each createFragment call, and shares a single spec through getInstance.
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
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PagesFragmentSpec extends AbstractFragmentSpec {

  /**
   * Stays null until getInstance is called with a non-null injector; volatile keeps the lock-free
   * read consistent with the write made under the lock.
   */
  private static volatile PagesFragmentSpec _UL_INSTANCE = null;

  @Inject
  public PagesFragmentSpec(Resources resources) {
    super(
      resources,
      GraphQLGraphSearchResultsDisplayStyle.PAGES,
      R.string.search_pages_tab,
      "keywords_pages",
      KeywordSearchTabType.PAGES);
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return createTextResultsFragment();
  }

  private static TextResultsListFragment createTextResultsFragment() {
    TextResultsListFragment fragment = new TextResultsListFragment();

    return fragment;
  }

  public static PagesFragmentSpec getInstance(@Nullable InjectorLike injector) {
    if (_UL_INSTANCE == null) {
      synchronized (PagesFragmentSpec.class) {
        // Double-checked: only the first thread to get the lock builds the spec, and a null
        // injector with no instance yet yields null.
        if (_UL_INSTANCE == null && injector != null) {
          ScopeSet $ul_scopeSet = ScopeSet.get();
          byte $ul_prevScopeState = $ul_scopeSet.getScope();
          try {
            // Creation runs inside the singleton scope; the finally blocks exit it and then
            // restore the saved scope state, whether or not creation succeeds.
            InjectorThreadStack $ul_injectorThreadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              _UL_INSTANCE = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope($ul_injectorThreadStack);
            }
          } finally {
            $ul_scopeSet.exitScope($ul_prevScopeState);
          }
        }
      }
    }
    return _UL_INSTANCE;
  }

  private static PagesFragmentSpec createInstance(InjectorLike injector) {
    // Builds the spec with injector-provided resources, from which the pages tab title is read.
    return new PagesFragmentSpec(ResourcesMethodAutoProvider.getResources(injector));
  }

}
