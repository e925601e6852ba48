package com.facebook.common.executors;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Guava's ExecutionList logs a SEVERE line through java.util.logging for every listener that
 * throws, and on Android each of those lines costs a full stack trace. The listeners' failures
 * are reported where they happen, so that logger is quieted.
 */
public final class GuavaExecutionListHack {
  private static final Logger EXECUTION_LIST_LOGGER =
      Logger.getLogger("com.google.common.util.concurrent.ExecutionList");

  private GuavaExecutionListHack() {
  }

  public static void install() {
    // The logger is kept in a static field: java.util.logging holds loggers weakly, and a
    // collected logger would lose its level.
    EXECUTION_LIST_LOGGER.setLevel(Level.OFF);
  }
}
