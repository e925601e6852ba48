/*
 * Binds the JSON keys of a contact (id, name, phones, profile_picture and represented_profile) to
 * the declared fields of ContactGraphQLModels$ContactModel. The static block runs once, when the
 * class is first loaded. It registers a new instance in GlobalAutoGenDeserializerCache and then
 * builds an unmodifiable key-to-field map. getField looks keys up in that map and hands unknown
 * keys to FbJsonDeserializer.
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
public class ContactGraphQLModels_ContactModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ContactGraphQLModels$ContactModel.class, new ContactGraphQLModels_ContactModelDeserializer());
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put("id", FbJsonField.jsonField(ContactGraphQLModels$ContactModel.class.getDeclaredField("id")));
      map.put("name", FbJsonField.jsonField(ContactGraphQLModels$ContactModel.class.getDeclaredField("name")));
      map.put("phones", FbJsonField.jsonField(ContactGraphQLModels$ContactModel.class.getDeclaredField("phones")));
      // The snake-case key maps to the camel-case field name; getDeclaredField needs the exact
      // field name.
      map.put("profile_picture", FbJsonField.jsonField(ContactGraphQLModels$ContactModel.class.getDeclaredField("profilePicture")));
      map.put("represented_profile", FbJsonField.jsonField(ContactGraphQLModels$ContactModel.class.getDeclaredField("representedProfile")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // A renamed or missing field throws NoSuchFieldException, which is rethrown unchecked, so
      // class loading fails instead of leaving jsonFieldMap unset.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // For example, "name" returns the name field, while a key not in the map falls through to
    // super.getField.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // A new set is made on each call, so callers may change it without touching jsonFieldMap.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The parent's set may be null, in which case it is skipped.
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public ContactGraphQLModels_ContactModelDeserializer() {
    init(ContactGraphQLModels$ContactModel.class);
  }
}
