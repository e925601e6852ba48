/*
 * Lazy and Provider for the large-image-cache flag that looks the value up on every get() call
 * rather than at construction. The lookup first asks the flag's auto provider with a null
 * injector. It falls back to the scope-unaware injector only when that yields null. A scope-aware
 * injector, when set, wraps the fallback in its enter and exit calls.
 */
package com.facebook.ui.images.cache;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsLargeImageCacheEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_base_IsLargeImageCacheEnabled__INJECTED_BY_TemplateInjector implements Lazy<Boolean>, Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * The only constructor shown sets this to null.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public final Boolean get() {
    return loadIsLargeImageCacheEnabled();
  }

  Provider_Boolean_IsLargeImageCacheEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_base_IsLargeImageCacheEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }

  private java.lang.Boolean loadIsLargeImageCacheEnabled() {
    // The first call passes no injector; only a null result leads to the injector-based lookup
    // below.
    java.lang.Boolean result = Boolean_IsLargeImageCacheEnabledMethodAutoProvider.getInstance(null);
    if (result == null) {
      // The fallback uses the root injector's scope-unaware view, not the injector held directly.
      final ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The tracker from enterScope must go back to exitScope, which runs even if the lookup
        // throws.
        final Object scopeAwareInjectorTracker = this.scopeAwareInjector.enterScope();
        try {
          result = Boolean_IsLargeImageCacheEnabledMethodAutoProvider.getInstance(scopeUnawareInjector);
        } finally {
          this.scopeAwareInjector.exitScope(scopeAwareInjectorTracker);
        }
      } else {
        result = Boolean_IsLargeImageCacheEnabledMethodAutoProvider.getInstance(scopeUnawareInjector);
      }
    }
    return result;
  }
}
