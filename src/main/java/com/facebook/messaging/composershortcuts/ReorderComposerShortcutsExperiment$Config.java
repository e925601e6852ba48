package com.facebook.messaging.composershortcuts;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameter "order_string" says.
 */
@Immutable
public class ReorderComposerShortcutsExperiment$Config {
  public final String orderString;

  ReorderComposerShortcutsExperiment$Config(String orderString) {
    this.orderString = orderString;
  }
}
