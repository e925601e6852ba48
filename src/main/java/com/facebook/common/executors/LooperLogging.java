package com.facebook.common.executors;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads the lines that a Looper prints around each message it dispatches (see
 * Looper.setMessageLogging): ">>>>> Dispatching to Handler (...) {...} callback: what" before and
 * "<<<<< Finished to ..." after.
 */
public class LooperLogging {
  private static final String DISPATCH_START = ">>>>> Dispatching to ";

  @Inject
  public LooperLogging() {
  }

  /**
   * The name of the message whose dispatch the line starts (its handler, callback and what), or
   * null when the line starts none.
   */
  @Nullable
  public String parseDispatchStart(String line) {
    if (line == null || !line.startsWith(DISPATCH_START)) {
      return null;
    }
    String target = line.substring(DISPATCH_START.length());
    // Drop the handler instance's hash ("{41b2c7c8}"), which differs between handlers of a class.
    int braceStart = target.indexOf(" {");
    int braceEnd = target.indexOf("} ", braceStart + 1);
    if (braceStart >= 0 && braceEnd > braceStart) {
      target = target.substring(0, braceStart) + target.substring(braceEnd + 1);
    }
    return target.trim();
  }
}
