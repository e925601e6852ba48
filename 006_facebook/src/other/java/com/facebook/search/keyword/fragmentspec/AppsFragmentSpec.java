/*
 * Describes the apps tab of keyword search. It gives the shared base the APPS display style, the
 * apps tab title, the tag "keywords_apps" and the APPS tab type, and creates a plain text results
 * list fragment for the tab. One shared instance is kept in a static field and handed out by
 * getInstance.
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
public class AppsFragmentSpec extends AbstractFragmentSpec {

  /**
   * Volatile, so a thread that reads a non-null value here without the lock sees a fully built
   * instance.
   */
  private static volatile AppsFragmentSpec _UL_INSTANCE = null;

  @Inject
  public AppsFragmentSpec(Resources resources) {
    super(
      resources,
      GraphQLGraphSearchResultsDisplayStyle.APPS,
      R.string.search_apps_tab,
      "keywords_apps",
      KeywordSearchTabType.APPS);
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return createTextResultsFragment();
  }

  private static TextResultsListFragment createTextResultsFragment() {
    TextResultsListFragment fragment = new TextResultsListFragment();

    return fragment;
  }

  public static AppsFragmentSpec getInstance(@Nullable InjectorLike injector) {
    if (_UL_INSTANCE == null) {
      synchronized (AppsFragmentSpec.class) {
        // Checked again under the lock so that only one thread builds the instance; with a null
        // injector and nothing built yet, getInstance returns null.
        if (_UL_INSTANCE == null && injector != null) {
          ScopeSet $ul_scopeSet = ScopeSet.get();
          byte $ul_prevScopeState = $ul_scopeSet.getScope();
          try {
            // The singleton scope is entered before creation, and both scopes are left in finally
            // blocks in reverse order, so a failing constructor still restores the scope state.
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

  private static AppsFragmentSpec createInstance(InjectorLike injector) {
    // The Resources instance comes from the injector and is used once, to read the tab title.
    return new AppsFragmentSpec(ResourcesMethodAutoProvider.getResources(injector));
  }

}
