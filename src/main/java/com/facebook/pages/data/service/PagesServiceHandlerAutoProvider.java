/*
 * Supplies a PagesServiceHandler through its getInstance factory, with this provider serving as
 * the injector.
 */
package com.facebook.pages.data.service;

import com.facebook.inject.AbstractProvider;

public final class PagesServiceHandlerAutoProvider extends AbstractProvider<PagesServiceHandler> {
  @Override
  public PagesServiceHandler get() {
    return PagesServiceHandler.getInstance(this);
  }
}
