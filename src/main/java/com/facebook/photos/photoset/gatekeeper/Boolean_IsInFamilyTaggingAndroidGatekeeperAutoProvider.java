package com.facebook.photos.photoset.gatekeeper;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The family tagging gatekeeper, read on every call; unset counts as false. No file of the app
 * names its key, so "family_tagging_android" is this build's own.
 */
public class Boolean_IsInFamilyTaggingAndroidGatekeeperAutoProvider
    extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    return Boolean.valueOf(GatekeeperUtil.getInstance(injector)
        .isEnabled(GkPrefKeys.forGatekeeper("family_tagging_android"), false));
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return getInstance(injector);
      }
    };
  }
}
