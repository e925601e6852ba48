/*
 * Wraps the static getter of Boolean_IsPreviewStickerPopupEnabledMethodAutoProvider in a
 * javax.inject.Provider, so the flag is resolved on each get rather than once at injection time.
 * Each call runs get, then createValue, then getPreviewStickerPopupEnabled with a scope-unaware
 * injector. When a scope was captured at construction, that call is bracketed by entering and
 * exiting it.
 */
package com.facebook.stickers.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsPreviewStickerPopupEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsPreviewStickerPopupEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Null unless the constructor was asked for scope awareness. Whether it is set alone selects the
   * scoped branch in createValue.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return createValue();
  }

  /**
   * getPreviewStickerPopupEnabledProvider passes false, so instances made there leave
   * scopeAwareInjector null.
   */
  Provider_Boolean_IsPreviewStickerPopupEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsPreviewStickerPopupEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean useScopeAwareInjector) {
    this.injector = injector;
    if (useScopeAwareInjector) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Boolean createValue() {
    Boolean result;
    // Obtained fresh from the stored injector on every call.
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    // When a scope-aware injector was captured, resolve inside its scope and restore it afterwards.
    if (this.scopeAwareInjector != null) {
      Object previousScope = this.scopeAwareInjector.enterScope();
      try {
        result = Boolean_IsPreviewStickerPopupEnabledMethodAutoProvider.getPreviewStickerPopupEnabled(injector);
      } finally {
        // Runs even if the getter throws, so the scope entered above is always left.
        this.scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      result = Boolean_IsPreviewStickerPopupEnabledMethodAutoProvider.getPreviewStickerPopupEnabled(injector);
    }
    return result;
  }
}
