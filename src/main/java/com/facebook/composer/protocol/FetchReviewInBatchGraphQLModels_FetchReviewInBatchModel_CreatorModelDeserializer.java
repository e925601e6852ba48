/*
 * Gives the JSON key to field mapping for a review's author model, in the same form as the
 * review's own deserializer. Five keys are mapped by reflection on the author model's declared
 * fields. The map is built once, frozen and then the deserializer is registered globally. Lookups
 * fall back to the superclass for unknown keys.
 */
package com.facebook.composer.protocol;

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
 * Field table of the review author.
 */
public class FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_CreatorModelDeserializer extends FbJsonDeserializer {
  /**
   * Stays null until the first build, then holds the frozen map.
   */
  private static Map<String, FbJsonField> sFieldMap;

  static {
    // Forces the table to be built, and the deserializer registered, when the class loads.
    getFieldMap();
  }

  /**
   * The class lock stops concurrent builds; the null check makes every later call a plain read.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (sFieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        map.put("__type__", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel.class.getDeclaredField("graphqlObjectType")));
        map.put("id", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel.class.getDeclaredField("id")));
        // Each entry maps the JSON key to the Java field with the differing camelCase name; a
        // wrong name makes getDeclaredField throw.
        map.put("can_viewer_message", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel.class.getDeclaredField("canViewerMessage")));
        map.put("name", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel.class.getDeclaredField("name")));
        map.put("profile_picture", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel.class.getDeclaredField("profilePicture")));
        sFieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Runs once, after the map is stored, so nested calls reach a finished table.
      GlobalAutoGenDeserializerCache.register(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel.class, new FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_CreatorModelDeserializer());
    }
    return sFieldMap;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField fbJsonField = getFieldMap().get(name);
    // Returns the mapped field when present, otherwise whatever the superclass gives for the name.
    return fbJsonField == null ? super.getField(name) : fbJsonField;
  }

  /**
   * Combines these five keys with the superclass's keys in a fresh set; a null superclass set adds
   * nothing.
   */
  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(getFieldMap().keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_CreatorModelDeserializer() {
    // Binds this instance to the author model class.
    init(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel.class);
  }
}
