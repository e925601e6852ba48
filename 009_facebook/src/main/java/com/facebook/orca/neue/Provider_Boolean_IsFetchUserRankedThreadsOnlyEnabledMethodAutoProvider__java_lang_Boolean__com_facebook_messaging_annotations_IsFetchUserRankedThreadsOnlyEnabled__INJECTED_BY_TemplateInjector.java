/*
 * Supplies the fetch-user-ranked-threads-only flag as a javax.inject Provider<Boolean>. get()
 * hands off to resolveValue(), which reads the flag from
 * Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider on every call and caches nothing.
 * When a scope-aware injector is set, the read is wrapped in enterScope/exitScope so the earlier
 * scope state is restored even if the read throws.
 */
package com.facebook.orca.neue;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFetchUserRankedThreadsOnlyEnabled__INJECTED_BY_TemplateInjector
    implements Provider<Boolean> {
    private final InjectorLike injector;

    @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override public java.lang.Boolean get() {
    return resolveValue();
  }

  /**
   * Only the injector is kept; the scope-aware injector is set to null here, so objects built by
   * this constructor take the unscoped branch in resolveValue().
   */
  Provider_Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFetchUserRankedThreadsOnlyEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super();
    this.injector = injector;
        this.scopeAwareInjector = null;
      }

  private java.lang.Boolean resolveValue() {
    java.lang.Boolean retValue;

    injector.getInjector().getScopeUnawareInjector();

    if (scopeAwareInjector != null) {

      // The state returned by enterScope must be handed back to exitScope, which the finally block
      // does whether or not the read succeeds.
      final Object previousScopeState = scopeAwareInjector.enterScope();
      try {
        retValue = Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider.getFetchUserRankedThreadsOnlyEnabled();
      } finally {
        scopeAwareInjector.exitScope(previousScopeState);
      }
    } else {
      retValue = Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider.getFetchUserRankedThreadsOnlyEnabled();
    }
    return retValue;
  }
}
