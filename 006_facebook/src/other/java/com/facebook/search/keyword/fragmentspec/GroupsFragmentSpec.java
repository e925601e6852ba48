/*
 * Describes the groups tab of keyword search. The constructor hands the base the GROUPS display
 * style, the groups tab title, the tag "keywords_groups" and the GROUPS tab type; createFragment
 * gives a new plain text results list each time, and getInstance keeps one shared spec.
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
public class GroupsFragmentSpec extends AbstractFragmentSpec {

  /**
   * Written only inside the synchronized block; volatile makes that write visible to the unlocked
   * first read.
   */
  private static volatile GroupsFragmentSpec _UL_INSTANCE = null;

  @Inject
  public GroupsFragmentSpec(Resources resources) {
    super(
      resources,
      GraphQLGraphSearchResultsDisplayStyle.GROUPS,
      R.string.search_groups_tab,
      "keywords_groups",
      KeywordSearchTabType.GROUPS);
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return createTextResultsFragment();
  }

  private static TextResultsListFragment createTextResultsFragment() {
    TextResultsListFragment fragment = new TextResultsListFragment();

    return fragment;
  }

  public static GroupsFragmentSpec getInstance(@Nullable InjectorLike injector) {
    if (_UL_INSTANCE == null) {
      synchronized (GroupsFragmentSpec.class) {
        // A thread that waited on the lock finds the instance already set and skips creation;
        // without an injector nothing is built and the method returns null.
        if (_UL_INSTANCE == null && injector != null) {
          ScopeSet $ul_scopeSet = ScopeSet.get();
          byte $ul_prevScopeState = $ul_scopeSet.getScope();
          try {
            // The previous scope state is saved before the singleton scope is entered, so the
            // outer finally can restore it after the inner finally has exited the singleton scope.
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

  private static GroupsFragmentSpec createInstance(InjectorLike injector) {
    // The constructor reads the groups tab title from these injector-provided resources.
    return new GroupsFragmentSpec(ResourcesMethodAutoProvider.getResources(injector));
  }

}
