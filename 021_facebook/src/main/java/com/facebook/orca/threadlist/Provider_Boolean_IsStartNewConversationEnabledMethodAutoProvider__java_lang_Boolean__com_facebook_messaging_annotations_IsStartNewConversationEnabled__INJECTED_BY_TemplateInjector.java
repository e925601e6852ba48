/*
 * Adapts the static isEnabledFor of Boolean_IsStartNewConversationEnabledMethodAutoProvider to a
 * javax.inject Provider. Each get() computes a fresh value through provide, which always hands the
 * scope-unaware injector to isEnabledFor. When the constructor is asked for scope-aware injection,
 * the call runs between enterScope and exitScope.
 */
package com.facebook.orca.threadlist;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsStartNewConversationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStartNewConversationEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {

  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return provide();

  }



  /**
   * The scope-aware injector is looked up once here. When the flag is false it stays null, and
   * that null is what provide checks on every call.
   */
  Provider_Boolean_IsStartNewConversationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStartNewConversationEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean shouldUseScopeAwareInjector) {
    this.injectorLike = injectorLike;
    if (shouldUseScopeAwareInjector) {
      scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  public Boolean provide() {
    ScopeUnawareInjector unscopedInjector = injectorLike.getInjector().getScopeUnawareInjector();
    Boolean r;
    if (scopeAwareInjector != null) {
      Object scope = scopeAwareInjector.enterScope();
      try {
          r = Boolean_IsStartNewConversationEnabledMethodAutoProvider.isEnabledFor(unscopedInjector);
      } finally {
        // Runs in finally, so the scope is exited even when isEnabledFor throws.
        scopeAwareInjector.exitScope(scope);
      }
    } else {
      r = Boolean_IsStartNewConversationEnabledMethodAutoProvider.isEnabledFor(unscopedInjector);
    }

    return r;
  }
}
