/*
 * Reads the "ridge_widget" gatekeeper as a TriState through GatekeeperUtil on every call. The
 * value is available by injection (get), directly from an injector (getInstance), or as a Provider
 * for later reads (getProvider).
 */
package com.facebook.composer.minutiae;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Provider;

/**
 * The "ridge_widget" gatekeeper, read on every call; unset reads as UNSET.
 */
public class TriState_IsRidgeWidgetEnabledGatekeeperAutoProvider extends AbstractProvider<TriState> {
  static final PrefKey IS_RIDGE_WIDGET_ENABLED = GkPrefKeys.forGatekeeper("ridge_widget");

  @Override
  public TriState get() {
    // Passes this provider as the injector, which compiles because AbstractProvider is
    // InjectorLike.
    return getInstance(this);
  }

  public static TriState getInstance(InjectorLike injector) {
    return GatekeeperUtil.getInstance(injector).getTriState(IS_RIDGE_WIDGET_ENABLED);
  }

  public static Provider<TriState> getProvider(final InjectorLike injector) {
    // The returned Provider keeps the injector and reads the gatekeeper on each get.
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        return getInstance(injector);
      }
    };
  }
}
