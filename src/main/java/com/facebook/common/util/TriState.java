package com.facebook.common.util;

import javax.annotation.Nullable;

/**
 * A boolean that may also be unknown: YES, NO, or UNSET when no value is known.
 */
public enum TriState {
  YES,
  NO,
  UNSET;

  public boolean isSet() {
    return this != UNSET;
  }

  /**
   * The value as a boolean. Throws for UNSET, which has none.
   */
  public boolean asBoolean() {
    switch (this) {
      case YES:
        return true;
      case NO:
        return false;
      default:
        throw new IllegalStateException("No boolean equivalent for UNSET");
    }
  }

  /**
   * The value as a boolean, or defaultValue for UNSET.
   */
  public boolean asBoolean(boolean defaultValue) {
    switch (this) {
      case YES:
        return true;
      case NO:
        return false;
      default:
        return defaultValue;
    }
  }

  /**
   * The value as a Boolean, null for UNSET.
   */
  @Nullable
  public Boolean asBooleanObject() {
    switch (this) {
      case YES:
        return Boolean.TRUE;
      case NO:
        return Boolean.FALSE;
      default:
        return null;
    }
  }

  public static TriState valueOf(boolean value) {
    return value ? YES : NO;
  }

  /**
   * YES or NO for a boolean, UNSET for null.
   */
  public static TriState valueOf(@Nullable Boolean value) {
    return value != null ? valueOf(value.booleanValue()) : UNSET;
  }
}
