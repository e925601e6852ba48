/*
 * Lets the shared JSON deserializer base fill GraphQLTvProgramPageRole objects by mapping each
 * JSON key to a reflected field. The static block registers one instance in the global cache and
 * then builds an unmodifiable key-to-field map. getField checks that map first and falls back to
 * the base class for other keys, and getJsonFields unions the map's keys with the base's set.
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
 * Deserializer for GraphQLTvProgramPageRole
 */
public class GraphQLTvProgramPageRoleDeserializer extends FbJsonDeserializer  {
  public final static Map<String, FbJsonField> fieldMap;
  @Override
  public FbJsonField getField(String fieldName) {
      // A key not in fieldMap, such as "node", goes to the base class lookup instead of returning
      // null here.
      return fieldMap.get(fieldName) == null ? super.getField(fieldName) : fieldMap.get(fieldName);
  }
  public static Set<String> getJsonFields() {
      Set<String> newHashSet = Sets.newHashSet();
      newHashSet.addAll(fieldMap.keySet());
      // The base set may be null, so it is merged only when present.
      Set fields = FbJsonDeserializer.getJsonFields();
      if (fields != null) {
          newHashSet.addAll(fields);
      }
      return newHashSet;
  }

  public GraphQLTvProgramPageRoleDeserializer() {
    init(GraphQLTvProgramPageRole.class);
  }

  static {
    Map builder;
    // The instance is built before fieldMap is assigned, so the constructor must not read
    // fieldMap.
    GlobalAutoGenDeserializerCache.register(GraphQLTvProgramPageRole.class, new GraphQLTvProgramPageRoleDeserializer());
    try {
      builder = Maps.newHashMap();
      // Fields are resolved on GeneratedGraphQLTvProgramPageRole by Java name, so a key can differ
      // from its field, as "url" maps to urlString; list fields also give their element class.
      builder.put("creators", FbJsonField.jsonField(GeneratedGraphQLTvProgramPageRole.class.getDeclaredField("creators"), GraphQLPage.class));
      builder.put("id", FbJsonField.jsonField(GeneratedGraphQLTvProgramPageRole.class.getDeclaredField("id")));
      builder.put("tv_program_genres", FbJsonField.jsonField(GeneratedGraphQLTvProgramPageRole.class.getDeclaredField("tvProgramGenres")));
      builder.put("tv_program_writers", FbJsonField.jsonField(GeneratedGraphQLTvProgramPageRole.class.getDeclaredField("tvProgramWriters")));
      builder.put("url", FbJsonField.jsonField(GeneratedGraphQLTvProgramPageRole.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // A missing field's NoSuchFieldException becomes unchecked here and makes class
      // initialization fail.
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(builder);
  }
}
