package com.facebook.composer.abtest;

import javax.annotation.Nullable;

/**
 * CONTROL keeps the plain title bar; BUTTON_BAR shows the audience as a button bar.
 */
public enum AudienceTypeaheadQuickExperiment$Config$Mode {
  CONTROL,
  BUTTON_BAR;

  public static AudienceTypeaheadQuickExperiment$Config$Mode fromString(@Nullable String name) {
    if (name != null) {
      for (AudienceTypeaheadQuickExperiment$Config$Mode mode : values()) {
        if (mode.name().equalsIgnoreCase(name)) {
          return mode;
        }
      }
    }
    return CONTROL;
  }
}
