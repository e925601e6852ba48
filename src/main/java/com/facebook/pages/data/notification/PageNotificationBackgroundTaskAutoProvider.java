/*
 * Lets the injector supply the background task; getInstance returns the shared instance.
 */
package com.facebook.pages.data.notification;

import com.facebook.inject.AbstractProvider;

public final class PageNotificationBackgroundTaskAutoProvider extends AbstractProvider<PageNotificationBackgroundTask> {
  @Override
  public PageNotificationBackgroundTask get() {
    return PageNotificationBackgroundTask.getInstance(this);
  }
}
