/*
 * Lets the shared deserializer base fill a GraphQLTvProgramToWriterConnection from JSON, whose
 * only key, "nodes", maps to a list of GraphQLTvProgramWriterRelationshipPageRole. The static
 * block registers an instance in the global cache and then builds the unmodifiable key map.
 * getField and getJsonFields consult that map before the base class.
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
 * Deserializer for GraphQLTvProgramToWriterConnection
 */
public class GraphQLTvProgramToWriterConnectionDeserializer extends FbJsonDeserializer  {
  public final static Map<String, FbJsonField> fieldMap;
  @Override
  public FbJsonField getField(String fieldName) {
      return fieldMap.get(fieldName) == null ? super.getField(fieldName) : (FbJsonField)fieldMap.get(fieldName);
  }
  public static Set<String> getJsonFields() {
      Set<String> newHashSet = Sets.newHashSet();
      newHashSet.addAll(fieldMap.keySet());
      Set fields = FbJsonDeserializer.getJsonFields();
      if (fields != null) {
          newHashSet.addAll(fields);
      }
      return newHashSet;
  }

  public GraphQLTvProgramToWriterConnectionDeserializer() {
    // Names the model class the base creates and fills.
    setTargetClass(GraphQLTvProgramToWriterConnection.class);
  }

  static {
    Map builder;
    GlobalAutoGenDeserializerCache.register(GraphQLTvProgramToWriterConnection.class, new GraphQLTvProgramToWriterConnectionDeserializer());
    try {
      builder = Maps.newHashMap();
      // The element class is passed so each list entry is read as a writer relationship role; a
      // missing field makes class loading fail.
      builder.put("nodes", FbJsonField.jsonField(GraphQLTvProgramToWriterConnection.class.getDeclaredField("nodes"), GraphQLTvProgramWriterRelationshipPageRole.class));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(builder);
  }
}
