package com.facebook.ui.emoji;

/**
 * One emoji: the one or two code points that spell it (a second code point of 0 means one) and
 * the drawable that shows it.
 */
public class Emoji {
  private final int resourceId;
  private final int firstCodePoint;
  private final int secondCodePoint;

  public Emoji(int resourceId, int firstCodePoint, int secondCodePoint) {
    this.resourceId = resourceId;
    this.firstCodePoint = firstCodePoint;
    this.secondCodePoint = secondCodePoint;
  }

  public int getResourceId() {
    return resourceId;
  }

  public int getFirstCodePoint() {
    return firstCodePoint;
  }

  public int getSecondCodePoint() {
    return secondCodePoint;
  }
}
