/*
 * Computes whether Ridge is enabled by passing a provider of the Ridge gatekeeper TriState and the
 * current Product to AudioFingerprintingModule.provideIsRidgeEnabled.
 */
package com.facebook.audiofingerprinting.module;

import com.facebook.common.util.TriState;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class TriState_IsRidgeEnabledMethodAutoProvider extends AbstractProvider<TriState> {
  @Override
  public TriState get() {
    return provide();
  }

  private static TriState createRidgeEnabled(InjectorLike injectorLike) {
    return AudioFingerprintingModule.provideIsRidgeEnabled(TriState_IsRidgeGkEnabledGatekeeperAutoProvider.getProvider(injectorLike), ProductMethodAutoProvider.getInstance(injectorLike));
  }

  /**
   * Same computation as createRidgeEnabled, except that this provider itself serves as the
   * injector for both dependencies.
   */
  public TriState provide() {
    return AudioFingerprintingModule.provideIsRidgeEnabled(TriState_IsRidgeGkEnabledGatekeeperAutoProvider.getProvider(this), ProductMethodAutoProvider.getInstance(this));
  }

  public static TriState getRidgeEnabled(InjectorLike injectorLike) {
    return createRidgeEnabled(injectorLike);
  }

  /**
   * Returns a non-lazy wrapper, so each get resolves through getRidgeEnabled without entering a
   * scope and without caching the result.
   */
  public static Provider<TriState> getProvider(final InjectorLike injectorLike) {
    return new Provider_TriState_IsRidgeEnabledMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_audiofingerprinting_gating_IsRidgeEnabled__INJECTED_BY_TemplateInjector(injectorLike, false);
  }
}
