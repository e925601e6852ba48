/*
 * Binds the represented profile's JSON keys (id, birthdate and friendship_status) to the fields of
 * ContactGraphQLModels$ContactModel$RepresentedProfileModel. Loading the class registers one
 * instance in GlobalAutoGenDeserializerCache before the map is built. The map is wrapped as
 * unmodifiable, so its three entries cannot change after loading.
 */
package com.facebook.contacts.graphql;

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
 * Maps the JSON keys of the model onto its fields. Loading the class registers one shared
 * instance.
 */
public class ContactGraphQLModels_ContactModel_RepresentedProfileModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$ContactModel$RepresentedProfileModel.class, new ContactGraphQLModels_ContactModel_RepresentedProfileModelDeserializer());
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put("id", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$RepresentedProfileModel.class.getDeclaredField("id")));
      map.put("birthdate", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$RepresentedProfileModel.class.getDeclaredField("birthdate")));
      // friendship_status maps to the field friendshipStatus.
      map.put("friendship_status", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$RepresentedProfileModel.class.getDeclaredField("friendshipStatus")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // If any of the three fields is missing, getDeclaredField fails, the exception is rethrown
      // unchecked and the class cannot load.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Keys outside the three fall back to FbJsonDeserializer.getField.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null parent set is skipped, so the result holds at least the three keys mapped here.
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public ContactGraphQLModels_ContactModel_RepresentedProfileModelDeserializer() {
    // Passes init the model class that this deserializer fills.
    init(ContactGraphQLModels$ContactModel$RepresentedProfileModel.class);
  }
}
