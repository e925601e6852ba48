/*
 * Turns a string-to-string map into JSON text with Jackson and back, the format of the stored
 * custom-content and meta-info columns. Writing fails with IllegalArgumentException, while reading
 * falls back to an empty map, so a bad stored value does not stop a row from loading.
 */
package com.facebook.abtest.qe.db;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * An experiment group's parameters (its custom content) as the JSON object stored in the database.
 */
public class CustomContentSerialization {

  /**
   * A type token, so Jackson reads the JSON object as a map with string values rather than untyped
   * objects.
   */
  private static final TypeReference<Map<String, String>> MAP_TYPE =
      new TypeReference<Map<String, String>>() {};

  private final ObjectMapper objectMapper = new ObjectMapper();

  @Inject
  public CustomContentSerialization() {
  }

  public String serialize(@Nullable Map<String, String> customContent) {
    try {
      // A null map is written as the empty object, the same text an empty map gives.
      return objectMapper.writeValueAsString(
          customContent == null ? ImmutableMap.<String, String>of() : customContent);
    } catch (IOException e) {
      throw new IllegalArgumentException("Custom content cannot be written", e);
    }
  }

  /**
   * An empty map for null or unreadable content.
   */
  public ImmutableMap<String, String> deserialize(@Nullable String serialized) {
    if (serialized == null || serialized.isEmpty()) {
      return ImmutableMap.of();
    }
    try {
      // values is null when the text is the JSON literal null.
      Map<String, String> values = objectMapper.readValue(serialized, MAP_TYPE);
      ImmutableMap.Builder<String, String> builder = ImmutableMap.builder();
      if (values != null) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
          // Null JSON values are dropped because ImmutableMap rejects nulls; e.g.
          // {"a":"1","b":null} reads as {a=1}.
          if (entry.getValue() != null) {
            builder.put(entry.getKey(), entry.getValue());
          }
        }
      }
      return builder.build();
    } catch (IOException e) {
      return ImmutableMap.of();
    }
  }
}
