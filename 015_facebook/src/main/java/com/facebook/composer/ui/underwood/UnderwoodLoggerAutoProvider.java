/*
 * Builds an UnderwoodLogger around the injected PhotoFlowLogger; each call to provide() constructs
 * a new logger through createLogger().
 */
package com.facebook.composer.ui.underwood;

import com.facebook.inject.AbstractProvider;
import com.facebook.photos.base.analytics.PhotoFlowLogger;

/**
 * Auto generated provider for {@link UnderwoodLogger}
 */
public final class UnderwoodLoggerAutoProvider
  extends AbstractProvider<UnderwoodLogger> {
  @Override
  public Object provide() {
    return createLogger();
  }

  public UnderwoodLogger createLogger() {
    return new UnderwoodLogger(
      getInstance(PhotoFlowLogger.class));
  }
}
