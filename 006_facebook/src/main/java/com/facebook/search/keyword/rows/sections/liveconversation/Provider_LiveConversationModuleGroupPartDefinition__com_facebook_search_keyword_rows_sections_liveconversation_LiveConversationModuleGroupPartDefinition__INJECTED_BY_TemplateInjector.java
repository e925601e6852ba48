/*
 * Builds a LiveConversationModuleGroupPartDefinition on each get() call using the application
 * injector. The constructor caches the scope-aware injector. createInstance gets the scope-unaware
 * injector, enters a scope, calls getInstance, and restores the previous scope in a finally block,
 * so the scope is restored even when creation throws.
 */
package com.facebook.search.keyword.rows.sections.liveconversation;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_LiveConversationModuleGroupPartDefinition__com_facebook_search_keyword_rows_sections_liveconversation_LiveConversationModuleGroupPartDefinition__INJECTED_BY_TemplateInjector implements Provider<LiveConversationModuleGroupPartDefinition> {

  private final InjectorLike injectorLike;

  private final ScopeAwareInjector scopeAwareInjector;


  Provider_LiveConversationModuleGroupPartDefinition__com_facebook_search_keyword_rows_sections_liveconversation_LiveConversationModuleGroupPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    // Resolved once here and reused for every enterScope and exitScope pair.
    this.scopeAwareInjector = injectorLike.getApplicationInjector().getScopeAwareInjector();
  }

  @Override
  public final LiveConversationModuleGroupPartDefinition get() {
    return createInstance();
  }

  private LiveConversationModuleGroupPartDefinition createInstance() {
    final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getApplicationInjector().getScopeUnawareInjector();

    // The instance is created inside a fresh scope; the previous one is restored afterwards
    final Object previousScope = this.scopeAwareInjector.enterScope();
    try {
      // Resolved through the scope-unaware injector while the entered scope is active.
      return LiveConversationModuleGroupPartDefinition.getInstance(
          scopeUnawareInjector);
    } finally {
      this.scopeAwareInjector.exitScope(previousScope);
    }
  }

}
