/*
 * Supplies the Boolean for whether mobile online availability is enabled.
 * MessagesConfigurationModule decides it from the shared preferences. The instance get() obtains
 * the preferences through this provider. The static method obtains them through the injector it is
 * given. getProvider returns a generated Provider bound to that injector.
 */
package com.facebook.orca.app;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.inject.Provider;

public final class Boolean_IsMobileOnlineAvailabilityEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return isMobileOnlineAvailabilityEnabled();
  }

  private Boolean isMobileOnlineAvailabilityEnabled() {
    // FbSharedPreferencesImpl.getInstance is cast to the FbSharedPreferences interface, which is
    // the type the module method takes.
    return MessagesConfigurationModule.isMobileOnlineAvailabilityEnabled((FbSharedPreferences) FbSharedPreferencesImpl.getInstance(this));
  }



  /**
   * Same computation as the instance path, resolved against the caller's injector.
   */
  private static Boolean _UL_isMobileOnlineAvailabilityEnabled(InjectorLike injector) {
    return MessagesConfigurationModule.isMobileOnlineAvailabilityEnabled((FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector));
  }

  public static Boolean isMobileOnlineAvailabilityEnabled(InjectorLike injector) {
          return _UL_isMobileOnlineAvailabilityEnabled(injector);
  }

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsMobileOnlineAvailabilityEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_push_mqtt_annotations_IsMobileOnlineAvailabilityEnabled__INJECTED_BY_TemplateInjector(injector);
  }

}
