/*
 * Maps the icon, prompt and url JSON keys of an info review overflow link to the declared fields
 * of its model, so the shared deserializer base can fill them. The static block registers an
 * instance in the global cache, then builds the table as an unmodifiable map. getField reads that
 * table before falling back to the base class. getJsonFields merges the table's keys with the
 * base's.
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

public class TimelineInfoReviewGraphQLModels_InfoReviewOverflowLinkModelDeserializer extends FbJsonDeserializer {
  /**
   * Assigned once in the static block and only read after that.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel.class, new TimelineInfoReviewGraphQLModels_InfoReviewOverflowLinkModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // For all three entries the JSON key and the Java field name are the same word.
      fieldsByKey.put("icon", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel.class.getDeclaredField("icon")));
      fieldsByKey.put("prompt", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel.class.getDeclaredField("prompt")));
      fieldsByKey.put("url", FbJsonField.jsonField(TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel.class.getDeclaredField("url")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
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
    // A null result means the key is not one of the three, and the base class then decides.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public TimelineInfoReviewGraphQLModels_InfoReviewOverflowLinkModelDeserializer() {
    init(TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel.class);
  }
}
