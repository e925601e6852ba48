/*
 * Lets the injector supply the URI config; getInstance returns the shared instance.
 */
package com.facebook.pages.data.model;

import com.facebook.inject.AbstractProvider;

public final class PagesManagerUriConfigAutoProvider extends AbstractProvider<PagesManagerUriConfig> {
  @Override
  public PagesManagerUriConfig get() {
    return PagesManagerUriConfig.getInstance(this);
  }
}
