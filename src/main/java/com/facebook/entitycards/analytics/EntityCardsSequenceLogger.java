package com.facebook.entitycards.analytics;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marks the stages of loading entity cards; one for the app, shared by the data sources.
 */
@Singleton
public class EntityCardsSequenceLogger {
  private static EntityCardsSequenceLogger instance;

  @Inject
  public EntityCardsSequenceLogger() {
  }

  public static synchronized EntityCardsSequenceLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new EntityCardsSequenceLogger();
    }
    return instance;
  }
}
