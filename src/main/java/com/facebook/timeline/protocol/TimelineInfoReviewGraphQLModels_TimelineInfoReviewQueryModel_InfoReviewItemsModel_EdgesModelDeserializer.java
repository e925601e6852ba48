/*
 * Tells the shared deserializer base how to fill one edge of a timeline info review query's items,
 * mapping the node key to the node field. Loading the class registers an instance in the global
 * cache and builds an unmodifiable one-entry table. getField tries that table first and otherwise
 * defers to the base class. getJsonFields returns its keys together with the base's.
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

public class TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModel_EdgesModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel.class, new TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModel_EdgesModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField searches all of the class's own fields, so it finds node whatever its
      // access level.
      fieldsByKey.put("node", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel.class.getDeclaredField("node")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Wraps the reflection failure in an unchecked exception, which makes the static initializer
      // fail.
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
    // Any key other than node falls through to the base class.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModel_EdgesModelDeserializer() {
    init(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel.class);
  }
}
