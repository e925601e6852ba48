/*
 * Supplies the boolean that says whether WebP is used. WebpModule.isWebpEnabled computes it from a
 * JPEG override value, a gatekeeper value and the WebpTranscoder instance. The static path takes
 * an explicit injector, and get() resolves the same three inputs through this provider itself.
 */
package com.facebook.webp;

import com.facebook.bitmaps.WebpTranscoder;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.module.Boolean_IsJpegOverrideEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsWebpEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean createWebpEnabled(InjectorLike injector) {
    return WebpModule.isWebpEnabled(Boolean_IsJpegOverrideEnabledMethodAutoProvider.getValue(injector), Boolean_IsWebpGkEnabledGatekeeperAutoProvider.provideGkEnabled(injector), WebpTranscoder.getInstance(injector));
  }

  @Override
  public  Boolean get() {
    // Recomputes the value on every call, since nothing is cached here.
    return WebpModule.isWebpEnabled(Boolean_IsJpegOverrideEnabledMethodAutoProvider.getValue(this), Boolean_IsWebpGkEnabledGatekeeperAutoProvider.provideGkEnabled(this), WebpTranscoder.getInstance(this));
  }

  public static Boolean provideWebpEnabled(InjectorLike injector) {
    return createWebpEnabled(injector);
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    // With isLazy set to false, the returned provider skips scope handling and calls
    // provideWebpEnabled directly on each get.
    return new Provider_Boolean_IsWebpEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_webp_annotation_IsWebpEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }

}
