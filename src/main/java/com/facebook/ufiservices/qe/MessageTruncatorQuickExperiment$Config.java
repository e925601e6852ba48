/*
 * Holds the six character limits one experiment group gets, stored as given with no range check
 * and each read through its own getter.
 */
package com.facebook.ufiservices.qe;

/**
 * The inline lengths, in characters, of this group of the message truncator experiment.
 */
public class MessageTruncatorQuickExperiment$Config {
  private final int nonLatinLength;
  private final int collapsedLength;
  private final int smallScreenLength;
  private final int normalScreenLength;
  private final int largeScreenLength;
  private final int xLargeScreenLength;

  /**
   * The arguments come in field order, and MessageTruncatorQuickExperiment passes them in that
   * order. All six are ints, so the compiler would not catch two that are swapped.
   */
  public MessageTruncatorQuickExperiment$Config(
      int nonLatinLength,
      int collapsedLength,
      int smallScreenLength,
      int normalScreenLength,
      int largeScreenLength,
      int xLargeScreenLength) {
    this.nonLatinLength = nonLatinLength;
    this.collapsedLength = collapsedLength;
    this.smallScreenLength = smallScreenLength;
    this.normalScreenLength = normalScreenLength;
    this.largeScreenLength = largeScreenLength;
    this.xLargeScreenLength = xLargeScreenLength;
  }

  public int getNonLatinLength() {
    return nonLatinLength;
  }

  public int getCollapsedLength() {
    return collapsedLength;
  }

  public int getSmallScreenLength() {
    return smallScreenLength;
  }

  public int getNormalScreenLength() {
    return normalScreenLength;
  }

  public int getLargeScreenLength() {
    return largeScreenLength;
  }

  public int getXLargeScreenLength() {
    return xLargeScreenLength;
  }
}
