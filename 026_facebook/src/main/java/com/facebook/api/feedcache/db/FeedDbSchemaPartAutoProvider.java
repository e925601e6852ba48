/*
 * Supplies FeedDbSchemaPart to the injection framework, constructing a new one with no
 * dependencies on every get call.
 */
package com.facebook.api.feedcache.db;

import com.facebook.inject.AbstractProvider;

public final class FeedDbSchemaPartAutoProvider extends AbstractProvider<FeedDbSchemaPart> {
  @Override
  public FeedDbSchemaPart get() {
    return create();
  }

  public FeedDbSchemaPart create() {
    return new FeedDbSchemaPart();
  }
}
