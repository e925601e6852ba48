/*
 * Maps the JSON keys of an inference-with-explanation fragment to its model's fields:
 * "prompt_add_to_category", "explanation" and "page". A static block registers one instance in a
 * global cache under the model class, then builds an unmodifiable map by reflective field lookup.
 * getField prefers that map and falls back to the superclass. getJsonFields returns a new set that
 * merges the local keys with the superclass's.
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

public class ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelDeserializer extends FbJsonDeserializer {
  // JSON field names mapped to the model's declared fields.
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    // Constructing the instance here runs its init call for the inference model while the class
    // loads.
    GlobalAutoGenDeserializerCache.register(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class, new ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelDeserializer());

    // A renamed or missing model field makes getDeclaredField throw; the exception is rethrown
    // unchecked and stops class initialization.
    try {
      Map<String, FbJsonField> jsonNamesToFields = Maps.newHashMap();
      // The snake_case key "prompt_add_to_category" fills the camelCase field promptAddToCategory;
      // the other two keys use the same name on both sides.
      jsonNamesToFields.put("prompt_add_to_category", FbJsonField.jsonField(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class.getDeclaredField("promptAddToCategory")));
      jsonNamesToFields.put("explanation", FbJsonField.jsonField(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class.getDeclaredField("explanation")));
      jsonNamesToFields.put("page", FbJsonField.jsonField(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class.getDeclaredField("page")));
      fieldsByJsonName = Collections.unmodifiableMap(jsonNamesToFields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public ProfileQuestionGraphQLModels_InferenceWithExplanationFragmentModelDeserializer() {
    init(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // "page" and the other two local keys resolve here; any other key is looked up by
    // super.getField.
    FbJsonField field = fieldsByJsonName.get(jsonFieldName);

    if (field == null) {
      field = super.getField(jsonFieldName);
    }

    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();

    jsonFields.addAll(fieldsByJsonName.keySet());

    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    // If the superclass reports null, the returned set holds only the three local keys.
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }

    return jsonFields;
  }
}
