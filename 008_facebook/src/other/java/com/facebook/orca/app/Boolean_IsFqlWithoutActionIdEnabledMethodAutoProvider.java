/*
 * Supplies the Boolean for whether FQL without an action id is enabled.
 * MessagesConfigurationModule decides it from two inputs: a Provider for the Messenger sync flag
 * and a gatekeeper Boolean. get() resolves both through this provider. The static method resolves
 * them through the injector it is given.
 */
package com.facebook.orca.app;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsFqlWithoutActionIdEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return isFqlWithoutActionIdEnabled();
  }

  private Boolean isFqlWithoutActionIdEnabled() {
    // The sync flag is passed as a Provider, not as a value. This leaves it to the module whether
    // and when to read it. The gatekeeper value, by contrast, is resolved before the call.
    return MessagesConfigurationModule.isFqlWithoutActionIdEnabled(Boolean_IsMessengerSyncEnabledMethodAutoProvider.getProvider(this),
					      (Boolean) Boolean_IsFqlWithoutActionIdGkEnabledGatekeeperAutoProvider.isFqlWithoutActionIdGkEnabled(this));
  }



  private static Boolean _UL_isFqlWithoutActionIdEnabled(InjectorLike injector) {
    // This mirrors the instance path, building the sync-flag provider from the caller's injector.
    return MessagesConfigurationModule.isFqlWithoutActionIdEnabled(Boolean_IsMessengerSyncEnabledMethodAutoProvider.getProvider(injector), (Boolean) Boolean_IsFqlWithoutActionIdGkEnabledGatekeeperAutoProvider.isFqlWithoutActionIdGkEnabled(injector));
  }

  public static Boolean isFqlWithoutActionIdEnabled(InjectorLike injector) {
          return _UL_isFqlWithoutActionIdEnabled(injector);
  }

  /**
   * Returns a generated Provider bound to the given injector.
   */
  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsFqlWithoutActionIdEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFqlWithoutActionIdEnabled__INJECTED_BY_TemplateInjector(injector);
  }

}
