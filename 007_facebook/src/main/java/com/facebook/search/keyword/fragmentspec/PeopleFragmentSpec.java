/*
 * Defines the People tab of keyword search: the USERS display style, the people tab title, the
 * keywords_users tag and a text results list fragment. Unlike the other text tabs shown, its
 * fragments have needle filters disabled. One shared instance is created lazily by getInstance
 * inside the injector's singleton scope.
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
public class PeopleFragmentSpec extends AbstractFragmentSpec {
  /**
   * volatile so that a thread passing the unlocked check in getInstance sees the finished spec.
   */
  private static volatile PeopleFragmentSpec instance;

  private static PeopleFragmentSpec createInstance(InjectorLike injector) {
    // Resources comes from the injector and is used only to resolve the tab title during
    // construction.
    return new PeopleFragmentSpec((Resources) ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return newFragment();
  }

  @Inject
  public PeopleFragmentSpec(Resources resources) {
    super(resources, GraphQLGraphSearchResultsDisplayStyle.USERS, R.string.search_people_tab, "keywords_users", KeywordSearchTabType.PEOPLE);
  }

  private static TextResultsListFragment newFragment() {
    TextResultsListFragment textResultsListFragment = new TextResultsListFragment();
    // Called on each new fragment before it is returned, so no People fragment from this method
    // has needle filters enabled.
    textResultsListFragment.disableNeedleFilters();
    return textResultsListFragment;
  }

  public static PeopleFragmentSpec getInstance(@Nullable InjectorLike injector) {
    // Double-checked creation: the locked second test ensures one instance even under concurrent
    // first calls. A null injector before creation returns null.
    if (instance == null) {
      synchronized (PeopleFragmentSpec.class) {
        if (instance == null && injector != null) {
          // Create the singleton inside the injector's singleton scope.
          ScopeSet scopeSet = ScopeSet.get();
          // The saved scope state is restored in the outer finally, including when construction
          // throws.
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
