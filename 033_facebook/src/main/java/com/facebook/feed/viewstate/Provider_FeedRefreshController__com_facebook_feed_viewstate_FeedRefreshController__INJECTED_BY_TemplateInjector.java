/*
 * Supplies FeedRefreshController instances on demand, as both a Provider and a Lazy, by delegating
 * to FeedRefreshController.getInstance. The constructor's isSafe flag decides whether a
 * scope-aware injector is captured. When one is captured, the creating call runs between its
 * enterScope and exitScope.
 */
package com.facebook.feed.viewstate;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FeedRefreshController__com_facebook_feed_viewstate_FeedRefreshController__INJECTED_BY_TemplateInjector implements Lazy<FeedRefreshController>, Provider<FeedRefreshController>{

  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_FeedRefreshController__com_facebook_feed_viewstate_FeedRefreshController__INJECTED_BY_TemplateInjector(final InjectorLike injector,
                         final boolean isSafe) {
    this.injector = injector;
    if(isSafe){
        scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    }else{
        scopeAwareInjector = null;
    }
  }

  @Override
  public FeedRefreshController get() {
    return getInstance();
  }

  public FeedRefreshController getInstance() {
    // Tries the static accessor without an injector first; the scope-unaware injector is fetched
    // and used only when that call yields null.
    FeedRefreshController instance = FeedRefreshController.getInstance(null );
    if (instance == null) {
      ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
      if(scopeAwareInjector != null){
        Object parameters = scopeAwareInjector.enterScope();
        try{
            instance = FeedRefreshController.getInstance(unscopedInjector);
        } finally{
            // exitScope runs in finally, so the scope is left even if construction throws; it is
            // given the token that enterScope returned.
            scopeAwareInjector.exitScope(parameters);
        }
      }else{
            instance = FeedRefreshController.getInstance(unscopedInjector);
      }
    }
    return instance;
  }
}
