/*
 * Default base for configuration components: disabled, nothing to fetch, and a cache duration of
 * seven days in AlarmManager milliseconds.
 */
package com.facebook.config.background;

import android.app.AlarmManager;

import com.facebook.http.protocol.BatchComponent;

public abstract class AbstractConfigurationComponent implements ConfigurationComponent {

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public BatchComponent getBatchComponent() {
    return null;
  }

  @Override
  public long getCacheDuration() {
    return AlarmManager.INTERVAL_DAY * 7;
  }
}
