/*
 * Supplies the gatekeeper set provider to the injector through its static factory, which needs no
 * dependencies.
 */
package com.facebook.megaphone.feature;

import com.facebook.inject.AbstractProvider;

public final class MegaphoneGatekeeperSetProviderAutoProvider
    extends AbstractProvider<MegaphoneGatekeeperSetProvider> {
  @Override
  public MegaphoneGatekeeperSetProvider get() {
    return MegaphoneGatekeeperSetProvider.getInstance();
  }
}
