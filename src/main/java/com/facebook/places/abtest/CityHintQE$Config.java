package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the city hint is on.
 */
@Immutable
public class CityHintQE$Config {
  public final boolean enabled;

  CityHintQE$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
