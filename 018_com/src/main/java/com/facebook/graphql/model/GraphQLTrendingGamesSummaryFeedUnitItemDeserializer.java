/*
 * Registers a JSON deserializer for GraphQLTrendingGamesSummaryFeedUnitItem and maps four JSON
 * keys to reflected fields declared on GeneratedGraphQLTrendingGamesSummaryFeedUnitItem. When the
 * class loads, it first registers an instance in the global cache and then builds the field table.
 * getField looks a key up in that table and falls back to the parent. getJsonFields returns the
 * union of this table's keys and the parent's set.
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
 * Deserializer for {@link GraphQLTrendingGamesSummaryFeedUnitItem}
 */
public class GraphQLTrendingGamesSummaryFeedUnitItemDeserializer extends FbJsonDeserializer {
  static {
    // Runs once when the class loads, so the registered instance exists before anything looks it
    // up in the cache.
    GlobalAutoGenDeserializerCache.register(GraphQLTrendingGamesSummaryFeedUnitItem.class,
        new GraphQLTrendingGamesSummaryFeedUnitItemDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFields;
  static {
    Map<String, FbJsonField> _jsonFields;
    try {
      _jsonFields = Maps.newHashMap();
      _jsonFields.put("application", FbJsonField.jsonField(GeneratedGraphQLTrendingGamesSummaryFeedUnitItem.class.getDeclaredField("application")));
      _jsonFields.put("profile", FbJsonField.jsonField(GeneratedGraphQLTrendingGamesSummaryFeedUnitItem.class.getDeclaredField("profile")));
      // The JSON key and the Java field name differ here: social_context binds to the field
      // socialContext.
      _jsonFields.put("social_context", FbJsonField.jsonField(GeneratedGraphQLTrendingGamesSummaryFeedUnitItem.class.getDeclaredField("socialContext")));
      _jsonFields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLTrendingGamesSummaryFeedUnitItem.class.getDeclaredField("tracking")));
    } catch (Exception e) {
      // getDeclaredField throws NoSuchFieldException if a field is renamed, and rethrowing it from
      // a static block makes class initialization fail with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
    // Wrapped read-only because the map is public, static and shared by every instance.
    jsonFields = Collections.unmodifiableMap(_jsonFields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbjsonField = jsonFields.get(fieldName);
    // Example: "tracking" resolves from the local table, while a key absent from it is handed to
    // FbJsonDeserializer.getField.
    return (fbjsonField != null) ? fbjsonField : super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    final Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFields.keySet());
    final Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public GraphQLTrendingGamesSummaryFeedUnitItemDeserializer() {
    init(GraphQLTrendingGamesSummaryFeedUnitItem.class);
  }
}
