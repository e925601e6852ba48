/*
 * Injector factory that builds a new PushServiceSelector on each get call, passing a lazy FBNS
 * registrar, the product instance, and a provider for the TriState flag annotated as the FBNS
 * token registration gatekeeper.
 */
package com.facebook.push.externalcloud;

import com.facebook.common.util.TriState;
import com.facebook.config.application.Product;
import com.facebook.inject.AbstractProvider;
import com.facebook.push.FbnsTokenRegistrationGateKeeper;
import com.facebook.push.fbns.FbnsRegistrar;

public final class PushServiceSelectorAutoProvider extends AbstractProvider<PushServiceSelector> {
  @Override
  public PushServiceSelector get() {
    return create();
  }

  public PushServiceSelector create() {
    return new PushServiceSelector(
        getLazy(FbnsRegistrar.class),
        getInstance(Product.class),
        getProviderWithAnnotation(TriState.class, FbnsTokenRegistrationGateKeeper.class));
  }
}
