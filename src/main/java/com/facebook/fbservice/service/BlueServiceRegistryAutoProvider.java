/*
 * Builds an empty BlueServiceRegistry on each get; the module binds it as a singleton.
 */
package com.facebook.fbservice.service;

import com.facebook.inject.AbstractProvider;

public final class BlueServiceRegistryAutoProvider extends AbstractProvider<BlueServiceRegistry> {
  @Override
  public BlueServiceRegistry get() {
    return new BlueServiceRegistry();
  }
}
