/*
 * Builds the database supplier by fetching each constructor dependency from the injector, in
 * constructor order.
 */
package com.facebook.notifications.db;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.inject.AbstractProvider;

public final class GraphQLNotificationsDatabaseSupplierAutoProvider
    extends AbstractProvider<GraphQLNotificationsDatabaseSupplier> {
  @Override
  public GraphQLNotificationsDatabaseSupplier get() {
    // A new supplier is made on each call, so any sharing depends on how the binding is scoped.
    return new GraphQLNotificationsDatabaseSupplier(
        getInstance(Context.class),
        getInstance(DatabaseProcessRegistry.class),
        getInstance(DbThreadChecker.class),
        getInstance(GraphQLNotificationsDbSchemaPart.class));
  }
}
