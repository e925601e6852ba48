package com.facebook.maps.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The base url of the static map images.
 */
@Immutable
public class StaticMapQuickExperiment$Config {
  public final String url;

  StaticMapQuickExperiment$Config(String url) {
    this.url = url;
  }
}
