/*
 * Registers a JSON deserializer for the defaults place model when the class is initialized. It
 * builds a read-only table from each of the model's sixteen JSON keys to the model field that key
 * fills, finding the fields by reflection. getField consults this table first and otherwise defers
 * to the base deserializer. The static getJsonFields lists this table's keys together with the
 * base's keys.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Written once in the static block and unmodifiable after that. Both getField and getJsonFields
   * read it.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration runs before the table is built. It uses a fresh instance whose constructor
    // calls init for the place model class.
    GlobalAutoGenDeserializerCache.register(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class, new NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // "__type__" is the one key that is not derived from its field name; it fills
      // graphqlObjectType. The other keys map snake case to camel case, for example
      // "profile_picture_is_silhouette" to profilePictureIsSilhouette.
      fieldsByKey.put("__type__", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("is_owned", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("isOwned")));
      fieldsByKey.put("super_category_type", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("superCategoryType")));
      fieldsByKey.put("url", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("url")));
      fieldsByKey.put("profile_picture_is_silhouette", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("profilePictureIsSilhouette")));
      fieldsByKey.put("should_show_reviews_on_profile", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("shouldShowReviewsOnProfile")));
      // The keys from here through "saved_collection" fill fields whose types are nested models
      // rather than scalars.
      fieldsByKey.put("location", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("location")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("overall_star_rating", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("overallStarRating")));
      fieldsByKey.put("page_visits", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("pageVisits")));
      fieldsByKey.put("viewer_visits", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("viewerVisits")));
      fieldsByKey.put("saved_collection", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("savedCollection")));
      fieldsByKey.put("has_viewer_saved", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("hasViewerSaved")));
      fieldsByKey.put("viewer_saved_state", FbJsonField.jsonField(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class.getDeclaredField("viewerSavedState")));
      // Adding a key means adding another put above, with a declared model field whose name
      // matches exactly.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any reflection failure, such as a renamed model field, is rethrown unchecked, so the class
      // fails to initialize rather than loading without a table.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    // The base list may be null, and then only the sixteen local keys come back. Each call returns
    // a new mutable set.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "url" is found here and returned. A key that is not in the table goes on to
    // super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModelDeserializer() {
    init(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel.class);
  }
}
