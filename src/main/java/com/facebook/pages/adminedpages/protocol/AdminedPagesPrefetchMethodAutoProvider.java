/*
 * Lets the injector build an AdminedPagesPrefetchMethod on demand by passing itself to that
 * class's getInstance factory.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.inject.AbstractProvider;

public final class AdminedPagesPrefetchMethodAutoProvider extends AbstractProvider<AdminedPagesPrefetchMethod> {
  @Override
  public AdminedPagesPrefetchMethod get() {
    return AdminedPagesPrefetchMethod.getInstance(this);
  }
}
