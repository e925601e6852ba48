/*
 * Supplies a PagesServicesInitializer through its getInstance factory, passing this provider in as
 * the injector.
 */
package com.facebook.pages.data.service;

import com.facebook.inject.AbstractProvider;

public final class PagesServicesInitializerAutoProvider extends AbstractProvider<PagesServicesInitializer> {
  @Override
  public PagesServicesInitializer get() {
    return PagesServicesInitializer.getInstance(this);
  }
}
