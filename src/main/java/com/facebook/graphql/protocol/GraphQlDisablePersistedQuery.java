package com.facebook.graphql.protocol;

import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Remembers, per persisted query id, whether sending the query by its id worked. An id that
 * failed is not sent by id again: its full text is sent instead.
 */
@Singleton
public class GraphQlDisablePersistedQuery {
  private final Map<String, Boolean> states = new HashMap<>();

  public static GraphQlDisablePersistedQuery getInstance(InjectorLike injector) {
    return injector.getInstance(GraphQlDisablePersistedQuery.class);
  }

  /** Whether the query may be sent by its persisted id: true until a try failed. */
  public synchronized boolean getState(String persistedQueryId) {
    Boolean state = states.get(persistedQueryId);
    return state == null || state;
  }

  public synchronized void setState(String persistedQueryId, boolean worked) {
    states.put(persistedQueryId, worked);
  }
}
