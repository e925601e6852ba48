/*
 * Binds the JSON key "id" of the represented profile fields model to its id field for the shared
 * deserializer base, and registers an instance in the global cache as the class loads. getField
 * answers "id" from its own map and hands any other key to the base class.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PersonCardGraphQLModels_PersonCardRepresentedProfileFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds one entry and cannot be changed after the static block.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel.class, new PersonCardGraphQLModels_PersonCardRepresentedProfileFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel.class.getDeclaredField("id")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Fails class initialization if the model loses its id field.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set with "id" and any base keys.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PersonCardGraphQLModels_PersonCardRepresentedProfileFieldsModelDeserializer() {
    init(PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel.class);
  }
}
