/*
 * Answers whether the VoIP NUX banner is enabled by passing shared preferences and the neue-mode
 * provider to ThreadViewModule. The same lookup is offered through get on an injected instance,
 * through a static call on any injector, and as a Provider that can be read later.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.inject.Provider;

/**
 * Supplies whether the VoIP NUX banner is enabled, either as a provider or through a static lookup.
 */
public final class Boolean_IsVoipNuxBannerEnabledMethodAutoProvider
  extends AbstractProvider<Boolean>
{
  @Override
  public final Boolean get()
  {
    return isEnabled();
  }

  /**
   * Static form of the lookup, using a caller-supplied injector instead of this provider.
   */
  private static Boolean computeEnabled(InjectorLike injector)
  {
    return ThreadViewModule.provideIsVoipNuxBannerEnabled(
          (FbSharedPreferences)FbSharedPreferencesImpl.getInstance(injector),
          Boolean_IsNeueModeEnabledMethodAutoProvider.getProvider(injector)
        );
  }

  /**
   * The neue-mode value goes in as a Provider rather than a resolved Boolean, so the module
   * decides when to read it.
   */
  private Boolean isEnabled()
  {
    return ThreadViewModule.provideIsVoipNuxBannerEnabled(
          (FbSharedPreferences)FbSharedPreferencesImpl.getInstance(this),
          Boolean_IsNeueModeEnabledMethodAutoProvider.getProvider(this)
        );
  }

  public static Boolean getEnabled(InjectorLike injector)
  {
    return computeEnabled(injector);
  }

  /**
   * Returns a generated provider bound to the injector, which defers the lookup until it is read.
   */
  public static Provider<Boolean> getProvider(final InjectorLike injector)
  {
    return new Provider_Boolean_IsVoipNuxBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_threadview_annotations_IsVoipNuxBannerEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
