package com.facebook.notifications.util;

import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;

public final class DefaultNotificationStoryLauncherAutoProvider
    extends AbstractProvider<DefaultNotificationStoryLauncher> {
  @Override
  public DefaultNotificationStoryLauncher get() {
    return new DefaultNotificationStoryLauncher(
        (ViewPermalinkIntentFactory) getInstance(ViewPermalinkIntentFactory.class),
        (SecureContextHelper) getInstance(SecureContextHelper.class),
        (NotificationsUtils) getInstance(NotificationsUtils.class));
  }
}
