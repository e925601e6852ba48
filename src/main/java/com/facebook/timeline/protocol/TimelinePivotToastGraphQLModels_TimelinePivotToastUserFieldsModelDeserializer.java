/*
 * Lets FbJsonDeserializer fill a user fields model from JSON by naming, for each key, the model
 * field it sets. The static block registers an instance with GlobalAutoGenDeserializerCache and
 * then builds a read-only table of five reflected fields. getField reads that table before asking
 * the base class, and getJsonFields returns the table keys merged with the base keys.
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

public class TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsMap;

  static {
    GlobalAutoGenDeserializerCache.register(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // JSON keys use snake_case while the fields use camelCase, so "first_name" binds to
      // firstName and "friendship_status" to friendshipStatus; each field string must match a
      // declared name exactly.
      fieldsByKey.put("id", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("first_name", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class.getDeclaredField("firstName")));
      fieldsByKey.put("friendship_status", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class.getDeclaredField("friendshipStatus")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class.getDeclaredField("profilePicture")));
      fieldsMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A missing field makes getDeclaredField throw, and propagate turns that into an unchecked
      // error during class initialisation.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldsMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A table key shadows any base-class field of the same name; keys that don't match fall
    // through to super.
    FbJsonField field = fieldsMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModelDeserializer() {
    init(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class);
  }
}
