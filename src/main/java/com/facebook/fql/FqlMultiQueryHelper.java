package com.facebook.fql;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Collects the named queries of one FQL multiquery; its JSON (query name to query text) is the
 * "queries" parameter of the request.
 */
public class FqlMultiQueryHelper {

  private final ObjectNode queries = new ObjectNode(JsonNodeFactory.instance);

  /**
   * Adds a query under a name; the answer's result set of that name holds its rows.
   */
  public FqlMultiQueryHelper addQuery(String name, String query) {
    queries.put(name, query);
    return this;
  }

  public ObjectNode toJson() {
    return queries;
  }
}
