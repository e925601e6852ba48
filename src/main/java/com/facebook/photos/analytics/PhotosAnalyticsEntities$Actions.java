package com.facebook.photos.analytics;

/**
 * The names under which photo interactions are logged.
 */
public final class PhotosAnalyticsEntities$Actions {
  public static final String LIKE = "like";
  public static final String UNLIKE = "unlike";

  private PhotosAnalyticsEntities$Actions() {
  }
}
