package com.facebook.debug.log;

/**
 * Builds the prefix that log and trace lines carry for a class: its simple name in brackets.
 */
public final class LogPrefixer {
  private LogPrefixer() {
  }

  public static String getPrefix(Class<?> clazz) {
    return "[" + clazz.getSimpleName() + "] ";
  }
}
