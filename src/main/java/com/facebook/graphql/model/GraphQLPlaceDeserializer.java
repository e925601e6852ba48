/*
 * Maps GraphQLPlace's 31 JSON keys to the fields that GeneratedGraphQLPlace declares, resolved by
 * reflection once, when the class loads. The static block registers one instance with
 * GlobalAutoGenDeserializerCache and then builds the read-only table. fieldMap exposes the same
 * table under a second name. getField prefers this table over FbJsonDeserializer's lookup, and
 * getJsonFields returns both key sets merged. GraphQLPlaceSerializer writes the same 31 keys, so
 * the two files must change together.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLPlace to the fields GeneratedGraphQLPlace declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLPlaceDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration runs before the table is filled, so this instance's constructor runs while
    // jsonFields and fieldMap are both still null.
    GlobalAutoGenDeserializerCache.register(GraphQLPlace.class, new GraphQLPlaceDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("address", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("address")));
      // all_phones also passes GraphQLPhone.class to jsonField, unlike the single-argument
      // entries.
      fields.put("all_phones", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("allPhones"), GraphQLPhone.class));
      // category_names and websites are the entries given String.class as their second argument.
      fields.put("category_names", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("categoryNames"), String.class));
      fields.put("category_type", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("categoryType")));
      fields.put("city", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("city")));
      fields.put("contextual_name", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("contextualName")));
      fields.put("event_members", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("eventMembers")));
      fields.put("event_place", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("eventPlace")));
      fields.put("friends_who_visited", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("friendsWhoVisited")));
      fields.put("full_name", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("fullName")));
      fields.put("has_viewer_saved", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("hasViewerSaved")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("id")));
      fields.put("is_owned", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("isOwned")));
      fields.put("location", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("location")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("name")));
      fields.put("overall_star_rating", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("overallStarRating")));
      fields.put("page_visits", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("pageVisits")));
      fields.put("place_type", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("placeType")));
      fields.put("profile_photo", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("profilePhoto")));
      fields.put("profile_picture", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("profilePicture")));
      fields.put("profile_picture_is_silhouette", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("profilePictureIsSilhouette")));
      fields.put("rating_privacy_options", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("ratingPrivacyOptions")));
      fields.put("saved_collection", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("savedCollection")));
      fields.put("should_show_reviews_on_profile", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("shouldShowReviewsOnProfile")));
      fields.put("super_category_type", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("superCategoryType")));
      // The key url fills the field urlString.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("urlString")));
      fields.put("viewer_recommendation", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("viewerRecommendation")));
      fields.put("viewer_saved_state", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("viewerSavedState")));
      fields.put("viewer_visits", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("viewerVisits")));
      // websites fills the field websitesString; the serializer reads it back through getWebsites.
      fields.put("websites", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("websitesString"), String.class));
      // __type__ fills objectType, the same key the other model deserializers use for the type.
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLPlace.class.getDeclaredField("objectType")));
    } catch (Exception e) {
      // A renamed or removed field makes getDeclaredField throw; the exception is rethrown
      // unchecked and loading the class fails.
      throw Throwables.propagate(e);
    }
    // Static initializers run in text order, so fieldMap, declared below, is assigned only after
    // this point and holds this same unmodifiable view.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLPlace reads. */
  public static final Map<String, FbJsonField> fieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Any name not listed here, for example one known only to the base deserializer, goes to
    // super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Merges the 31 keys here with the base's keys into a new mutable set; a null base set adds
   * nothing.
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
   * init receives GraphQLPlace.class, the model class, not the generated base that owns the
   * fields.
   */
  public GraphQLPlaceDeserializer() {
    init(GraphQLPlace.class);
  }
}
