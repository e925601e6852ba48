package com.facebook.friends.protocol;

/**
 * Where a list of people you may know is shown; the value is sent as the query's location.
 */
public enum PeopleYouMayKnowLocation {
  FEED("feed");

  public final String value;

  PeopleYouMayKnowLocation(String value) {
    this.value = value;
  }
}
