/*
 * Sets up the posts tab of keyword search as a single shared object for the whole process. It
 * passes the superclass the STORIES display style, the posts tab title, the "keywords_posts" key
 * and the POSTS tab type. createFragment returns a new KeywordResultsListFragment on every call.
 * getInstance uses double-checked locking to build the single instance lazily from the application
 * injector inside the singleton scope.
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
public class PostsFragmentSpec extends AbstractFragmentSpec {
  /**
   * Volatile so that the unlocked read in getInstance sees a complete object. It stays null until
   * the first call that passes a non-null injector.
   */
  private static volatile PostsFragmentSpec instance;

  private static PostsFragmentSpec createInstance(InjectorLike injectorLike) {
    return new PostsFragmentSpec(ResourcesMethodAutoProvider.getInstance(injectorLike));
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    return createResultsListFragment();
  }

  @Inject
  public PostsFragmentSpec(Resources resources) {
    super(
        resources,
        GraphQLGraphSearchResultsDisplayStyle.STORIES,
        R.string.search_posts_tab,
        "keywords_posts",
        KeywordSearchTabType.POSTS);
  }

  private static KeywordResultsListFragment createResultsListFragment() {
    return new KeywordResultsListFragment();
  }

  public static PostsFragmentSpec getInstance(@Nullable InjectorLike injectorLike) {
    if (instance == null) {
      synchronized (PostsFragmentSpec.class) {
        // The check is repeated under the lock because another thread may have built the instance
        // while this one waited. A null injector leaves the instance unset, and the method returns
        // null.
        if (instance == null && injectorLike != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousState = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                injectorLike.getInstance(SingletonScope.class).enterScope();
            try {
              // The instance is built from the application injector, not the caller's injector, so
              // its dependencies come from application scope.
              instance = createInstance(injectorLike.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            // Restores the scope state that was saved before entering, even when construction or
            // scope exit throws.
            scopeSet.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  }
}
