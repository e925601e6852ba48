package com.facebook.fql;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

/**
 * Reads the answer of an FQL multiquery: an array of result sets, each with the name of its query
 * and its rows ("fql_result_set"); the array may also come wrapped in a "data" field.
 */
public class FqlResultHelper {

  private final JsonNode response;

  public FqlResultHelper(JsonNode response) {
    this.response = response;
  }

  /**
   * The rows of the named query; empty when the answer has no result set of that name.
   */
  public JsonNode getResultsForQuery(String queryName) {
    JsonNode resultSets = response.has("data") ? response.get("data") : response;
    if (resultSets != null && resultSets.isArray()) {
      for (JsonNode resultSet : resultSets) {
        if (queryName.equals(resultSet.path("name").asText())) {
          JsonNode rows = resultSet.get("fql_result_set");
          if (rows != null) {
            return rows;
          }
        }
      }
    }
    return new ArrayNode(JsonNodeFactory.instance);
  }
}
