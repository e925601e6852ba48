/*
 * Implements Provider<Boolean> by forwarding each get() to
 * Boolean_IsStartNewConversationEnabledMethodAutoProvider.create, with no stored result, so every
 * call recomputes the flag.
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
    // The scope-unaware injector is looked up through injectorLike each time and given to create.
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
  Boolean value;
    // When a scope-aware injector is present, create runs inside its scope, and the finally block
    // restores the earlier scope even if create throws.
    if (scopeAwareInjector != null) {
      Object prevScope = scopeAwareInjector.enterScope();
      try {
        value = Boolean_IsStartNewConversationEnabledMethodAutoProvider.create(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(prevScope);
      }
    } else {
      value = Boolean_IsStartNewConversationEnabledMethodAutoProvider.create(scopeUnawareInjector);
    }
    return value;
  }

  Provider_Boolean_IsStartNewConversationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStartNewConversationEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }
}
