package com.facebook.systrace;

import android.os.Trace;

/**
 * Named sections of work in the system trace (android.os.Trace), written only while a trace is
 * being taken. Sections nest per thread; an end without a begun section on the thread is ignored.
 */
public final class Systrace {

  private static final int MAX_SECTION_NAME_LENGTH = 127;

  private static final ThreadLocal<int[]> openSections = new ThreadLocal<int[]>() {
    @Override
    protected int[] initialValue() {
      return new int[1];
    }
  };

  private Systrace() {
  }

  public static boolean isTracing() {
    return Trace.isEnabled();
  }

  public static void beginSection(String name) {
    if (name.length() > MAX_SECTION_NAME_LENGTH) {
      name = name.substring(0, MAX_SECTION_NAME_LENGTH);
    }
    Trace.beginSection(name);
    openSections.get()[0]++;
  }

  public static void endSection() {
    int[] open = openSections.get();
    if (open[0] > 0) {
      open[0]--;
      Trace.endSection();
    }
  }
}
