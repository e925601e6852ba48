/*
 * Builds a read-only table, once when the class loads, that maps each JSON key of GraphQLActor to
 * the GeneratedGraphQLActor field holding it. getField looks a key up in that table first and
 * falls back to the parent's lookup otherwise. The static getJsonFields merges this table's keys
 * with the parent's into a new set.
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
 * Maps the JSON keys of GraphQLActor to the fields of GeneratedGraphQLActor. Loading the class registers one shared
 * instance.
 */
public class GraphQLActorDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // This runs before jsonFields is assigned at the end of the block, so jsonFields is still null
    // while this constructor's init call runs.
    GlobalAutoGenDeserializerCache.register(GraphQLActor.class, new GraphQLActorDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // For list fields, the second argument gives the element class; here each entry is read as a
      // GraphQLTimelineAppCollection.
      fields.put("app_collection_items", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("appCollectionItems"), GraphQLTimelineAppCollection.class));
      fields.put("app_collections", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("appCollections"), GraphQLTimelineAppCollection.class));
      fields.put("bio_text", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("bioText")));
      fields.put("friendship_status", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("friendshipStatus")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("id")));
      fields.put("is_verified", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("isVerified")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("name")));
      fields.put("profile_picture", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("profilePicture")));
      // The JSON key and the field name differ here: url is stored in urlString.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("urlString")));
      // The __type__ key fills the objectType field.
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("objectType")));
      fields.put("background_image_high", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("backgroundImageHigh")));
      fields.put("background_image_low", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("backgroundImageLow")));
      fields.put("background_image_medium", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("backgroundImageMedium")));
      fields.put("can_viewer_message", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("canViewerMessage")));
      fields.put("cover_photo", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("coverPhoto")));
      fields.put("first_section", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("firstSection")));
      fields.put("liked_profiles", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("likedProfiles")));
      fields.put("name_search_tokens", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("nameSearchTokens"), String.class));
      fields.put("profile_photo", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("profilePhoto")));
      fields.put("subscribe_status", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("subscribeStatus")));
      fields.put("timeline_sections", FbJsonField.jsonField(GeneratedGraphQLActor.class.getDeclaredField("timelineSections")));
    } catch (Exception e) {
      // getDeclaredField throws NoSuchFieldException if a named field is missing from
      // GeneratedGraphQLActor. propagate rethrows it unchecked, so class initialization fails with
      // ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
    // Wrapped read-only so callers of this public static field cannot change the shared table.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // A listed key wins. For example, getField("url") gives the urlString field, while an unlisted
    // key goes to FbJsonDeserializer's lookup.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // The parent set may be null, hence the check. Each call returns a new mutable set, so callers
    // may change it without touching jsonFields.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLActorDeserializer() {
    // Ties this deserializer to GraphQLActor; for the registered instance, this runs inside the
    // static block above.
    init(GraphQLActor.class);
  }
}
