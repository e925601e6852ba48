/*
 * Apps tab spec, fixing the APPS display style, the apps title and icon, the "keywords_apps" topic
 * prefix and the APPS tab. Results show in a SearchResultsEntitiesFragment. One instance is
 * created lazily by getInstance under double-checked locking.
 */
package com.facebook.search.results.fragment.spec;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.results.fragment.entities.SearchResultsEntitiesFragment;
import com.facebook.search.results.fragment.tabs.SearchResultsTab;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppsFragmentSpec extends AbstractFragmentSpec {
  @Inject
  public AppsFragmentSpec(Resources resources) {
    super(resources, GraphQLGraphSearchResultsDisplayStyle.APPS, R.string.search_apps_tab,
        R.drawable.fbui_apps_l, "keywords_apps", SearchResultsTab.APPS);
  }

  @Override
  public final SearchResultsEntitiesFragment createFragment() {
    // Each call returns a new fragment.
    return new SearchResultsEntitiesFragment();
  }

  /**
   * Volatile, so the unlocked null check sees a fully built instance published by another thread.
   */
  private static volatile AppsFragmentSpec sInstance = null;


  public static AppsFragmentSpec getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (AppsFragmentSpec.class) {
        // Rechecked under the lock so only the first caller builds the spec; a null injector
        // leaves it unset and null is returned.
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScope = scopeSet.getScope();
          try {
            // Construction runs inside the singleton scope; the nested finally blocks exit the
            // stack first, then restore the saved scope, even if creation throws.
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // Built from the application injector rather than the one passed in.
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }
    }
    return sInstance;
  }

  private static AppsFragmentSpec createInstance(InjectorLike injector) {
    return new AppsFragmentSpec((Resources) ResourcesMethodAutoProvider.getInstance(injector));
  }

}
