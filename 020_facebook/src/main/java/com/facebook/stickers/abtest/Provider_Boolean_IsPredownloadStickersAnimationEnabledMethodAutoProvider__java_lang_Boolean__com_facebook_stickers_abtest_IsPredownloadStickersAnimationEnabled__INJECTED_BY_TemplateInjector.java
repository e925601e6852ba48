/*
 * Wraps the static getter of Boolean_IsPredownloadStickersAnimationEnabledMethodAutoProvider in a
 * javax.inject.Provider, so the flag is recomputed on each get instead of once at injection. Each
 * call runs get, then createValue, then getPredownloadStickersAnimationEnabled with a
 * scope-unaware injector. If a scope was captured at construction, that call is wrapped in
 * entering and exiting it.
 */
package com.facebook.stickers.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsPredownloadStickersAnimationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsPredownloadStickersAnimationEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Null unless scope awareness was requested at construction. Whether it is set alone decides
   * which branch createValue takes.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return createValue();
  }

  /**
   * getPredownloadStickersAnimationEnabledProvider passes false, so instances built there leave
   * scopeAwareInjector null.
   */
  Provider_Boolean_IsPredownloadStickersAnimationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsPredownloadStickersAnimationEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean useScopeAwareInjector) {
    this.injector = injector;
    if (useScopeAwareInjector) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Boolean createValue() {
    Boolean result;
    // Looked up from the stored injector on every call instead of being cached.
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    // When a scope-aware injector was captured, resolve inside its scope and restore it afterwards.
    if (this.scopeAwareInjector != null) {
      Object previousScope = this.scopeAwareInjector.enterScope();
      try {
        result = Boolean_IsPredownloadStickersAnimationEnabledMethodAutoProvider.getPredownloadStickersAnimationEnabled(injector);
      } finally {
        // Runs even when the getter throws, so the previous scope is always restored.
        this.scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      result = Boolean_IsPredownloadStickersAnimationEnabledMethodAutoProvider.getPredownloadStickersAnimationEnabled(injector);
    }
    return result;
  }
}
