package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameters "move_focus" and "no_keyboard" say.
 */
@Immutable
public class CreateThreadActivityQuickExperiment$Config {
  public final boolean moveFocus;
  public final boolean noKeyboard;

  CreateThreadActivityQuickExperiment$Config(boolean moveFocus, boolean noKeyboard, byte unused) {
    this.moveFocus = moveFocus;
    this.noKeyboard = noKeyboard;
  }
}
