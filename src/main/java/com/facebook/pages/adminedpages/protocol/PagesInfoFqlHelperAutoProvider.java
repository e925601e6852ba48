/*
 * Lets the injector build a PagesInfoFqlHelper through that class's getInstance factory.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.inject.AbstractProvider;

public final class PagesInfoFqlHelperAutoProvider extends AbstractProvider<PagesInfoFqlHelper> {
  @Override
  public PagesInfoFqlHelper get() {
    return PagesInfoFqlHelper.getInstance(this);
  }
}
