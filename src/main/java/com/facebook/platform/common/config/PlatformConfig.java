package com.facebook.platform.common.config;

import java.util.Collection;

/**
 * What the platform side of the app supports, as told to apps that call it.
 */
public interface PlatformConfig {
  /**
   * The platform protocol versions this app answers to.
   */
  Collection<Integer> getProtocolVersions();
}
