/*
 * Supplies NotificationsGatekeeperSetProvider. Each get() calls its no-argument constructor and
 * returns a new instance.
 */
package com.facebook.notifications.util;

import com.facebook.inject.AbstractProvider;

public final class NotificationsGatekeeperSetProviderAutoProvider
    extends AbstractProvider<NotificationsGatekeeperSetProvider> {
  @Override
  public NotificationsGatekeeperSetProvider get() {
    return new NotificationsGatekeeperSetProvider();
  }
}
