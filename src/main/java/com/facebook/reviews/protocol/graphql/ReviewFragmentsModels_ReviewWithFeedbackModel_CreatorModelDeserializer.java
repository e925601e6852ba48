/*
 * Binds the three JSON keys of a review's creator (id, name and profile_picture) to the declared
 * fields of ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel by reflection. Binding
 * happens once, in the static block, after an instance is registered with
 * GlobalAutoGenDeserializerCache. getField prefers this map and falls back to the base class for
 * other names.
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

public class ReviewFragmentsModels_ReviewWithFeedbackModel_CreatorModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is registered before the map below exists, so the constructor's init runs while
    // jsonFields is null.
    GlobalAutoGenDeserializerCache.register(ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel.class, new ReviewFragmentsModels_ReviewWithFeedbackModel_CreatorModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel.class.getDeclaredField("name")));
      // The JSON key is profile_picture but the Java field is profilePicture; the two names must
      // both stay in step with the model.
      fields.put("profile_picture", FbJsonField.jsonField(ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel.class.getDeclaredField("profilePicture")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A missing field makes the class fail to initialize instead of leaving a partial map.
      throw Throwables.propagate(e);
    }
  }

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
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ReviewFragmentsModels_ReviewWithFeedbackModel_CreatorModelDeserializer() {
    init(ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel.class);
  }
}
