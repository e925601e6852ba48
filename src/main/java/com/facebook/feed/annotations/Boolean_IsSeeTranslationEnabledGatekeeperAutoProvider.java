/*
 * Exposes the translation gatekeeper as a Boolean by three routes: this provider's own get, a
 * static lookup, and a provider tied to a given injector; each one ends in getInstance.
 */
package com.facebook.feed.annotations;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The "android_translation" gatekeeper (the news feed module's translation gatekeeper), read on
 * every call; unset counts as false.
 */
public class Boolean_IsSeeTranslationEnabledGatekeeperAutoProvider
    extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    // The provider passes itself as the injector that getInstance uses for the lookup.
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    return Boolean.valueOf(GatekeeperUtil.getInstance(injector)
        .isEnabled(GkPrefKeys.forGatekeeper("android_translation"), false));
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        // The injector is captured when the provider is made and used again on every get.
        return getInstance(injector);
      }
    };
  }
}
