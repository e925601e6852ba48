/*
 * Reads JSON into GraphQLTravelWelcomeFeedUnit through a table of 22 keys bound to reflected
 * fields of GeneratedGraphQLTravelWelcomeFeedUnit; keys not in the table go to the base
 * FbJsonDeserializer. The static block runs once at class load: it puts the instance in the cache,
 * then builds the table, and only after that is the alias fieldNameToJsonFieldMap initialized from
 * it. getField and getJsonFields read the finished table.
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
 * Maps the JSON keys of GraphQLTravelWelcomeFeedUnit to the fields GeneratedGraphQLTravelWelcomeFeedUnit declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLTravelWelcomeFeedUnitDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration comes before the table is built, so the instance is already in the cache even
    // if a field lookup below throws.
    GlobalAutoGenDeserializerCache.register(GraphQLTravelWelcomeFeedUnit.class, new GraphQLTravelWelcomeFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Keys come in two styles: snake_case keys such as cache_id map to camelCase fields, while
      // camelCase keys such as articleChainingTitle are the field name itself. The serializer
      // writes these same strings.
      fields.put("articleChainingTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("articleChainingTitle")));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("celebsTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("celebsTitle")));
      fields.put("creativePymlTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("creativePymlTitle")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("friendsNearbyTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      fields.put("friendsNearbyTracking", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      fields.put("gysjTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("gysjTitle")));
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("hideableToken")));
      fields.put("icon_image", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("iconImage")));
      fields.put("mobileZeroUpsellTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      fields.put("pymlTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("pymlTitle")));
      fields.put("pymlWithLargeImageTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("savedTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("savedTitle")));
      fields.put("socialWifiTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("socialWifiTitle")));
      fields.put("surveyHideableToken", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("surveyHideableToken")));
      fields.put("surveyTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("surveyTitle")));
      fields.put("surveyTracking", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("surveyTracking")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("tracking")));
      // travel_slideshow fills the travelSlideshow field; none of the 22 entries gives jsonField
      // an extra class.
      fields.put("travel_slideshow", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("travelSlideshow")));
      fields.put("videoChainingTitle", FbJsonField.jsonField(GeneratedGraphQLTravelWelcomeFeedUnit.class.getDeclaredField("videoChainingTitle")));
    } catch (Exception e) {
      // A single missing field makes the whole class fail to initialize, because the exception is
      // rethrown unchecked.
      throw Throwables.propagate(e);
    }
    // jsonFields must be set here before the alias declared below is initialized, because static
    // initializers run in source order; moving the alias above this block would leave it null.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLTravelWelcomeFeedUnit reads. */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example, "title" returns its entry, while an unlisted key such as "id" goes to
    // super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a fresh set on each call, holding the 22 table keys plus the base class's keys when
   * that set is non-null.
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

  public GraphQLTravelWelcomeFeedUnitDeserializer() {
    init(GraphQLTravelWelcomeFeedUnit.class);
  }
}
