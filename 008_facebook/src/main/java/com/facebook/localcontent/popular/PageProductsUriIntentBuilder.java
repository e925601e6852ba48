/*
 * Registers one URI route: the page products link, formatted with a profile id placeholder, maps
 * to FragmentChromeActivity with the page products fragment type. getInstance creates this builder
 * lazily, at most once per process, inside the injector's singleton scope.
 */
package com.facebook.localcontent.popular;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Routes the page products URI of a page to a fragment in FragmentChromeActivity.
 */
@Singleton
public class PageProductsUriIntentBuilder extends UriIntentBuilder {
  /**
   * Volatile so that the double-checked read in getInstance sees a fully constructed instance.
   */
  private static volatile PageProductsUriIntentBuilder instance;

  private static PageProductsUriIntentBuilder createInstance() {
    return new PageProductsUriIntentBuilder();
  }

  @Inject
  public PageProductsUriIntentBuilder() {
    // Formats the page products link with a braced placeholder where the profile id goes.
    registerUri(StringLocaleUtil.format(FBLinks.PAGE_PRODUCTS, "{com.facebook.katana.profile.id}"),
      FragmentChromeActivity.class,
      FragmentConstants.pageProductsFragmentType);
  }

  @Override
  protected final boolean isEnabled() {
    // The route is always on, with no condition on it.
    return true;
  }

  public static PageProductsUriIntentBuilder getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PageProductsUriIntentBuilder.class) {
        // If no instance exists yet and the injector is null, nothing is created and null is
        // returned.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Saved so the outer finally restores the earlier scope even if creation throws.
          byte scopeState = scopeSet.getScope();
          try {
            InjectorThreadStack injectorThreadStack = (injector.getInstance(
                SingletonScope.class)).enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }
}
