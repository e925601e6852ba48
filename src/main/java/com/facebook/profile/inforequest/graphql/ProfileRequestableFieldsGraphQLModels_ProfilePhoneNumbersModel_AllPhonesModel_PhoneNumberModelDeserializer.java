/*
 * Reads a phone number model from JSON: loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and builds a fixed map of its two keys to model fields. getField
 * answers from that map first and otherwise from the base class, while getJsonFields merges the
 * two key sets.
 */
package com.facebook.profile.inforequest.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModel_PhoneNumberModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Runs once, on class load, before the key map exists.
    GlobalAutoGenDeserializerCache.register(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel.class, new ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModel_PhoneNumberModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // "display_number" fills the displayNumber string.
      fieldsByKey.put("display_number", FbJsonField.jsonField(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel.class.getDeclaredField("displayNumber")));
      // "universal_number" fills the universalNumber string.
      fieldsByKey.put("universal_number", FbJsonField.jsonField(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel.class.getDeclaredField("universalNumber")));
      // Wrapped unmodifiable so the shared static map cannot be changed later.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // getDeclaredField throws if either field is missing; rethrown unchecked, it makes class
      // initialization fail.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    // A new mutable set each call, e.g. "display_number" and "universal_number" plus the base
    // class's keys.
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // Null from the base class is skipped, so the result is never null.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys in the map are answered here; others, such as an unknown key, go to the base class.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModel_PhoneNumberModelDeserializer() {
    init(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel.class);
  }
}
