/*
 * Defines the Groups tab of keyword search: the GROUPS display style, the groups tab title, the
 * keywords_groups tag and a plain text results list fragment. A single shared instance is built on
 * first request by getInstance, inside the injector's singleton scope, from the injector's
 * Resources.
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
public class GroupsFragmentSpec extends AbstractFragmentSpec {
  /**
   * volatile so that the unlocked null check in getInstance never observes a partly built spec.
   */
  private static volatile GroupsFragmentSpec instance;

  private static GroupsFragmentSpec createInstance(InjectorLike injector) {
    // Resources is drawn from the injector and is needed only to resolve the tab title during
    // construction.
    return new GroupsFragmentSpec((Resources) ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return newFragment();
  }

  @Inject
  public GroupsFragmentSpec(Resources resources) {
    super(resources, GraphQLGraphSearchResultsDisplayStyle.GROUPS, R.string.search_groups_tab, "keywords_groups", KeywordSearchTabType.GROUPS);
  }

  private static TextResultsListFragment newFragment() {
    return new TextResultsListFragment();
  }

  public static GroupsFragmentSpec getInstance(@Nullable InjectorLike injector) {
    // The check is made once without the lock and again under it, so only the first caller
    // constructs the spec. Without an injector and before creation, null is returned.
    if (instance == null) {
      synchronized (GroupsFragmentSpec.class) {
        if (instance == null && injector != null) {
          // Create the singleton inside the injector's singleton scope.
          ScopeSet scopeSet = ScopeSet.get();
          // The state is saved before entering the singleton scope and restored in the outer
          // finally, even if creation throws.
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
