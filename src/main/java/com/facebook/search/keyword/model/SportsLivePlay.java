package com.facebook.search.keyword.model;

import javax.annotation.concurrent.Immutable;

/**
 * One play of a match shown live in a sports module: its text and when it happened.
 */
@Immutable
public class SportsLivePlay {
  private final String text;
  private final long time;

  public SportsLivePlay(String text, long time) {
    this.text = text;
    this.time = time;
  }

  public final String getText() {
    return text;
  }

  public final long getTime() {
    return time;
  }
}
