package com.facebook.orca.users;

/**
 * How much a last active text says: the full sentence, a short form, or an abbreviated one.
 */
public enum LastActiveHelper$Verbosity {
  VERBOSE,
  SHORT,
  ABBREVIATED
}
