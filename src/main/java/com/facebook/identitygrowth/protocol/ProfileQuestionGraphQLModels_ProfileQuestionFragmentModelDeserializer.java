/*
 * Reads profile question fragments from JSON by mapping nine snake-case keys onto camel-case model
 * fields, from graph_api_id through privacy_option. Loading the class registers one instance in
 * the global deserializer cache and builds the map that getField checks before the base class.
 * getJsonFields reports these nine keys together with the base class names.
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

public class ProfileQuestionGraphQLModels_ProfileQuestionFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable map from JSON key to reflected model field, filled once in the static initializer
   * and shared by all instances.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class, new ProfileQuestionGraphQLModels_ProfileQuestionFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each key maps to the camel-case form of itself; for example graph_api_id resolves to the
      // field graphApiId and about_page_edit_url to aboutPageEditUrl.
      fieldsByKey.put("graph_api_id", FbJsonField.jsonField(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getDeclaredField("graphApiId")));
      fieldsByKey.put("typeahead_placeholder", FbJsonField.jsonField(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getDeclaredField("typeaheadPlaceholder")));
      fieldsByKey.put("typeahead_section", FbJsonField.jsonField(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getDeclaredField("typeaheadSection")));
      fieldsByKey.put("about_page_edit_url", FbJsonField.jsonField(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getDeclaredField("aboutPageEditUrl")));
      fieldsByKey.put("prompt_question", FbJsonField.jsonField(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getDeclaredField("promptQuestion")));
      // Nested objects and lists are mapped the same way as plain values here: by JSON key to a
      // reflected field.
      fieldsByKey.put("secondary_options", FbJsonField.jsonField(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getDeclaredField("secondaryOptions")));
      fieldsByKey.put("predefined_options", FbJsonField.jsonField(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getDeclaredField("predefinedOptions")));
      fieldsByKey.put("inferences", FbJsonField.jsonField(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getDeclaredField("inferences")));
      fieldsByKey.put("privacy_option", FbJsonField.jsonField(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class.getDeclaredField("privacyOption")));
      // Wrapped unmodifiable so no caller can add or remove keys after initialization.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any of the nine getDeclaredField calls failing aborts the whole initializer, so one wrong
      // field name makes the class unusable.
      throw Throwables.propagate(e);
    }
  }

  /**
   * New set of the nine keys plus the base class names when that set is non-null.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys are matched exactly: graphApiId in camel case finds no entry and is passed on to
    // super.getField.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Binds this deserializer to the fragment model class through the base class init.
   */
  public ProfileQuestionGraphQLModels_ProfileQuestionFragmentModelDeserializer() {
    init(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel.class);
  }
}
