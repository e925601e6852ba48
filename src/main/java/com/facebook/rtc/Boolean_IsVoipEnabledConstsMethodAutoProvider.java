/*
 * Computes the VoIP-enabled constant from the manifest reader and the app type, and caches it in a
 * static field shared by every provider instance.
 */
package com.facebook.rtc;

import com.facebook.common.manifest.ManifestReaderMethodAutoProvider;
import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Supplies {@link RtcModule#provideVoipEnabledConsts}; the value depends only on the build and
 * device, so it is computed once.
 */
public class Boolean_IsVoipEnabledConstsMethodAutoProvider extends AbstractProvider<Boolean> {
  private static volatile Boolean instance;

  @Override
  public Boolean get() {
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (Boolean_IsVoipEnabledConstsMethodAutoProvider.class) {
        // Checked a second time under the class lock; volatile makes the stored value visible to
        // readers that take no lock.
        if (instance == null) {
          // Dependencies come from the application injector, not from the injector passed in. A
          // null result would leave instance null, so the next call would compute again.
          InjectorLike app = injector.getApplicationInjector();
          instance = RtcModule.provideVoipEnabledConsts(
              ManifestReaderMethodAutoProvider.getInstance(app), app.getInstance(FbAppType.class));
        }
      }
    }
    return instance;
  }
}
