/*
 * Hands the base supplier the context, process registry and thread checker, together with the
 * notifications schema part, so the "graphql_notifications" database is built from that part's
 * tables.
 */
package com.facebook.notifications.db;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.supplier.AbstractDatabaseSupplier;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The database that holds the notifications kept on the device, named "graphql_notifications".
 */
@Singleton
public class GraphQLNotificationsDatabaseSupplier extends AbstractDatabaseSupplier {
  @Inject
  public GraphQLNotificationsDatabaseSupplier(
      Context context,
      DatabaseProcessRegistry processRegistry,
      DbThreadChecker threadChecker,
      GraphQLNotificationsDbSchemaPart schemaPart) {
    // The schema list has one element, so this database holds only that part's tables.
    super(context, processRegistry, threadChecker, ImmutableList.of(schemaPart),
        "graphql_notifications");
  }
}
