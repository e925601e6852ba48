/*
 * Maps the phone_type and phone_number JSON keys of a TimelinePhoneFieldsModel to its phoneType
 * and phoneNumber fields for FbJsonDeserializer. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and builds the read-only jsonFields map by reflection. getField
 * reads that map before the base class. Other deserializers in this package name
 * TimelinePhoneFieldsModel for their all_phones key.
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

public class FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Both entries are looked up by reflection. If either field is missing, the catch below
      // rethrows and the class fails to initialize.
      fieldsByKey.put("phone_type", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getDeclaredField("phoneType")));
      fieldsByKey.put("phone_number", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getDeclaredField("phoneNumber")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set with both keys plus any base-class names.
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
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class);
  }
}
