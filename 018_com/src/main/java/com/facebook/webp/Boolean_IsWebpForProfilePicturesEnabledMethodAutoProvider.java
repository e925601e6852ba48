/*
 * Supplies the boolean that says whether WebP is used for profile pictures. It comes from
 * WebpModule.isWebpForProfilePicturesEnabled, applied to a gatekeeper value and the WebpTranscoder
 * instance. No JPEG override is part of this computation. Both the static injector path and get()
 * lead to the same module call.
 */
package com.facebook.webp;

import com.facebook.bitmaps.WebpTranscoder;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsWebpForProfilePicturesEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean createWebpForProfilePicturesEnabled(InjectorLike injector) {
    return WebpModule.isWebpForProfilePicturesEnabled(Boolean_IsWebpForProfilePicturesGkEnabledGatekeeperAutoProvider.provideGkEnabled(injector), WebpTranscoder.getInstance(injector));
  }

  @Override
  public  Boolean get() {
    // Each call resolves both inputs again and returns a new result rather than a stored one.
    return WebpModule.isWebpForProfilePicturesEnabled(Boolean_IsWebpForProfilePicturesGkEnabledGatekeeperAutoProvider.provideGkEnabled(this), WebpTranscoder.getInstance(this));
  }

  public static Boolean provideWebpForProfilePicturesEnabled(InjectorLike injector) {
    return createWebpForProfilePicturesEnabled(injector);
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    // Passing false for isLazy gives a provider that never enters a scope around its calls.
    return new Provider_Boolean_IsWebpForProfilePicturesEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_webp_annotation_IsWebpForProfilePicturesEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }

}
