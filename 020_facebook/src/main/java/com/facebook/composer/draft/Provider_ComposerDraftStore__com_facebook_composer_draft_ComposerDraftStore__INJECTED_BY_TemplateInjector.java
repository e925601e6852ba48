/*
 * Hands out the draft-store singleton to injection sites as either a Provider or a Lazy; get
 * simply delegates to provide. Which one it is only changes whether the scope-aware injector is
 * captured when the provider is made.
 */
package com.facebook.composer.draft;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ComposerDraftStore__com_facebook_composer_draft_ComposerDraftStore__INJECTED_BY_TemplateInjector implements Lazy<ComposerDraftStore>, Provider<ComposerDraftStore> {

  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;

  Provider_ComposerDraftStore__com_facebook_composer_draft_ComposerDraftStore__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
    this.injector = injector;
    // Non-lazy providers keep no scope and create the store in whatever scope is current at call
    // time.
    this.scopeAwareInjector =lazy ? injector.getInjector().getScopeAwareInjector() : null;
  }

  /**
   * Returns the singleton, creating it if needed; a lazy provider creates it inside the scope
   * that was current when the provider was made.
   */
  public ComposerDraftStore provide() {
    // A null injector makes getInstance a lookup only, so an existing store is returned without
    // any scope work.
    ComposerDraftStore instance = ComposerDraftStore.getInstance(null);
    if (instance != null) {
      return instance;
    }

    ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object scope = scopeAwareInjector.enterScope();
      try {
        return ComposerDraftStore.getInstance(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(scope);
      }
    } else {
      return ComposerDraftStore.getInstance(scopeUnawareInjector);
    }
  }

  @Override
  public ComposerDraftStore get() {
    return provide();
  }
}
