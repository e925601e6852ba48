/*
 * Supplies PagesNotificationCountsFqlHelper to the injector: each get() hands this provider, as
 * the injector, to the helper's getInstance factory.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.inject.AbstractProvider;

public final class PagesNotificationCountsFqlHelperAutoProvider extends AbstractProvider<PagesNotificationCountsFqlHelper> {
  @Override
  public PagesNotificationCountsFqlHelper get() {
    return PagesNotificationCountsFqlHelper.getInstance(this);
  }
}
