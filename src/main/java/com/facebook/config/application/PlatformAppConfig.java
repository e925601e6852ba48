package com.facebook.config.application;

/**
 * The app's identity as sent to the server.
 */
public interface PlatformAppConfig {

  /**
   * The app id the server knows this app by.
   */
  String getAppId();

  String getAppName();
}
