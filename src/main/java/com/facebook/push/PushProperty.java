package com.facebook.push;

import com.google.common.base.MoreObjects;

/**
 * What is known of the push that brought a message: the channel it came through.
 */
public class PushProperty {
  public final PushSource source;

  public PushProperty(PushSource source) {
    this.source = source;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("source", source).toString();
  }
}
