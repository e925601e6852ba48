/*
 * A single final flag set once; the package-private constructor means only code in this package
 * can construct it.
 */
package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameter "is_hole_check_disabled" says.
 */
@Immutable
public class StitchInMessagesHoleCheckDisabledExperiment$Config {
  public final boolean isHoleCheckDisabled;

  StitchInMessagesHoleCheckDisabledExperiment$Config(boolean isHoleCheckDisabled) {
    this.isHoleCheckDisabled = isHoleCheckDisabled;
  }
}
