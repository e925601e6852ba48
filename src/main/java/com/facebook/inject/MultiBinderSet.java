package com.facebook.inject;

import java.util.LinkedHashSet;

/**
 * The set that the generated multibinding providers fill: members keep the order of the modules'
 * declarations.
 */
public class MultiBinderSet<T> extends LinkedHashSet<T> {
  public MultiBinderSet(int expectedSize) {
    super(Math.max(16, (int) (expectedSize / 0.75f) + 1));
  }
}
