package com.facebook.thrift;

import java.util.Arrays;

/**
 * The set of values a thrift enum declares.
 */
public class IntRangeSet {
  private final int[] values;

  public IntRangeSet(int... values) {
    this.values = values.clone();
    Arrays.sort(this.values);
  }

  public boolean contains(int value) {
    return Arrays.binarySearch(values, value) >= 0;
  }
}
