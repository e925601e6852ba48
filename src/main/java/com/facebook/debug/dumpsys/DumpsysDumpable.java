package com.facebook.debug.dumpsys;

/**
 * An object that writes its own state for a dumpsys report.
 */
public interface DumpsysDumpable {
  void dump(DumpsysContext context);
}
