package com.facebook.config.background.impl;

import com.facebook.fbservice.service.OperationType;

/**
 * The operations of the background configuration service.
 */
public class ConfigBackgroundOperationTypes {

  /**
   * Runs the configuration components that are due, each storing what it fetched.
   */
  public static final OperationType FETCH_CONFIGURATION = new OperationType("fetch_configuration");

  private ConfigBackgroundOperationTypes() {
  }
}
