/*
 * Supplies the Boolean for whether internal preferences are enabled. MessagesConfigurationModule
 * decides it from four inputs: the logged-in user, the FbAppType, an internal-prefs gatekeeper
 * TriState and a trusted-tester gatekeeper TriState. get() resolves all four through this
 * provider. The static method resolves them through the injector it is given. Unlike its sibling
 * providers, this class has no getProvider method.
 */
package com.facebook.orca.app;

import com.facebook.auth.module.TriState_IsMeUserTrustedTesterGatekeeperAutoProvider;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;

public final class Boolean_IsInternalPrefsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return isInternalPrefsEnabled();
  }

  private Boolean isInternalPrefsEnabled() {
    // Arguments are resolved in order: user, app type, internal-prefs gate, trusted-tester gate.
    // FbAppType is fetched directly by class, not through an auto provider.
    return MessagesConfigurationModule.isInternalPrefsEnabled((User) User_LoggedInUserMethodAutoProvider.getLoggedInUser(this),
					      (FbAppType) getInstance(FbAppType.class),
					      (TriState) TriState_IsInternalPrefsEnabledGkGatekeeperAutoProvider.isInternalPrefsEnabled(this),
					      (TriState) TriState_IsMeUserTrustedTesterGatekeeperAutoProvider.getInstance(this));
  }



  private static Boolean _UL_isInternalPrefsEnabled(InjectorLike injector) {
    // Same four lookups as the instance method, made through the caller's injector.
    return MessagesConfigurationModule.isInternalPrefsEnabled((User) User_LoggedInUserMethodAutoProvider.getLoggedInUser(injector),
					      (FbAppType) injector.getInstance(FbAppType.class),
					      (TriState) TriState_IsInternalPrefsEnabledGkGatekeeperAutoProvider.isInternalPrefsEnabled(injector),
					      (TriState) TriState_IsMeUserTrustedTesterGatekeeperAutoProvider.getInstance(injector));
  }

  public static Boolean isInternalPrefsEnabled(InjectorLike injector) {
          return _UL_isInternalPrefsEnabled(injector);
  }

}
