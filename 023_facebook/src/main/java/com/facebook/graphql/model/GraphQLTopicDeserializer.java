/*
 * Builds the JSON-key-to-field table used to read a GraphQLTopic, reflecting on fields declared in
 * GeneratedGraphQLTopic, and registers one deserializer instance in the global cache. The keys are
 * the same five that GraphQLTopicSerializer writes, so a topic written by one can be read by the
 * other. getField consults this table before the superclass lookup.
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

public class GraphQLTopicDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTopic.class, new GraphQLTopicDeserializer());
    try {
      Map<String, FbJsonField> builder = Maps.newHashMap();
      builder.put("id", FbJsonField.jsonField(GeneratedGraphQLTopic.class.getDeclaredField("id")));
      builder.put("name", FbJsonField.jsonField(GeneratedGraphQLTopic.class.getDeclaredField("name")));
      builder.put("tag", FbJsonField.jsonField(GeneratedGraphQLTopic.class.getDeclaredField("tag")));
      // Two keys differ from their Java fields: "url" maps to urlString and "__type__" maps to
      // objectType. Renaming either field breaks the reflection at class load.
      builder.put("url", FbJsonField.jsonField(GeneratedGraphQLTopic.class.getDeclaredField("urlString")));
      builder.put("__type__", FbJsonField.jsonField(GeneratedGraphQLTopic.class.getDeclaredField("objectType")));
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
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public GraphQLTopicDeserializer() {
    init(GraphQLTopic.class);
  }
}
