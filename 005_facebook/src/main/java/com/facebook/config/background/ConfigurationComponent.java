package com.facebook.config.background;

import com.facebook.http.protocol.BatchComponent;

/**
 * A component that fetches configuration data from the server. Has methods to determine whether
 * the component should be used (can be disabled).
 */
public interface ConfigurationComponent {

  /**
   * @return the component. If there is nothing to fetch, return null instead of the component.
   */
  BatchComponent getBatchComponent();

  /**
   * @return true if the component should be run
   */
  boolean isEnabled();

  /**
   * @return the duration in milliseconds for which to
   * cache the results of running the config component.
   */
  long getCacheDuration();
}
