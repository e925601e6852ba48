/*
 * Maps the JSON key count to the model's count field through reflection and registers a
 * deserializer instance in GlobalAutoGenDeserializerCache. getFieldMap builds the map once under
 * the class lock, and the static block calls it when the class loads, so the map and registration
 * exist before a lookup needs them.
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

public class FetchTimelineSectionGraphQLModels_TimelinePromptApproximateCountFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first successful getFieldMap call, which also does the one-time registration.
   */
  private static Map<String, FbJsonField> fieldMap = null;

  // Builds the JSON name to model field mapping once and registers this deserializer.
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    // After the first successful build this check fails, so the map is reused and registration
    // does not repeat.
    if (fieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        map.put("count", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel.class.getDeclaredField("count")));
        fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception exception) {
        // Throwables.propagate rethrows the reflection failure unchecked, so fieldMap stays null
        // and the register call below is not reached.
        throw Throwables.propagate(exception);
      }
      GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelinePromptApproximateCountFieldsModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String str) {
    FbJsonField fbJsonField = getFieldMap().get(str);
    // Known keys come from this class's map, for example getField("count") returns the count
    // field, and any other name falls back to the base class lookup.
    return fbJsonField == null ? super.getField(str) : fbJsonField;
  }

  /**
   * Returns a new mutable set on each call, joining this map's keys with the base class's set when
   * that set is non-null.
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

  public FetchTimelineSectionGraphQLModels_TimelinePromptApproximateCountFieldsModelDeserializer() {
    init(FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel.class);
  }

  static {
    getFieldMap();
  }
}
