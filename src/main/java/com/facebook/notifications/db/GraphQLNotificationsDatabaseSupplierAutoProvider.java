package com.facebook.notifications.db;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.inject.AbstractProvider;

public final class GraphQLNotificationsDatabaseSupplierAutoProvider
    extends AbstractProvider<GraphQLNotificationsDatabaseSupplier> {
  @Override
  public GraphQLNotificationsDatabaseSupplier get() {
    return new GraphQLNotificationsDatabaseSupplier(
        (Context) getInstance(Context.class),
        (DatabaseProcessRegistry) getInstance(DatabaseProcessRegistry.class),
        (DbThreadChecker) getInstance(DbThreadChecker.class),
        (GraphQLNotificationsDbSchemaPart) getInstance(GraphQLNotificationsDbSchemaPart.class));
  }
}
