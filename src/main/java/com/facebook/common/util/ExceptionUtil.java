/*
 * Renders a throwable's stack trace, as printStackTrace writes it, into a string through an
 * in-memory writer.
 */
package com.facebook.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Helpers over exceptions.
 */
public final class ExceptionUtil {
  private ExceptionUtil() {
  }

  public static String getStackTraceString(Throwable throwable) {
    StringWriter writer = new StringWriter();
    PrintWriter printWriter = new PrintWriter(writer);
    throwable.printStackTrace(printWriter);
    // Flushing first moves any text the PrintWriter still buffers into the StringWriter.
    printWriter.flush();
    return writer.toString();
  }
}
