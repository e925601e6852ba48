/*
 * Describes the people tab of keyword search. The base receives the USERS display style, the
 * people tab title, the tag "keywords_users" and the PEOPLE tab type, and createFragment returns a
 * new text results list already set up for people results. getInstance keeps one shared spec.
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
public class PeopleFragmentSpec extends AbstractFragmentSpec {

  private static volatile PeopleFragmentSpec _UL_INSTANCE = null;

  @Inject
  public PeopleFragmentSpec(Resources resources) {
    // The display style is USERS and the tag "keywords_users", while the tab type is PEOPLE, so
    // registry lookups for this tab use PEOPLE.
    super(
      resources,
      GraphQLGraphSearchResultsDisplayStyle.USERS,
      R.string.search_people_tab,
      "keywords_users",
      KeywordSearchTabType.PEOPLE);
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return createTextResultsFragment();
  }

  private static TextResultsListFragment createTextResultsFragment() {
    TextResultsListFragment fragment = new TextResultsListFragment();

    // The apps, events, groups and pages specs skip this step, so this is the only spec shown
    // whose fragment is configured before createFragment returns it.
    fragment.configureForPeopleResults();

    return fragment;
  }

  public static PeopleFragmentSpec getInstance(@Nullable InjectorLike injector) {
    if (_UL_INSTANCE == null) {
      synchronized (PeopleFragmentSpec.class) {
        // Rechecked under the lock so only one thread creates the spec; with a null injector and
        // no instance, the caller gets null.
        if (_UL_INSTANCE == null && injector != null) {
          ScopeSet $ul_scopeSet = ScopeSet.get();
          byte $ul_prevScopeState = $ul_scopeSet.getScope();
          try {
            // Scope state is saved and the singleton scope entered before creation, then both are
            // undone in finally blocks in reverse order.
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

  private static PeopleFragmentSpec createInstance(InjectorLike injector) {
    return new PeopleFragmentSpec(ResourcesMethodAutoProvider.getResources(injector));
  }

}
