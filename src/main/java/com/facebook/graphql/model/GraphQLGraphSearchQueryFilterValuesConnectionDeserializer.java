/*
 * Registers a shared deserializer for GraphQLGraphSearchQueryFilterValuesConnection when the class
 * loads and keeps a read-only table with one entry, the JSON key nodes. getField looks there first
 * and defers other names to FbJsonDeserializer. getJsonFields merges this key into the base set.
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
 * Maps the JSON keys of GraphQLGraphSearchQueryFilterValuesConnection to the fields GraphQLGraphSearchQueryFilterValuesConnection declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLGraphSearchQueryFilterValuesConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLGraphSearchQueryFilterValuesConnection.class, new GraphQLGraphSearchQueryFilterValuesConnectionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Unlike the single-argument form, this call also hands FbJsonField the class
      // GraphQLGraphSearchQueryFilterValue for the nodes field.
      fields.put("nodes", FbJsonField.jsonField(GraphQLGraphSearchQueryFilterValuesConnection.class.getDeclaredField("nodes"), GraphQLGraphSearchQueryFilterValue.class));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // Wrapping the map in an unmodifiable view keeps the shared table read-only; fieldMap below is
    // the same object.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLGraphSearchQueryFilterValuesConnection reads. */
  public static final Map<String, FbJsonField> fieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides rather than overrides FbJsonDeserializer.getJsonFields. With one local
   * key, the result holds nodes plus the base keys.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLGraphSearchQueryFilterValuesConnectionDeserializer() {
    init(GraphQLGraphSearchQueryFilterValuesConnection.class);
  }
}
