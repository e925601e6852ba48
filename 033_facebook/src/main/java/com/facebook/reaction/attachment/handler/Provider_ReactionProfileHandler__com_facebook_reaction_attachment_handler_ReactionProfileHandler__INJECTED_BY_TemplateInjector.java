/*
 * Supplies ReactionProfileHandler instances on demand: get() delegates to createHandler(), which
 * always resolves the handler through the scope-unaware injector. If the constructor flag was
 * true, the scope-aware injector is fetched once and kept, and each creation is wrapped in an
 * enter/exit pair on it; otherwise the handler is built directly.
 */
package com.facebook.reaction.attachment.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ReactionProfileHandler__com_facebook_reaction_attachment_handler_ReactionProfileHandler__INJECTED_BY_TemplateInjector implements Provider<ReactionProfileHandler> {
  private final InjectorLike injector;
  /**
   * Null exactly when the constructor flag was false, and createHandler chooses its path from this
   * null check.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public ReactionProfileHandler get(){
    return createHandler();
  }
  Provider_ReactionProfileHandler__com_facebook_reaction_attachment_handler_ReactionProfileHandler__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean doInScopeAwarePlugin){
    this.injector = injector;
    if (doInScopeAwarePlugin) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public ReactionProfileHandler createHandler() {
    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      // Create the handler inside the scope-aware injector's scope.
      Object scopeToken = this.scopeAwareInjector.enterScope();
      try {
        ReactionProfileHandler handler = ReactionProfileHandler.getInstance(scopeUnawareInjector);
        return handler;
      }  finally {
        this.scopeAwareInjector.exitScope(scopeToken);
      }
    }
    return ReactionProfileHandler.getInstance(scopeUnawareInjector);
  }
}
