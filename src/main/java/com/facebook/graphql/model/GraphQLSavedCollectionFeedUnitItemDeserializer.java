/*
 * Binds seven JSON keys of a saved collection item to the generated base's fields and answers key
 * lookups for the reader. Class loading registers one shared instance, then builds and freezes the
 * table; fieldMap, declared after the static block, is set in textual order and so holds that same
 * finished map. Lookups try this table before the parent's.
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
 * Maps the JSON keys of GraphQLSavedCollectionFeedUnitItem to the fields GeneratedGraphQLSavedCollectionFeedUnitItem declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLSavedCollectionFeedUnitItemDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLSavedCollectionFeedUnitItem.class, new GraphQLSavedCollectionFeedUnitItemDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // action_links is a list, so its element class GraphQLStoryActionLink is passed along with
      // the field.
      fields.put("action_links", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnitItem.class.getDeclaredField("actionLinks"), GraphQLStoryActionLink.class));
      fields.put("context", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnitItem.class.getDeclaredField("context")));
      // Apart from underscores turning into camel case, keys match field names, for example
      // "hideable_token" to hideableToken.
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnitItem.class.getDeclaredField("hideableToken")));
      fields.put("profile", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnitItem.class.getDeclaredField("profile")));
      fields.put("subtitle", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnitItem.class.getDeclaredField("subtitle")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnitItem.class.getDeclaredField("title")));
      // The item has its own tracking field, separate from the feed unit's tracking key.
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLSavedCollectionFeedUnitItem.class.getDeclaredField("tracking")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // Read-only, so code holding the public table cannot add or remap keys.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLSavedCollectionFeedUnitItem reads. */
  public static final Map<String, FbJsonField> fieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // A new set each call: the seven local keys plus the base's static set when it is not null.
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLSavedCollectionFeedUnitItemDeserializer() {
    init(GraphQLSavedCollectionFeedUnitItem.class);
  }
}
