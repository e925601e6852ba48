/*
 * Exposes the auto-retry gatekeeper as a TriState three ways: through this provider's get, through
 * the static getInstance for any injector, and through a Provider wrapper for code holding only an
 * injector. Each path reads the gatekeeper through GatekeeperUtil at call time instead of caching
 * it.
 */
package com.facebook.photos.upload.module;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Provider;

/**
 * The "fbandroid_photo_upload_auto_retry" gatekeeper (the one PhotosUploadModule binds under
 * AdvancedUploadAutoRetryPolicy), read on every call; unset reads as UNSET.
 */
public class TriState_AdvancedUploadAutoRetryPolicyGatekeeperAutoProvider extends AbstractProvider<TriState> {
  /**
   * The pref key built once from the gatekeeper name and shared by every lookup.
   */
  static final PrefKey AUTO_RETRY = GkPrefKeys.forGatekeeper("fbandroid_photo_upload_auto_retry");

  @Override
  public TriState get() {
    // This provider acts as the injector for the static lookup.
    return getInstance(this);
  }

  public static TriState getInstance(InjectorLike injector) {
    return GatekeeperUtil.getInstance(injector).getTriState(AUTO_RETRY);
  }

  /**
   * The returned provider keeps the injector and does a fresh lookup on each get, so a changed
   * gatekeeper value shows on the next call.
   */
  public static Provider<TriState> getProvider(final InjectorLike injector) {
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        return getInstance(injector);
      }
    };
  }
}
