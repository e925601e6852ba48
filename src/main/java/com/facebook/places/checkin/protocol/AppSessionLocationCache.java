package com.facebook.places.checkin.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.location.ImmutableLocation;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device location last stored during this run of the app, kept for as long as the process
 * lives, so that a place search can start from it without a new location request. Null until a
 * location is stored.
 */
@Singleton
public class AppSessionLocationCache {
  private static AppSessionLocationCache sInstance;

  @Nullable private ImmutableLocation location;

  @Inject
  public AppSessionLocationCache() {
  }

  public static synchronized AppSessionLocationCache getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new AppSessionLocationCache();
    }
    return sInstance;
  }

  @Nullable
  public synchronized ImmutableLocation getLocation() {
    return location;
  }

  public synchronized void setLocation(@Nullable ImmutableLocation location) {
    this.location = location;
  }
}
