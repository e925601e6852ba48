/*
 * Returns a Boolean from the matching method provider's getValue, given a scope-unaware injector.
 * Instances made with assisted true wrap each call in enter and exit of a scope-aware injector
 * kept from construction. Instances made with assisted false call getValue directly.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider for the image pipeline streaming flag. Each get() computes a fresh value rather than
 * caching one.
 */
public class Provider_Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_newpipeline_IsImagePipelineStreamingEnabled__INJECTED_BY_TemplateInjector
    implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_newpipeline_IsImagePipelineStreamingEnabled__INJECTED_BY_TemplateInjector(
      InjectorLike injector, boolean assisted) {
    this.injector = injector;

    if (assisted) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    ScopeUnawareInjector noScopeInjector = this.injector.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      // The returned object stands for the scope that was active before and must reach exitScope
      // below. Otherwise that scope is not restored.
      Object previousScope = this.scopeAwareInjector.enterScope();
      try {
        return Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider.getValue(noScopeInjector);
      } finally {
        this.scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider.getValue(noScopeInjector);
    }
  }
}
