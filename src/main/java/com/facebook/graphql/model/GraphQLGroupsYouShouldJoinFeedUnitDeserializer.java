/*
 * Maps JSON keys for GraphQLGroupsYouShouldJoinFeedUnit onto fields of
 * GeneratedGraphQLGroupsYouShouldJoinFeedUnit. The table accepts both plain and aliased names for
 * the title and the items, so either spelling fills the same field. getField checks the table
 * before deferring to FbJsonDeserializer, and getJsonFields merges both key sets. Loading the
 * class registers a shared instance first and then builds the table.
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
 * Maps the JSON keys of GraphQLGroupsYouShouldJoinFeedUnit to the fields of GeneratedGraphQLGroupsYouShouldJoinFeedUnit. Loading the class registers one shared
 * instance.
 */
public class GraphQLGroupsYouShouldJoinFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * Holds eight keys but only six distinct fields, since two keys are aliases; it is unmodifiable
   * once the static block ends.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLGroupsYouShouldJoinFeedUnit.class, new GraphQLGroupsYouShouldJoinFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLGroupsYouShouldJoinFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLGroupsYouShouldJoinFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLGroupsYouShouldJoinFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLGroupsYouShouldJoinFeedUnit.class.getDeclaredField("tracking")));
      // The second argument gives GraphQLGroupsYouShouldJoinFeedUnitItem as the type for the
      // entries of items.
      fields.put("items", FbJsonField.jsonField(GeneratedGraphQLGroupsYouShouldJoinFeedUnit.class.getDeclaredField("items"), GraphQLGroupsYouShouldJoinFeedUnitItem.class));
      // The feed query asks for title and items under the aliases gysj_title and gysj_items.
      fields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLGroupsYouShouldJoinFeedUnit.class.getDeclaredField("title")));
      // Repeats the item type given for "items", so both spellings carry the same element type.
      fields.put("gysj_items", FbJsonField.jsonField(GeneratedGraphQLGroupsYouShouldJoinFeedUnit.class.getDeclaredField("items"), GraphQLGroupsYouShouldJoinFeedUnitItem.class));
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLGroupsYouShouldJoinFeedUnit.class.getDeclaredField("objectType")));
    } catch (Exception e) {
      // Rethrown unchecked, which fails class initialization; a rename of any field above surfaces
      // here.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example, "gysj_title" and "title" both return an entry for the title field, while an
    // unmatched key goes to super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * The aliases are included, so the set holds all eight keys plus those of the base.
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

  public GraphQLGroupsYouShouldJoinFeedUnitDeserializer() {
    init(GraphQLGroupsYouShouldJoinFeedUnit.class);
  }
}
