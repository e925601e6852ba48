/*
 * Describes the "videoads" table for the database schema as version 1 with one table definition,
 * handed to TablesDbSchemaPart.
 */
package com.facebook.videoads.database;

import com.facebook.database.supplier.TablesDbSchemaPart;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class VideoAdsDbSchemaPart extends TablesDbSchemaPart {

  private final static Class<?> tagClass = VideoAdsDbSchemaPart.class;

  private static VideoAdsDbSchemaPart createInstance(InjectorLike injector) {
    return new VideoAdsDbSchemaPart();
  }

  /**
   * Builds a new object on every call; the injector is not used.
   */
  public static VideoAdsDbSchemaPart getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public VideoAdsDbSchemaPart() {
    super("videoads", 1, ImmutableList.of(
            new VideoAdsDbSchemaPart$VideoAdsTable()));
  }
}
