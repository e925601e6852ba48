/*
 * Provides the FQL-without-action-id flag. A scopeAware flag given to the constructor fixes, for
 * the provider's lifetime, whether lookups run inside the injector's scope. Each get takes the
 * scope-unaware injector, optionally enters the scope, asks
 * Boolean_IsFqlWithoutActionIdEnabledMethodAutoProvider and then leaves the scope.
 */
package com.facebook.orca.app;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provides the IsFqlWithoutActionIdEnabled flag. No result is held by the provider, so every get() decides the value
 * again.
 */
public class Provider_Boolean_IsFqlWithoutActionIdEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFqlWithoutActionIdEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsFqlWithoutActionIdEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFqlWithoutActionIdEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    // Chosen once here; a null field later tells get to call the lookup directly.
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // enterScope returns the scope that was current before, which the finally block passes back
      // to exitScope.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsFqlWithoutActionIdEnabledMethodAutoProvider.getFqlWithoutActionIdEnabled(injector);
      } finally {
        // Runs on both normal return and exception, so a failed lookup still leaves the earlier
        // scope in place.
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsFqlWithoutActionIdEnabledMethodAutoProvider.getFqlWithoutActionIdEnabled(injector);
    }
  }
}
