/*
 * Binds the single JSON key "category_name" to the categoryName field of the answered profile
 * question model for the shared JSON layer. When the class loads, an instance is registered in the
 * global deserializer cache and a one-entry read-only map is built. getField resolves that key
 * locally and passes any other name to the parent, and getJsonFields adds the parent's names to
 * it.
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

/**
 * Deserializer for FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel
 */
public class FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionFieldsModelDeserializer extends FbJsonDeserializer {
  static {
    // Registration is a side effect of class initialization; the cache has no entry for this model
    // until the class has loaded.
    GlobalAutoGenDeserializerCache.register(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionFieldsModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;
  static {
    Map<String, FbJsonField> _map;
    try {
      _map = Maps.newHashMap();
      // The snake-case key maps to the camel-case field, and getDeclaredField throws if
      // categoryName is not declared on the model itself.
      _map.put("category_name", FbJsonField.jsonField(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel.class.getDeclaredField("categoryName")));
      // Once the map is wrapped it cannot be modified, so the local key set stays
      // {"category_name"}.
      fieldsByJsonName = Collections.unmodifiableMap(_map);
    } catch (Exception e) {
      // Reflection failures are rethrown unchecked, so the class fails to initialize rather than
      // running with no map.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldsByJsonName.get(fieldName);
    // A lookup of "category_name" is answered from the map; any other name goes to super.getField,
    // whose result is returned as it is.
    return field == null? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> keys =  Sets.newHashSet();
    keys.addAll(fieldsByJsonName.keySet());
    // A null parent set is ignored, so the returned set always contains at least "category_name".
    Set<String> superKeys = FbJsonDeserializer.getJsonFields();
    if (superKeys != null) {
      keys.addAll(superKeys);
    }
    return keys;
  }

  public FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionFieldsModelDeserializer() {
    init(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel.class);
  }
}
