/*
 * Wraps the static getter of Boolean_IsStickerAssetDiskStorageEnabledMethodAutoProvider in a
 * javax.inject.Provider, so the flag is recomputed on each get instead of once at injection. Each
 * call runs get, then createValue, then getStickerAssetDiskStorageEnabled with a scope-unaware
 * injector. If a scope was captured at construction, the call is wrapped in entering and exiting
 * it.
 */
package com.facebook.stickers.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsStickerAssetDiskStorageEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsStickerAssetDiskStorageEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Null unless scope awareness was requested at construction. Whether it is set alone decides the
   * branch in createValue.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return createValue();
  }

  /**
   * getStickerAssetDiskStorageEnabledProvider passes false, so instances built there leave
   * scopeAwareInjector null.
   */
  Provider_Boolean_IsStickerAssetDiskStorageEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsStickerAssetDiskStorageEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean useScopeAwareInjector) {
    this.injector = injector;
    if (useScopeAwareInjector) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Boolean createValue() {
    Boolean result;
    // Looked up from the stored injector on every call rather than kept in a field.
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    // When a scope-aware injector was captured, resolve inside its scope and restore it afterwards.
    if (this.scopeAwareInjector != null) {
      Object previousScope = this.scopeAwareInjector.enterScope();
      try {
        result = Boolean_IsStickerAssetDiskStorageEnabledMethodAutoProvider.getStickerAssetDiskStorageEnabled(injector);
      } finally {
        // Runs even when the getter throws, so the previous scope is always restored.
        this.scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      result = Boolean_IsStickerAssetDiskStorageEnabledMethodAutoProvider.getStickerAssetDiskStorageEnabled(injector);
    }
    return result;
  }
}
