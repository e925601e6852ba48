/*
 * Decides whether location sending is enabled from the FbAppType alone, through
 * ComposeModule.isLocationSendingEnabled.
 */
package com.facebook.orca.compose;

import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsLocationSendingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  /**
   * The instance path overrides createInstance, whose declared return type is Object, and returns
   * the Boolean from provideIsLocationSendingEnabled unchanged.
   */
  @Override
  public Object createInstance() {
      return provideIsLocationSendingEnabled();
  }

  private static Boolean resolveIsLocationSendingEnabled(InjectorLike injector) {
    return ComposeModule.isLocationSendingEnabled((FbAppType) injector.getInstance(FbAppType.class));
  }

  public Boolean provideIsLocationSendingEnabled() {
    return ComposeModule.isLocationSendingEnabled((FbAppType) getInstance(FbAppType.class));
  }

  /**
   * Static counterpart of provideIsLocationSendingEnabled that does the same FbAppType lookup
   * through the supplied injector and recomputes on every call.
   */
  public static Boolean getIsLocationSendingEnabled(InjectorLike injector) {
      return resolveIsLocationSendingEnabled(injector);
  }

  public static Provider<Boolean> getIsLocationSendingEnabledProvider(InjectorLike injector) {
    return (Provider) new Provider_Boolean_IsLocationSendingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsLocationSendingEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
