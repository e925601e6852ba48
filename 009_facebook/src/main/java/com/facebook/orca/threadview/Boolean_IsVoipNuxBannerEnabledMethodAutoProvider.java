/*
 * Decides whether the VoIP NUX banner is enabled by passing the shared preferences instance and
 * the neue-mode flag provider to ThreadViewModule.provideIsVoipNuxBannerEnabled. get() passes this
 * provider itself as the injector, and the static isVoipNuxBannerEnabled path uses the injector it
 * is given.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.inject.Provider;

public final class Boolean_IsVoipNuxBannerEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  public final Boolean get() {
    return readVoipNuxBannerEnabled();
  }

  private Boolean readVoipNuxBannerEnabled() {
    // The neue-mode flag is passed as a Provider, not as a resolved Boolean, so ThreadViewModule
    // decides when or whether to read it.
    return ThreadViewModule.provideIsVoipNuxBannerEnabled(FbSharedPreferencesImpl.getInstance(this), Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(this));
  }

  private static Boolean readVoipNuxBannerEnabled(InjectorLike injector) {
    return ThreadViewModule.provideIsVoipNuxBannerEnabled(FbSharedPreferencesImpl.getInstance(injector), Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector));
  }

  public static Boolean isVoipNuxBannerEnabled(InjectorLike injector) {
    return readVoipNuxBannerEnabled(injector);
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsVoipNuxBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_threadview_annotations_IsVoipNuxBannerEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
