package com.facebook.notifications.service;

import com.facebook.inject.AbstractComponentProvider;

/**
 * Component binding of {@link SystemTrayLogService}. The service looks up its logger itself, so
 * there is nothing to set on it.
 */
public final class SystemTrayLogServiceAutoProvider
    extends AbstractComponentProvider<SystemTrayLogService> {
  @Override
  public void injectComponent(SystemTrayLogService instance) {
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof SystemTrayLogServiceAutoProvider;
  }

  @Override
  public int hashCode() {
    return SystemTrayLogServiceAutoProvider.class.hashCode();
  }
}
