/*
 * Lets the injector supply the counts manager; getInstance returns the shared instance.
 */
package com.facebook.pages.data.notification;

import com.facebook.inject.AbstractProvider;

public final class PageNotificationCountsManagerAutoProvider extends AbstractProvider<PageNotificationCountsManager> {
  @Override
  public PageNotificationCountsManager get() {
    return PageNotificationCountsManager.getInstance(this);
  }
}
