/*
 * Decides whether animated stickers are enabled by passing FbSharedPreferences and an
 * AnimatedImageDecoder to MessagesStickersConfigModule.isAnimatedStickersEnabled. The instance
 * methods get and isAnimatedStickersEnabled resolve both dependencies through this provider
 * itself. The static path getAnimatedStickersEnabled goes through checkAnimatedStickersEnabled
 * with a supplied injector instead. createAnimatedStickersEnabledProvider wraps an injector in the
 * non-lazy Provider wrapper.
 */
package com.facebook.orca.stickers.config;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.images.webp.AnimatedImageDecoder;

import javax.inject.Provider;

public final class Boolean_IsAnimatedStickersEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    // Identical to isAnimatedStickersEnabled below; both look up the dependencies anew on each
    // call.
    return MessagesStickersConfigModule.isAnimatedStickersEnabled(((FbSharedPreferences) (getInstance(FbSharedPreferences.class))), ((AnimatedImageDecoder) (AnimatedImageDecoder.getAnimatedImageDecoder(this))));
  }

  private static Boolean checkAnimatedStickersEnabled(InjectorLike injector) {
    return MessagesStickersConfigModule.isAnimatedStickersEnabled(((FbSharedPreferences) (injector.getInstance(FbSharedPreferences.class))), ((AnimatedImageDecoder) (AnimatedImageDecoder.getAnimatedImageDecoder(injector))));
  }

  public Boolean isAnimatedStickersEnabled() {
    return MessagesStickersConfigModule.isAnimatedStickersEnabled(((FbSharedPreferences) (getInstance(FbSharedPreferences.class))), ((AnimatedImageDecoder) (AnimatedImageDecoder.getAnimatedImageDecoder(this))));
  }

  public static Boolean getAnimatedStickersEnabled(InjectorLike injector) {
    return checkAnimatedStickersEnabled(injector);
  }

  public static Provider<Boolean> createAnimatedStickersEnabledProvider(InjectorLike injector) {
    // lazy is false, so the returned provider never enters a scope around its lookups.
    return new Provider_Boolean_IsAnimatedStickersEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_client_IsAnimatedStickersEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
