package com.facebook.user.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * The url of a user's square picture at one size (in pixels).
 */
@JsonDeserialize(using = PicSquareUrlWithSizeDeserializer.class)
public class PicSquareUrlWithSize {

  public final int size;
  public final String url;

  private PicSquareUrlWithSize() {
    this.size = 0;
    this.url = null;
  }

  public PicSquareUrlWithSize(int size, String url) {
    this.size = size;
    this.url = url;
  }
}
