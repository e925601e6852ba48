/*
 * Tells a JSON deserializer which field of the typeahead result page model each JSON key fills. A
 * static block registers one instance of the class in a global cache keyed by the model class. It
 * then builds a read-only map from five JSON keys to the model's declared fields, found by
 * reflection. getField looks in that map first and falls back to the superclass, and getJsonFields
 * reports the union of both key sets. The map is built once, when the class loads, and every
 * instance shares it.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelDeserializer extends FbJsonDeserializer {
  // JSON field names mapped to the model's declared fields.
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    // Registration happens at class-load time, so constructing this instance here also runs the
    // constructor's init call for the model class.
    GlobalAutoGenDeserializerCache.register(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelDeserializer());

    // getDeclaredField throws NoSuchFieldException if the model lacks a named field. The catch
    // rethrows it unchecked, and inside a static initializer that makes class initialization fail.
    try {
      Map<String, FbJsonField> jsonNamesToFields = Maps.newHashMap();
      jsonNamesToFields.put("id", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getDeclaredField("id")));
      jsonNamesToFields.put("name", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getDeclaredField("name")));
      // JSON keys are snake_case while the Java fields are camelCase: "category_names" fills
      // categoryNames and "profile_picture" fills profilePicture. Both names in a put must change
      // together.
      jsonNamesToFields.put("category_names", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getDeclaredField("categoryNames")));
      jsonNamesToFields.put("profile_picture", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getDeclaredField("profilePicture")));
      jsonNamesToFields.put("address", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getDeclaredField("address")));
      // The public static map is wrapped as unmodifiable, so outside code can read it but not
      // change it.
      fieldsByJsonName = Collections.unmodifiableMap(jsonNamesToFields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelDeserializer() {
    init(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // Keys in the local map win. "address" resolves here and never reaches the superclass, while
    // an unlisted key goes to super.getField and its result is returned unchanged.
    FbJsonField field = fieldsByJsonName.get(jsonFieldName);

    if (field == null) {
      field = super.getField(jsonFieldName);
    }

    return field;
  }

  public static Set<String> getJsonFields() {
    // Each call builds a new mutable set, so changing the result does not touch the shared map.
    Set<String> jsonFields = Sets.newHashSet();

    jsonFields.addAll(fieldsByJsonName.keySet());

    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    // If the superclass returns null, only the five local keys are returned.
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }

    return jsonFields;
  }
}
