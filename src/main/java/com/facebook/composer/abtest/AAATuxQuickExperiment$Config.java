package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class AAATuxQuickExperiment$Config {
  /**
   * The raw "show_tux" parameter; empty when the group sets none.
   */
  public final String showTux;

  public AAATuxQuickExperiment$Config(String showTux) {
    this.showTux = showTux;
  }
}
