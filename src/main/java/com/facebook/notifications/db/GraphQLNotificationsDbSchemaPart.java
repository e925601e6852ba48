/*
 * Declares the schema "graphql_notifications" at version 1, with the notifications table as its
 * only table.
 */
package com.facebook.notifications.db;

import com.facebook.database.supplier.TablesDbSchemaPart;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class GraphQLNotificationsDbSchemaPart extends TablesDbSchemaPart {

  /**
   * Builds a new schema part on each call and never reads the injector argument.
   */
  public static GraphQLNotificationsDbSchemaPart getInstance(InjectorLike injector) {
    return new GraphQLNotificationsDbSchemaPart();
  }

  @Inject
  public GraphQLNotificationsDbSchemaPart() {
    super("graphql_notifications", 1, ImmutableList.of(
        new GraphQLNotificationsDbSchemaPart$NotificationsTable()));
  }
}
