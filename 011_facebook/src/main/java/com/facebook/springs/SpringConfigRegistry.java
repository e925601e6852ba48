/*
 * Injectable singleton that keeps names for spring configs.
 */
package com.facebook.springs;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SpringConfigRegistry {

  /**
   * SpringConfig does not override equals or hashCode, so these keys compare by object identity,
   * not by equal values.
   */
  private final Map<SpringConfig, String> nameByConfig = Maps.newHashMap();

  @Inject
  public SpringConfigRegistry() {
  }
}
