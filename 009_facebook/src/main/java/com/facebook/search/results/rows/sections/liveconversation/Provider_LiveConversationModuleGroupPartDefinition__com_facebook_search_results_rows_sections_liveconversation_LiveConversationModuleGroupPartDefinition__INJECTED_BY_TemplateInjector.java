/*
 * Provider that builds a LiveConversationModuleGroupPartDefinition by calling its getInstance with
 * the scope-unaware injector, inside a scope entered on the scope-aware injector.
 */
package com.facebook.search.results.rows.sections.liveconversation;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_LiveConversationModuleGroupPartDefinition__com_facebook_search_results_rows_sections_liveconversation_LiveConversationModuleGroupPartDefinition__INJECTED_BY_TemplateInjector
    implements Provider<LiveConversationModuleGroupPartDefinition> {

  private final InjectorLike injectorLike;
  private final ScopeAwareInjector scopeAwareInjector;
  
  Provider_LiveConversationModuleGroupPartDefinition__com_facebook_search_results_rows_sections_liveconversation_LiveConversationModuleGroupPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    // The scope-aware injector is captured once here, while the scope-unaware one is fetched again
    // on every get call.
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
  }
  
  @Override
  public LiveConversationModuleGroupPartDefinition get() {
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    
    // The state returned here is restored in the finally block, even when getInstance throws.
    Object previousScopeState = scopeAwareInjector.enterScope();
    
    try { 
      return LiveConversationModuleGroupPartDefinition
        .getInstance(scopeUnawareInjector);
    } finally {
      scopeAwareInjector.exitScope(previousScopeState);
    }
  }
}
