/*
 * Tells the shared JSON reader which GeneratedGraphQLStoryInsights field each snake_case key
 * fills. The static block registers an instance in the global cache, then builds a read-only
 * key-to-field table by reflection. getField consults that table first and falls back to the base
 * class for any other key. getJsonFields reports the union of both key sets.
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
 * Maps the JSON keys of GraphQLStoryInsights to the fields of GeneratedGraphQLStoryInsights. Loading the class registers one shared
 * instance.
 */
public class GraphQLStoryInsightsDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Static code runs once, when the class is first loaded, so the cache knows of this type only
    // after something has touched this class.
    GlobalAutoGenDeserializerCache.register(GraphQLStoryInsights.class, new GraphQLStoryInsightsDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Each key is bound to a declared field by its exact Java name; if a field in the generated
      // class is renamed, getDeclaredField throws NoSuchFieldException here.
      fields.put("best_post_reach", FbJsonField.jsonField(GeneratedGraphQLStoryInsights.class.getDeclaredField("bestPostReach")));
      fields.put("engaged_user_count", FbJsonField.jsonField(GeneratedGraphQLStoryInsights.class.getDeclaredField("engagedUserCount")));
      fields.put("organic_reach", FbJsonField.jsonField(GeneratedGraphQLStoryInsights.class.getDeclaredField("organicReach")));
      fields.put("paid_reach", FbJsonField.jsonField(GeneratedGraphQLStoryInsights.class.getDeclaredField("paidReach")));
      fields.put("total_reach", FbJsonField.jsonField(GeneratedGraphQLStoryInsights.class.getDeclaredField("totalReach")));
      fields.put("total_clicks", FbJsonField.jsonField(GeneratedGraphQLStoryInsights.class.getDeclaredField("totalClicks")));
      fields.put("link_clicks", FbJsonField.jsonField(GeneratedGraphQLStoryInsights.class.getDeclaredField("linkClicks")));
      fields.put("other_clicks", FbJsonField.jsonField(GeneratedGraphQLStoryInsights.class.getDeclaredField("otherClicks")));
      fields.put("photo_views", FbJsonField.jsonField(GeneratedGraphQLStoryInsights.class.getDeclaredField("photoViews")));
      fields.put("video_plays", FbJsonField.jsonField(GeneratedGraphQLStoryInsights.class.getDeclaredField("videoPlays")));
    } catch (Exception e) {
      // Any reflection failure is rethrown unchecked, so class loading fails outright and later
      // uses get NoClassDefFoundError rather than a half-filled table.
      throw Throwables.propagate(e);
    }
    // Read-only so that code using this public field cannot change the lookup table.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // A key found in the table wins; a key missing from it, such as one the base class handles, is
    // looked up by the base.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a new mutable set on each call, and a null from the base counts as no extra keys. With
   * the ten keys above and no base keys, the result has ten entries.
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

  public GraphQLStoryInsightsDeserializer() {
    // Ties this instance to the model class it fills; the registration in the static block creates
    // its instance through this constructor.
    init(GraphQLStoryInsights.class);
  }
}
