/*
 * Deserializer for one pages-you-may-like item. Loading the class registers a shared instance,
 * then fills an unmodifiable table from six JSON keys to fields declared on the generated item
 * class. Lookups try that table before the base deserializer. The table is exposed under two
 * public names, jsonFields and jsonFieldMap, which refer to the same map.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLPagesYouMayLikeFeedUnitItem to the fields GeneratedGraphQLPagesYouMayLikeFeedUnitItem declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLPagesYouMayLikeFeedUnitItemDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration comes first in the block, and jsonFields is assigned only at its end. getField
    // reads the table at call time, not when the instance is built.
    GlobalAutoGenDeserializerCache.register(GraphQLPagesYouMayLikeFeedUnitItem.class, new GraphQLPagesYouMayLikeFeedUnitItemDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLPagesYouMayLikeFeedUnitItem.class.getDeclaredField("hideableToken")));
      fields.put("like_sentence", FbJsonField.jsonField(GeneratedGraphQLPagesYouMayLikeFeedUnitItem.class.getDeclaredField("likeSentence")));
      fields.put("profile", FbJsonField.jsonField(GeneratedGraphQLPagesYouMayLikeFeedUnitItem.class.getDeclaredField("profile")));
      fields.put("social_context", FbJsonField.jsonField(GeneratedGraphQLPagesYouMayLikeFeedUnitItem.class.getDeclaredField("socialContext")));
      fields.put("sponsored_data", FbJsonField.jsonField(GeneratedGraphQLPagesYouMayLikeFeedUnitItem.class.getDeclaredField("sponsoredData")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLPagesYouMayLikeFeedUnitItem.class.getDeclaredField("tracking")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // Wrapping the map stops callers of the public field from adding or replacing keys.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLPagesYouMayLikeFeedUnitItem reads. */
  public static final Map<String, FbJsonField> jsonFieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys absent from the table, meaning any key outside the six above, go to the base
    // deserializer.
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a fresh set each time, so callers may modify it. Keys that appear in both sources
   * collapse into one entry.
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

  public GraphQLPagesYouMayLikeFeedUnitItemDeserializer() {
    init(GraphQLPagesYouMayLikeFeedUnitItem.class);
  }
}
