/*
 * Exposes provideWebpForProfilePicturesEnabled as a javax.inject Provider whose get computes a
 * fresh value each time. The constructor's isLazy flag decides whether a scope-aware injector is
 * captured. If one is captured, every get runs the provider method inside its scope, entered
 * before and exited after. Either way, the value is resolved through the scope-unaware injector
 * taken from the held injector.
 */
package com.facebook.webp;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsWebpForProfilePicturesEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_webp_annotation_IsWebpForProfilePicturesEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Non-null only for providers built with isLazy true. createProvider passes false, so its
   * providers leave this null.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsWebpForProfilePicturesEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_webp_annotation_IsWebpForProfilePicturesEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
    this.injector = injector;
    if (isLazy) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    Boolean instance;
    // The unscoped injector is fetched anew from the held injector on each call.
    ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // The handle returned here must be passed back to exitScope to leave the same scope that was
      // entered.
      Object scopedObjectHandle = scopeAwareInjector.enterScope();
      try {
        instance = Boolean_IsWebpForProfilePicturesEnabledMethodAutoProvider.provideWebpForProfilePicturesEnabled(unscopedInjector);
      } finally {
        // This runs in a finally block, so the scope is left even if the computation throws.
        scopeAwareInjector.exitScope(scopedObjectHandle);
      }
    } else {
      // The eager path makes the same call without any scope handling.
      instance = Boolean_IsWebpForProfilePicturesEnabledMethodAutoProvider.provideWebpForProfilePicturesEnabled(unscopedInjector);
    }

    return instance;
  }

}
