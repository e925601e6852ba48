/*
 * Reads TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel from JSON by mapping eleven
 * snake_case keys to the model's Java fields. Class initialization registers an instance with
 * GlobalAutoGenDeserializerCache, then builds the unmodifiable jsonFields map. getJsonFields lists
 * those keys together with the base class's, and getField resolves a key here before the
 * FbJsonDeserializer fallback. The serializer writes the same eleven keys, so the two classes have
 * to change together.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class TimelineInfoReviewGraphQLModels_InfoReviewItemFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration happens before jsonFields is assigned.
    GlobalAutoGenDeserializerCache.register(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class, new TimelineInfoReviewGraphQLModels_InfoReviewItemFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("icon_image", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("iconImage")));
      // is_expanded maps to the primitive boolean field isExpanded.
      fieldsByKey.put("is_expanded", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("isExpanded")));
      fieldsByKey.put("item_token", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("itemToken")));
      fieldsByKey.put("profile_question", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("profileQuestion")));
      fieldsByKey.put("redirect_url", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("redirectUrl")));
      fieldsByKey.put("session", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("session")));
      fieldsByKey.put("subtitle", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("subtitle")));
      fieldsByKey.put("timeline_review_item_type", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("timelineReviewItemType")));
      fieldsByKey.put("title", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("title")));
      // The JSON key __type__ maps to graphqlObjectType; the key and field name share nothing, so
      // both sides must be kept as they are.
      fieldsByKey.put("__type__", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class.getDeclaredField("id")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any NoSuchFieldException from a renamed model field is rethrown unchecked, making class
      // initialization fail.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Each call builds a new mutable set; a null base set is skipped.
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
    // A hit in this class's map wins over any field the base class knows under the same name.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * init receives the model class this deserializer builds.
   */
  public TimelineInfoReviewGraphQLModels_InfoReviewItemFragmentModelDeserializer() {
    init(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class);
  }
}
