/*
 * Supplies a PagesManagerServiceHandler by handing this provider, as the injector, to that class's
 * static getInstance factory.
 */
package com.facebook.pages.data.service;

import com.facebook.inject.AbstractProvider;

public final class PagesManagerServiceHandlerAutoProvider extends AbstractProvider<PagesManagerServiceHandler> {
  @Override
  public PagesManagerServiceHandler get() {
    return PagesManagerServiceHandler.getInstance(this);
  }
}
