/*
 * Reads a GraphQLTvProgramWriterRelationshipPageRole from JSON. A static block registers an
 * instance in GlobalAutoGenDeserializerCache and builds an unmodifiable table from three JSON keys
 * to fields of the generated base class. getField looks a key up in that table and falls back to
 * the parent deserializer, and getJsonFields merges both key sets.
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

public class GraphQLTvProgramWriterRelationshipPageRoleDeserializer extends FbJsonDeserializer {
  /**
   * Keyed by JSON name; assigned once in the static block and read-only afterwards.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(
        GraphQLTvProgramWriterRelationshipPageRole.class,
        new GraphQLTvProgramWriterRelationshipPageRoleDeserializer());

    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // The fields are looked up on the Generated base class because getDeclaredField does not
      // search superclasses; a failed lookup is rethrown unchecked and stops class initialization.
      map.put("id", FbJsonField.jsonField(GeneratedGraphQLTvProgramWriterRelationshipPageRole.class.getDeclaredField("id")));
      // The JSON key url fills the field urlString, matching the key the serializer writes for
      // that field.
      map.put("url", FbJsonField.jsonField(GeneratedGraphQLTvProgramWriterRelationshipPageRole.class.getDeclaredField("urlString")));
      map.put("writer", FbJsonField.jsonField(GeneratedGraphQLTvProgramWriterRelationshipPageRole.class.getDeclaredField("writer")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys in the local table win over any the parent also knows; for example, id resolves here
    // without consulting the parent.
    FbJsonField result = jsonFieldMap.get(fieldName);
    if (result == null) {
      result = super.getField(fieldName);
    }

    return result;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());

    // A null set from the parent counts as no extra keys; the result is a new set, so callers may
    // change it freely.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }

    return fields;
  }

  public GraphQLTvProgramWriterRelationshipPageRoleDeserializer() {
    init(GraphQLTvProgramWriterRelationshipPageRole.class);
  }
}
