/*
 * Lets the injector build an AdminedPagesServiceHandler by passing itself to that class's
 * getInstance factory.
 */
package com.facebook.pages.adminedpages.service;

import com.facebook.inject.AbstractProvider;

public final class AdminedPagesServiceHandlerAutoProvider extends AbstractProvider<AdminedPagesServiceHandler> {
  @Override
  public AdminedPagesServiceHandler get() {
    return AdminedPagesServiceHandler.getInstance(this);
  }
}
