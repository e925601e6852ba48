/*
 * Wraps the static isNewPipelineEnabledForUrlImage lookup as a javax.inject Provider bound to an
 * InjectorLike. Each get() recomputes the value through the scope-unaware injector. When built
 * with lazy lookups, it captures a scope-aware injector at construction and enters its scope
 * around every lookup.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsNewPipelineEnabledForUrlImageMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_newpipeline_IsNewPipelineEnabledForUrlImage__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  private final InjectorLike injectorLike;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  
  /**
   * The scope-aware injector is fetched only when lazyLookups is true. Otherwise it stays null,
   * which provide() treats as skipping scope handling.
   */
  Provider_Boolean_IsNewPipelineEnabledForUrlImageMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_newpipeline_IsNewPipelineEnabledForUrlImage__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean lazyLookups) {
    this.injectorLike = injectorLike;
    if (lazyLookups) {
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Boolean provide() {
    // Fetched again on every call rather than stored, so each lookup uses the injector's current
    // scope-unaware view.
    ScopeUnawareInjector unscopedInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      // enterScope returns the scope that was active before, and the finally block hands it to
      // exitScope. This restores that scope even if the lookup throws.
      Object previousScope = this.scopeAwareInjector.enterScope();
      try {
        return Boolean_IsNewPipelineEnabledForUrlImageMethodAutoProvider.isNewPipelineEnabledForUrlImage(unscopedInjector);
      } finally {
        this.scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsNewPipelineEnabledForUrlImageMethodAutoProvider.isNewPipelineEnabledForUrlImage(unscopedInjector);
    }
  }
}
