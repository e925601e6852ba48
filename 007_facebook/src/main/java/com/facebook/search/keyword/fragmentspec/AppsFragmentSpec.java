/*
 * Defines the Apps tab of keyword search: the APPS display style, the apps tab title, the
 * keywords_apps tag and a plain text results list fragment. A single process-wide instance is
 * created lazily through getInstance. getInstance builds it from the injector's Resources inside
 * the injector's singleton scope.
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
public class AppsFragmentSpec extends AbstractFragmentSpec {
  /**
   * volatile so that a thread reading it without the lock in getInstance sees a fully constructed
   * spec.
   */
  private static volatile AppsFragmentSpec instance;

  private static AppsFragmentSpec createInstance(InjectorLike injector) {
    // Resources comes from the injector and is used only once, to resolve the tab title in the
    // base constructor.
    return new AppsFragmentSpec((Resources) ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return newFragment();
  }

  @Inject
  public AppsFragmentSpec(Resources resources) {
    super(resources, GraphQLGraphSearchResultsDisplayStyle.APPS, R.string.search_apps_tab, "keywords_apps", KeywordSearchTabType.APPS);
  }

  private static TextResultsListFragment newFragment() {
    return new TextResultsListFragment();
  }

  public static AppsFragmentSpec getInstance(@Nullable InjectorLike injector) {
    // This first check runs without the lock and the second runs inside it, so concurrent first
    // callers create only one instance. With a null injector and no instance yet, null is
    // returned.
    if (instance == null) {
      synchronized (AppsFragmentSpec.class) {
        if (instance == null && injector != null) {
          // Create the singleton inside the injector's singleton scope.
          ScopeSet scopeSet = ScopeSet.get();
          // The prior scope state is saved so that the outer finally restores it even if
          // construction throws.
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
