/*
 * Ties the JSON keys of a page fields model to its declared fields so the shared reflective
 * deserializer can populate it. The static block forces the synchronized getter to build an
 * unmodifiable key-to-field table and to register one instance of this deserializer with the
 * global cache, both once. Instances look names up in that table and pass unknown ones to the base
 * class. getJsonFields reports the union of both sets of names.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for: RatingSectionUnitPageFieldsModel
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModelDeserializer extends FbJsonDeserializer {

  /**
   * Shared across instances and written only inside the synchronized getter.
   */
  private static Map<String, FbJsonField> jsonFields;
  static {
    getJsonFieldMap();
  }

  /**
   * Each of the eight getDeclaredField calls must find its field; otherwise the exception is
   * rethrown unchecked and jsonFields stays null.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    try {
      if (jsonFields == null) {
        Map<String, FbJsonField> unmodifiableFields;
        {
          Map<String, FbJsonField> fieldMap = Maps.newHashMap();
          // The __type__ key fills graphqlObjectType. The other keys match their fields once snake
          // case becomes camel case; for example, viewer_recommendation maps to
          // viewerRecommendation.
          fieldMap.put("__type__", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class.getDeclaredField("graphqlObjectType")));
          fieldMap.put("id", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class.getDeclaredField("id")));
          fieldMap.put("name", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class.getDeclaredField("name")));
          fieldMap.put("profile_picture_is_silhouette", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class.getDeclaredField("profilePictureIsSilhouette")));
          fieldMap.put("profile_picture", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class.getDeclaredField("profilePicture")));
          fieldMap.put("profile_photo", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class.getDeclaredField("profilePhoto")));
          fieldMap.put("viewer_recommendation", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class.getDeclaredField("viewerRecommendation")));
          fieldMap.put("rating_privacy_options", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class.getDeclaredField("ratingPrivacyOptions")));
          // HashMap order does not matter here because lookups are by name only.
          unmodifiableFields = Collections.unmodifiableMap(fieldMap);
        }
        jsonFields = unmodifiableFields;
        // Registration sits inside the null branch, so it happens once per successful build.
        GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModelDeserializer());
      }
      return jsonFields;
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String name) {
    // Keys listed above come from this table; anything else goes through super.getField.
    FbJsonField innerResult = getJsonFieldMap().get(name);
    if (innerResult == null) {
      return super.getField(name);
    } else {
      return innerResult;
    }
  }

  /**
   * Builds a fresh set on each call; a name found in both sources appears once because the result
   * is a set.
   */
  public static Set<String> getJsonFields() {
    Set<String> result = Sets.newHashSet();
    result.addAll(getJsonFieldMap().keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      result.addAll(superSet);
    }
    return result;
  }

  public GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModelDeserializer() {
    init(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel.class);
  }
}
