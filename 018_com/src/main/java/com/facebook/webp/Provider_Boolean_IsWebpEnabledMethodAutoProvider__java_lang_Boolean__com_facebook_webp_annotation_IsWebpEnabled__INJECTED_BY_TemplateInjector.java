/*
 * Wraps provideWebpEnabled as a javax.inject Provider, computing the flag afresh on every get
 * through the scope-unaware injector. When built as lazy, it also enters the scope-aware
 * injector's scope for each call and leaves it afterwards. The eager form, which createProvider
 * builds, does no scope work at all.
 */
package com.facebook.webp;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsWebpEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_webp_annotation_IsWebpEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Captured once at construction and only when isLazy is true. Null marks the eager form, and
   * get() branches on it.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsWebpEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_webp_annotation_IsWebpEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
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
    // Looked up from the held injector on every get rather than stored in a field.
    ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object scopedObjectHandle = scopeAwareInjector.enterScope();
      try {
        instance = Boolean_IsWebpEnabledMethodAutoProvider.provideWebpEnabled(unscopedInjector);
      } finally {
        // Exits with the handle that enterScope returned, even when provideWebpEnabled throws.
        scopeAwareInjector.exitScope(scopedObjectHandle);
      }
    } else {
      instance = Boolean_IsWebpEnabledMethodAutoProvider.provideWebpEnabled(unscopedInjector);
    }

    return instance;
  }

}
