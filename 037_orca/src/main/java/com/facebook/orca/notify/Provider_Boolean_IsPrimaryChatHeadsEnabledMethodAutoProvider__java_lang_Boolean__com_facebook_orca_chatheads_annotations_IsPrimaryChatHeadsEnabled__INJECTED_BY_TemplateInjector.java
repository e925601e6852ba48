/*
 * Supplies the primary-chat-heads-enabled flag as a Provider<Boolean> and keeps no cached value,
 * so each get() asks for the flag again. get() calls providePrimaryChatHeadsEnabled, which passes
 * the wrapped injector itself to Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider.get.
 */
package com.facebook.orca.notify;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsPrimaryChatHeadsEnabled__INJECTED_BY_TemplateInjector
    implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /**
   * Stores only the injector and leaves scopeAwareInjector null.
   */
  Provider_Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsPrimaryChatHeadsEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = null;
  }

  private Boolean providePrimaryChatHeadsEnabled() {
    injector.getInjector().getScopeUnawareInjector();

    // When a scope-aware injector is present, the lookup runs inside its scope, and the earlier
    // scope is put back in finally even if the lookup throws.
    if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
       try{
          return Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider.get(injector);
        } finally{
          scopeAwareInjector.exitScope(previousScope);
        }
    } else {
      return Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider.get(injector);
    }
  }

  @Override
  public final Boolean get() {
          return providePrimaryChatHeadsEnabled();
  }
}
