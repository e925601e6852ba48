/*
 * Holds the mode set by AudienceTypeaheadQuickExperiment.getConfig, where fromString turns a
 * missing value into CONTROL.
 */
package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class AudienceTypeaheadQuickExperiment$Config {
  public final AudienceTypeaheadQuickExperiment$Config$Mode mode;

  public AudienceTypeaheadQuickExperiment$Config(AudienceTypeaheadQuickExperiment$Config$Mode mode) {
    this.mode = mode;
  }
}
