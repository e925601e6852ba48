/*
 * Builds, once per class load, a read-only table from JSON key to reflected field of
 * GeneratedGraphQLTimelineAppCollectionItem, and serves lookups from it. The static block
 * registers a new instance, whose constructor calls init, before it fills jsonFields. getField
 * checks that table and then the superclass. getJsonFields merges the table's keys with the
 * superclass's set.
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
 * Maps the JSON keys of GraphQLTimelineAppCollectionItem to the fields of GeneratedGraphQLTimelineAppCollectionItem. Loading the class registers one
 * shared instance.
 */
public class GraphQLTimelineAppCollectionItemDeserializer extends FbJsonDeserializer {
  /**
   * Holds 21 entries, keyed by snake_case JSON name; it is assigned only at the end of the static
   * block.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Runs ahead of the table below, so while this instance is being constructed jsonFields is
    // still unassigned.
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineAppCollectionItem.class, new GraphQLTimelineAppCollectionItemDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Every name passed to getDeclaredField must be declared directly on
      // GeneratedGraphQLTimelineAppCollectionItem; a renamed or inherited field makes the lookup
      // throw NoSuchFieldException.
      fields.put("attribution_text", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("attributionText")));
      fields.put("feedback", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("feedback")));
      fields.put("icon_image", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("iconImage")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("id")));
      // image and its four size variants (image_high, image_low, image_medium, image_tiny) each
      // fill a separate field and do not share one.
      fields.put("image", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("image")));
      fields.put("image_high", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("imageHigh")));
      fields.put("image_low", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("imageLow")));
      fields.put("image_medium", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("imageMedium")));
      fields.put("image_tiny", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("imageTiny")));
      fields.put("list_image", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("listImage")));
      fields.put("node", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("node")));
      fields.put("privacy_scope", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("privacyScope")));
      fields.put("rating", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("rating")));
      fields.put("rating_prompt", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("ratingPrompt")));
      fields.put("short_summary", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("shortSummary")));
      fields.put("source_object", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("sourceObject")));
      fields.put("subtitle_text", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("subtitleText")));
      fields.put("summary", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("summary")));
      fields.put("table_image", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("tableImage")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("title")));
      // The one key whose field name is not the camel-case form of the key: url fills urlString.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItem.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // The reflection failure is rethrown unchecked, which aborts the static initializer and
      // leaves the class unusable.
      throw Throwables.propagate(e);
    }
    // The map is read-only from here on, so the public static field cannot be changed by outside
    // code.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "rating" resolves from jsonFields; a key absent from the table, such as
    // "count", goes to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides the superclass method. It returns a new mutable set on each call: the 21
   * table keys plus the superclass keys when that set is non-null.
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
   * init ties this deserializer to GraphQLTimelineAppCollectionItem; the static block creates the
   * shared instance through this constructor.
   */
  public GraphQLTimelineAppCollectionItemDeserializer() {
    init(GraphQLTimelineAppCollectionItem.class);
  }
}
