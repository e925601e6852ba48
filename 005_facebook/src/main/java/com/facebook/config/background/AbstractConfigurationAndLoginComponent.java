package com.facebook.config.background;

import android.app.AlarmManager;

import com.facebook.auth.component.LoginComponent;
import com.facebook.http.protocol.BatchComponent;

/**
 * Base for components that run the same batch component at login and as a configuration fetch.
 * Subclasses implement {@link #createBatchComponent()}.
 */
public abstract class AbstractConfigurationAndLoginComponent implements LoginComponent,
    ConfigurationComponent {

  @Override
  public boolean isEnabled() {
    return false;
  }

  /**
   * Runs on every getBatchComponent and getLoginBatchComponent call. Both are final, so login and
   * configuration fetch always use this factory.
   */
  public abstract BatchComponent createBatchComponent();

  @Override
  public final BatchComponent getBatchComponent() {
    return createBatchComponent();
  }

  @Override
  public final BatchComponent getLoginBatchComponent() {
    return createBatchComponent();
  }

  @Override
  public long getCacheDuration() {
    // Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
    return AlarmManager.INTERVAL_DAY * 7;
  }
}
