package com.facebook.orca.contacts.data;

/**
 * Where loaded threads came from: the server's ranking, or the top contacts when there was none.
 */
public enum RankedThreadsLoader$DataSource {
  RANKED_THREAD,
  TOP_CONTACTS
}
