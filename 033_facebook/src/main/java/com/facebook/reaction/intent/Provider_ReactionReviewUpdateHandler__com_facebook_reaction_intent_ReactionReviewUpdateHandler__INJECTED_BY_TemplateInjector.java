/*
 * Supplies ReactionReviewUpdateHandler as both a Lazy and a Provider, relying on the handler's own
 * static singleton accessor. get() forwards to getHandler(), which first looks for an
 * already-built singleton and builds one through the scope-unaware injector only when none exists.
 * When built with lazy set to true, it also captures a scope-aware injector and wraps creation in
 * that injector's scope.
 */
package com.facebook.reaction.intent;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ReactionReviewUpdateHandler__com_facebook_reaction_intent_ReactionReviewUpdateHandler__INJECTED_BY_TemplateInjector implements Lazy<ReactionReviewUpdateHandler>, Provider<ReactionReviewUpdateHandler> {

  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public ReactionReviewUpdateHandler get() {
    return getHandler();
  }

  /* package */Provider_ReactionReviewUpdateHandler__com_facebook_reaction_intent_ReactionReviewUpdateHandler__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
    this.injector = injector;
    if (lazy) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public ReactionReviewUpdateHandler getHandler() {
    // Passing null never creates anything: it returns the existing singleton or null, so the
    // injector work below runs only before the first creation.
    ReactionReviewUpdateHandler instance = ReactionReviewUpdateHandler.getInstance(null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = ReactionReviewUpdateHandler.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = ReactionReviewUpdateHandler.getInstance(unscoped);
      }
    }
    return instance;
  }
}
