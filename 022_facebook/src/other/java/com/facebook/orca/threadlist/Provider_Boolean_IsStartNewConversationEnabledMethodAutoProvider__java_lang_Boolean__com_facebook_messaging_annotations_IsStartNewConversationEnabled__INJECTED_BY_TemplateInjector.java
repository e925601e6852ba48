/*
 * Adapts Boolean_IsStartNewConversationEnabledMethodAutoProvider.isEnabledFor to the javax.inject
 * Provider interface, resolving against the injector's scope-unaware injector on every provide
 * call. createProvider in that class builds this with scoped false, so on that path the
 * scope-aware field is null and no scope is entered. With scoped true, the lookup runs between
 * enterScope and exitScope.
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
  public Object b() {
    return provide();
  }

  Provider_Boolean_IsStartNewConversationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStartNewConversationEnabled__INJECTED_BY_TemplateInjector(final InjectorLike injectorLike, boolean scoped) {
    this.injectorLike = injectorLike;
    if (scoped) {
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Boolean provide() {
    // The scope-unaware injector is fetched again on each call rather than held in a field, and
    // both the scoped and the direct path use it.
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();

    // Resolve inside the captured scope, restoring the previous one afterwards.
    if (this.scopeAwareInjector != null) {
      Object token = this.scopeAwareInjector.enterScope();
      try {
        return Boolean_IsStartNewConversationEnabledMethodAutoProvider.isEnabledFor(scopeUnawareInjector);
      } finally {
        this.scopeAwareInjector.exitScope(token);
      }
    }

    return Boolean_IsStartNewConversationEnabledMethodAutoProvider.isEnabledFor(scopeUnawareInjector);
  }
}
