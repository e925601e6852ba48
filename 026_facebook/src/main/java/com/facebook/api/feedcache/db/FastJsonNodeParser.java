/*
 * Parses a JSON string whose top level is one flat object into an ObjectNode, keeping each value
 * as its text. Example: {"fetch_time_ms":123} yields the text node "123", so readers convert
 * numbers back themselves, as FeedUnitPartial.parseJson does through JSONUtil.
 */
package com.facebook.api.feedcache.db;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import javax.inject.Inject;

import lombok.SneakyThrows;

/**
 * Utility class for quickly parsing a flat JSON object into an ObjectNode.
 */
public class FastJsonNodeParser {
  private final JsonFactory jsonFactory;

  @Inject
  public FastJsonNodeParser(JsonFactory jsonFactory) {
    this.jsonFactory = jsonFactory;
  }

  @SneakyThrows
  public JsonNode parse(String jsonString) {
    ObjectNode output = null;
    JsonParser parser = jsonFactory.createParser(jsonString);
    try {
      output = JsonNodeFactory.instance.objectNode();
      // Input that does not start with an object throws JsonParseException, rethrown unchecked
      // through SneakyThrows; the finally block still closes the parser.
      if (parser.nextToken() != JsonToken.START_OBJECT) {
        throw new JsonParseException("Can't find object start location", parser.getCurrentLocation());
      }
      while (parser.nextToken() != JsonToken.END_OBJECT) {
        String key = parser.getCurrentName();
        parser.nextToken(); // For the value
        output.put(key, parser.getText());
      }
    } finally {
      parser.close();
    }
    return output;
  }
}
