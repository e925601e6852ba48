/*
 * Enumerates the newcomer audience selector's display modes, each paired with the string the
 * experiment sends; toString returns that string and fromString maps it back.
 */
package com.facebook.composer.abtest;

import com.google.common.base.Objects;

public enum NewcomerAudienceSelectorQuickExperiment$Config$DisplayMode {
  HIDE("do_not_show"),
  SHOW_IF_ELIGIBLE("show_if_eligible"),
  ALWAYS_SHOW("force_show");

  private final String name;

  private NewcomerAudienceSelectorQuickExperiment$Config$DisplayMode(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }

  public static NewcomerAudienceSelectorQuickExperiment$Config$DisplayMode fromString(String value) {
    for (NewcomerAudienceSelectorQuickExperiment$Config$DisplayMode displayMode : values()) {
      if (Objects.equal(displayMode.toString(), value)) {
        return displayMode;
      }
    }
    // Any unmatched value, including null or the empty default, falls back to HIDE.
    return HIDE;
  }
}
