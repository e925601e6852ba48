/*
 * Provider<TriState> for the friends-except-lists gatekeeper: it holds the injector it was built
 * with and leaves the read to TriState_IsFriendsExceptListsEnabledGatekeeperAutoProvider.create,
 * keeping no value of its own between calls.
 */
package com.facebook.composer;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Reads the gatekeeper afresh on each get(), in the caller's current scope.
 */
public class Provider_TriState_IsFriendsExceptListsEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_composer_gating_IsFriendsExceptListsEnabled__INJECTED_BY_TemplateInjector implements Provider<TriState> {
  private final InjectorLike injector;

  Provider_TriState_IsFriendsExceptListsEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_composer_gating_IsFriendsExceptListsEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public TriState get() {
    // Passes the scope-unaware form of getInjector()'s result, not the held injector itself.
    return TriState_IsFriendsExceptListsEnabledGatekeeperAutoProvider.create(injector.getInjector().getScopeUnawareInjector());
  }
}
