/*
 * Reports whether animated stickers are enabled by passing the shared preferences and the animated
 * image decoder to MessagesStickersConfigModule.isAnimatedStickersEnabled. get uses this
 * provider's own injector to resolve both inputs, while the static isAnimatedStickersEnabled
 * resolves them from a caller's injector. newProvider wraps an injector in a generated provider.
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
    return isEnabled();
  }

  private static Boolean readFromInjector(InjectorLike injector) {
    return MessagesStickersConfigModule.isAnimatedStickersEnabled(injector.getInstance(FbSharedPreferences.class), AnimatedImageDecoder.getInstance(injector));
  }

  /**
   * Computed afresh on every call, since nothing is cached here.
   */
  public Boolean isEnabled() {
    return MessagesStickersConfigModule.isAnimatedStickersEnabled(getInstance(FbSharedPreferences.class), AnimatedImageDecoder.getInstance(this));
  }

  public static Boolean isAnimatedStickersEnabled(InjectorLike injector) {
    return readFromInjector(injector);
  }

  public static Provider<Boolean> newProvider(InjectorLike injector) {
    return (Provider<Boolean>) (Provider) new Provider_Boolean_IsAnimatedStickersEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_client_IsAnimatedStickersEnabled__INJECTED_BY_TemplateInjector(injector,
        false);
  }
}
