/*
 * Lets the injector build a FetchAllPagesMethod by passing itself to that class's getInstance
 * factory.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.inject.AbstractProvider;

public final class FetchAllPagesMethodAutoProvider extends AbstractProvider<FetchAllPagesMethod> {
  @Override
  public FetchAllPagesMethod get() {
    return FetchAllPagesMethod.getInstance(this);
  }
}
