/*
 * Supplies the content provider's dependencies when FbInjector injects it during onInitialize.
 */
package com.facebook.notifications.provider;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ipc.notifications.GraphQLNotificationsContract;
import com.facebook.notifications.db.GraphQLNotificationsDatabaseSupplier;

public final class NotificationsContentProviderAutoProvider
    extends AbstractComponentProvider<NotificationsContentProvider> {
  @Override
  public void injectComponent(NotificationsContentProvider provider) {
    // Passes the database supplier and contract into inject(), the only place they are set.
    provider.inject(
        getInstance(GraphQLNotificationsDatabaseSupplier.class),
        getInstance(GraphQLNotificationsContract.class));
  }

  @Override
  public boolean equals(Object obj) {
    // The binder holds no state, so any two instances count as equal.
    return obj instanceof NotificationsContentProviderAutoProvider;
  }
}
