/*
 * Supplies the chat-heads-enabled flag as a Provider<Boolean> and keeps no cached value, so each
 * get() asks for the flag again. get() calls provideChatHeadsEnabled, which passes the wrapped
 * injector itself to Boolean_IsChatHeadsEnabledMethodAutoProvider.get.
 */
package com.facebook.orca.notify;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsChatHeadsEnabled__INJECTED_BY_TemplateInjector
    implements Provider<Boolean> {
  /**
   * Kept for the life of this provider and passed unchanged to every lookup.
   */
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /**
   * Stores only the injector and leaves scopeAwareInjector null.
   */
  Provider_Boolean_IsChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsChatHeadsEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = null;
  }

  private Boolean provideChatHeadsEnabled() {
    injector.getInjector().getScopeUnawareInjector();

    // Inside a scope-aware injector the call is wrapped in its scope. The scope is exited in
    // finally, even when the lookup throws.
    if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
       try{
          return Boolean_IsChatHeadsEnabledMethodAutoProvider.get(injector);
        } finally{
          scopeAwareInjector.exitScope(previousScope);
        }
    } else {
      return Boolean_IsChatHeadsEnabledMethodAutoProvider.get(injector);
    }
  }

  @Override
  public final Boolean get() {
          return provideChatHeadsEnabled();
  }
}
