/*
 * Hands out the shared FeedBaseRowTypes instance as both a Provider and a Lazy, leaving creation
 * to FeedBaseRowTypes.getInstance until get is called. When built with lazy true, it captures a
 * scope-aware injector up front and runs creation inside that injector's scope.
 */
package com.facebook.feed.model;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FeedBaseRowTypes__com_facebook_feed_model_FeedBaseRowTypes__INJECTED_BY_TemplateInjector implements Lazy<FeedBaseRowTypes>, Provider<FeedBaseRowTypes> {
  private final InjectorLike injectorLike;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_FeedBaseRowTypes__com_facebook_feed_model_FeedBaseRowTypes__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean lazy) {
    this.injectorLike = injectorLike;
    if (lazy) {
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  @Override
  public FeedBaseRowTypes get() {
    // A null injector only looks up an existing instance, so once the instance exists, get skips
    // the injector and scope work.
    FeedBaseRowTypes res = FeedBaseRowTypes.getInstance(null);
    if (res == null) {
      ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The scope entered here is exited in the finally block even if creation throws.
        Object objectContext = scopeAwareInjector.enterScope();
        try {
          return FeedBaseRowTypes.getInstance(injector);
        } finally {
          scopeAwareInjector.exitScope(objectContext);
        }
      } else {
        return FeedBaseRowTypes.getInstance(injector);
      }
    }
    return res;
  }
}
