/*
 * Supplies DefaultNotificationStoryLauncher. Each get() constructs a new one from the injector's
 * permalink intent factory, secure context helper and NotificationsUtils, passed in constructor
 * order.
 */
package com.facebook.notifications.util;

import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;

public final class DefaultNotificationStoryLauncherAutoProvider
    extends AbstractProvider<DefaultNotificationStoryLauncher> {
  @Override
  public DefaultNotificationStoryLauncher get() {
    return new DefaultNotificationStoryLauncher(
        getInstance(ViewPermalinkIntentFactory.class),
        getInstance(SecureContextHelper.class),
        getInstance(NotificationsUtils.class));
  }
}
