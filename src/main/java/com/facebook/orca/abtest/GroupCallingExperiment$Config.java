package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameter "show_button" says.
 */
@Immutable
public class GroupCallingExperiment$Config {
  public final boolean showButton;

  GroupCallingExperiment$Config(boolean showButton, byte unused) {
    this.showButton = showButton;
  }
}
