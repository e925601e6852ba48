package com.facebook.search.protocol.livefeed;

/**
 * The order a live conversations query returns its stories in; toString is the value the query's
 * "order" parameter takes.
 */
public enum GraphSearchQueryOrderTypes {
  CHRONO_ORDER("chrono");

  public final String toString;

  GraphSearchQueryOrderTypes(String toString) {
    this.toString = toString;
  }
}
