package com.facebook.orca.sync.connection.graphql;

/**
 * The query the messages sync asks before it creates its queue: how many threads the viewer has
 * and the sequence id the sync starts from.
 */
public final class InitialThreadListDataQuery {
  public static InitialThreadListDataQuery$InitialThreadListDataQueryString create() {
    return new InitialThreadListDataQuery$InitialThreadListDataQueryString();
  }
}
