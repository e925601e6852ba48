/*
 * Maps the one JSON key "uri" of a typeahead result page's profile picture to the picture model's
 * field. A static block registers one instance in a global cache for the model class and
 * reflectively builds an unmodifiable single-entry map. getField looks there first and otherwise
 * asks the superclass. getJsonFields returns a new set holding "uri" plus any keys the superclass
 * reports.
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

public class ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {
  // JSON field names mapped to the model's declared fields.
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    // Registering at class load builds the instance, and its constructor calls init for the
    // picture model.
    GlobalAutoGenDeserializerCache.register(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelDeserializer());

    // If the model has no declared field "uri", the reflective lookup throws, and the exception is
    // rethrown unchecked so the class fails to initialize.
    try {
      Map<String, FbJsonField> jsonNamesToFields = Maps.newHashMap();
      jsonNamesToFields.put("uri", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel.class.getDeclaredField("uri")));
      fieldsByJsonName = Collections.unmodifiableMap(jsonNamesToFields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelDeserializer() {
    init(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel.class);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // For "uri" the local field is returned; every other key is passed on to super.getField.
    FbJsonField field = fieldsByJsonName.get(jsonFieldName);

    if (field == null) {
      field = super.getField(jsonFieldName);
    }

    return field;
  }

  public static Set<String> getJsonFields() {
    // A fresh set is returned on each call, so callers may add to it or remove from it freely.
    Set<String> jsonFields = Sets.newHashSet();

    jsonFields.addAll(fieldsByJsonName.keySet());

    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    // A null superclass result leaves the set with "uri" alone.
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }

    return jsonFields;
  }
}
