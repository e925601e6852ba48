package com.facebook.feed.rows.styling;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Works out where a row sits in its story for the background stylers. It holds no state, so one
 * instance serves the app.
 */
@Singleton
public class PositionResolver {
  private static volatile PositionResolver instance;

  @Inject
  public PositionResolver() {
  }

  public static PositionResolver getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (PositionResolver.class) {
        if (instance == null) {
          instance = new PositionResolver();
        }
      }
    }
    return instance;
  }
}
