/*
 * Registers a shared deserializer for GraphQLSearchSuggestionsConnection, whose only own key is
 * "edges"; other keys resolve through FbJsonDeserializer, and getJsonFields merges both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLSearchSuggestionsConnection to the fields of GeneratedGraphQLSearchSuggestionsConnection. Loading the class
 * registers one shared instance.
 */
public class GraphQLSearchSuggestionsConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    // Runs first in class initialisation, so FIELDS is still unassigned while the registered
    // instance is built.
    GlobalAutoGenDeserializerCache.register(GraphQLSearchSuggestionsConnection.class, new GraphQLSearchSuggestionsConnectionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // edges is mapped by the field alone, with no second class argument.
      fields.put("edges", FbJsonField.jsonField(GeneratedGraphQLSearchSuggestionsConnection.class.getDeclaredField("edges")));
    } catch (Exception e) {
      // A renamed or removed field surfaces here as an unchecked exception that stops the class
      // from loading.
      throw Throwables.propagate(e);
    }
    FIELDS = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = FIELDS.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    // Example: with no base keys the result is just {"edges"}; with base keys it holds those as
    // well.
    allFields.addAll(FIELDS.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLSearchSuggestionsConnectionDeserializer() {
    init(GraphQLSearchSuggestionsConnection.class);
  }
}
