/*
 * Registers a deserializer for GraphQLTopLevelCommentsConnection and maps three JSON keys to
 * fields declared on GeneratedGraphQLTopLevelCommentsConnection. getField looks in this map first
 * and falls through to the superclass on a miss, so a local key shadows any superclass entry with
 * the same name.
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

public class GraphQLTopLevelCommentsConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTopLevelCommentsConnection.class, new GraphQLTopLevelCommentsConnectionDeserializer());
    try {
      Map<String, FbJsonField> builder = Maps.newHashMap();
      builder.put("count", FbJsonField.jsonField(GeneratedGraphQLTopLevelCommentsConnection.class.getDeclaredField("count")));
      builder.put("nodes", FbJsonField.jsonField(GeneratedGraphQLTopLevelCommentsConnection.class.getDeclaredField("nodes")));
      // The JSON key is snake_case while the Java field is pageInfo. Both spellings must stay in
      // step with the serializer, which writes "page_info".
      builder.put("page_info", FbJsonField.jsonField(GeneratedGraphQLTopLevelCommentsConnection.class.getDeclaredField("pageInfo")));
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception ex) {
      throw Throwables.propagate(ex);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    // Builds a fresh set on each call, so callers may change the result without touching the
    // unmodifiable jsonFieldMap. A null superclass set adds nothing.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public GraphQLTopLevelCommentsConnectionDeserializer() {
    init(GraphQLTopLevelCommentsConnection.class);
  }
}
