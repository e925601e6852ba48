/*
 * Binds each JSON key of a review with feedback to a declared field of
 * ReviewFragmentsModels$ReviewWithFeedbackModel, found by reflection when the class is
 * initialized. The static block first registers a new instance with GlobalAutoGenDeserializerCache
 * and then builds the unmodifiable jsonFields map. getField looks a name up in that map and falls
 * back to FbJsonDeserializer. getJsonFields reports the map's keys together with the base class's
 * names.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ReviewFragmentsModels_ReviewWithFeedbackModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // This runs before the map is built, so while this constructor runs, jsonFields is still null.
    GlobalAutoGenDeserializerCache.register(ReviewFragmentsModels$ReviewWithFeedbackModel.class, new ReviewFragmentsModels_ReviewWithFeedbackModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // The first string is the JSON key and the second is the model's Java field name, for
      // example "page_rating" maps to pageRating; getDeclaredField throws NoSuchFieldException if
      // the field is missing.
      fields.put("id", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getDeclaredField("id")));
      fields.put("page_rating", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getDeclaredField("pageRating")));
      fields.put("value", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getDeclaredField("value")));
      fields.put("privacy_scope", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getDeclaredField("privacyScope")));
      fields.put("creator", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getDeclaredField("creator")));
      fields.put("page", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getDeclaredField("page")));
      fields.put("feedback", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getDeclaredField("feedback")));
      fields.put("story", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getDeclaredField("story")));
      // The HashMap is kept only behind this unmodifiable view, so the mapping cannot change after
      // setup.
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A reflection failure is rethrown unchecked; because it leaves a static block, it surfaces
      // as ExceptionInInitializerError and the class stays unusable.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call; a name found both here and in the base class appears once, and
   * a null result from the base class is skipped.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // This class's map is checked first, so its binding wins over any base class field with the
    // same name.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ReviewFragmentsModels_ReviewWithFeedbackModelDeserializer() {
    init(ReviewFragmentsModels$ReviewWithFeedbackModel.class);
  }
}
