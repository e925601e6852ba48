/*
 * Provides the notifications schema part through its no-argument constructor, making a new one on
 * each get call.
 */
package com.facebook.notifications.db;

import com.facebook.inject.AbstractProvider;

public final class GraphQLNotificationsDbSchemaPartAutoProvider
    extends AbstractProvider<GraphQLNotificationsDbSchemaPart> {
  @Override
  public GraphQLNotificationsDbSchemaPart get() {
    return new GraphQLNotificationsDbSchemaPart();
  }
}
