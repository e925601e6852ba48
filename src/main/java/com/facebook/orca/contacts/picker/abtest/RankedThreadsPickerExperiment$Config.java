package com.facebook.orca.contacts.picker.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * What the group of the ranked threads picker experiment says: whether the picker lists the
 * user's top threads first, and how many of them are fetched.
 */
@Immutable
public class RankedThreadsPickerExperiment$Config {
  public final boolean enabled;
  /** How many ranked threads are fetched. */
  public final int variant;

  RankedThreadsPickerExperiment$Config(boolean enabled, int variant) {
    this.enabled = enabled;
    this.variant = variant;
  }
}
