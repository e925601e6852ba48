/*
 * Produces a StoryReviewComposerLauncherAndHandler on each get by calling its getInstance with the
 * scope-unaware injector. The call is bracketed by entering and exiting the scope of the injector
 * captured at construction. This class keeps no instance, so what repeated calls return depends
 * only on getInstance.
 */
package com.facebook.reviews.util.intent;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the StoryReviewComposerLauncherAndHandler of the current context when asked, inside the scope captured when made.
 */
public class Provider_StoryReviewComposerLauncherAndHandler__com_facebook_reviews_util_intent_StoryReviewComposerLauncherAndHandler__INJECTED_BY_TemplateInjector implements Lazy<StoryReviewComposerLauncherAndHandler>, Provider<StoryReviewComposerLauncherAndHandler> {
  private final InjectorLike injector;
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_StoryReviewComposerLauncherAndHandler__com_facebook_reviews_util_intent_StoryReviewComposerLauncherAndHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public StoryReviewComposerLauncherAndHandler get() {
    // Looked up on every call, unlike the scope-aware injector, which is fixed when the provider
    // is made.
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    Object token = scopeAwareInjector.enterScope();
    try {
      return StoryReviewComposerLauncherAndHandler.getInstance(unawareInjector);
    } finally {
      // Runs in finally, so the scope entered with this token is exited even when getInstance
      // throws.
      scopeAwareInjector.exitScope(token);
    }
  }
}
