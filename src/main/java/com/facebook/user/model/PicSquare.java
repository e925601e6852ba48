/*
 * Holds a fixed list of the picture's url and size pairs; JSON is read into it by
 * PicSquareDeserializer.
 */
package com.facebook.user.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * A user's square picture at the sizes the server gave.
 */
@JsonDeserialize(using = PicSquareDeserializer.class)
public class PicSquare {

  private final List<PicSquareUrlWithSize> mPicSquareUrlsWithSizes;

  private PicSquare() {
    // Leaves the list empty rather than null.
    this.mPicSquareUrlsWithSizes = ImmutableList.of();
  }

  public PicSquare(List<PicSquareUrlWithSize> picSquareUrlsWithSizes) {
    // The list is copied, so later changes to the caller's list don't show here; Guava rejects
    // null entries.
    this.mPicSquareUrlsWithSizes = ImmutableList.copyOf(picSquareUrlsWithSizes);
  }

  public List<PicSquareUrlWithSize> getPicSquareUrlsWithSizes() {
    return mPicSquareUrlsWithSizes;
  }
}
