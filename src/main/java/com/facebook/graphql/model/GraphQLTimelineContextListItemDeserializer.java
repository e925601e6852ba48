/*
 * Builds an 11-entry, read-only table from JSON key to reflected field of
 * GeneratedGraphQLTimelineContextListItem when the class loads. The static block registers its
 * instance first and assigns jsonFields last. getField checks the table and then the superclass.
 * getJsonFields returns the union of the table's keys and the superclass's keys.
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
 * Maps the JSON keys of GraphQLTimelineContextListItem to the fields of GeneratedGraphQLTimelineContextListItem. Loading the class registers one shared
 * instance.
 */
public class GraphQLTimelineContextListItemDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineContextListItem.class, new GraphQLTimelineContextListItemDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("application", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("application")));
      // The key badge_count becomes badgeCount, and target_type and privacy_scope below follow the
      // same snake-to-camel pattern.
      fields.put("badge_count", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("badgeCount")));
      fields.put("icon", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("icon")));
      fields.put("image", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("image")));
      fields.put("node", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("node")));
      fields.put("privacy_scope", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("privacyScope")));
      fields.put("target_type", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("targetType")));
      fields.put("time", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("time")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("title")));
      fields.put("type", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("type")));
      // url is the one key whose field name adds a suffix: it fills urlString.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLTimelineContextListItem.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // Any reflection failure above propagates unchecked out of the static initializer, so the
      // class fails to load.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // "time" and "type" are both local hits, and a key not among the 11 is resolved by
    // super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, and it builds a new set on each call, so changing the result leaves jsonFields
   * untouched; a null superclass set contributes nothing.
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

  /**
   * Binds this deserializer to GraphQLTimelineContextListItem; the registered shared instance
   * comes from here.
   */
  public GraphQLTimelineContextListItemDeserializer() {
    init(GraphQLTimelineContextListItem.class);
  }
}
