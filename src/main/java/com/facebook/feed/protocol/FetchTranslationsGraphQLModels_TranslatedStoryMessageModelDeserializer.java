/*
 * Registers a deserializer for TranslatedStoryMessageModel in the global cache when this class
 * loads, and keeps a fixed map from JSON names to that model's fields. getField looks a name up in
 * this map first and falls back to the superclass. getJsonFields returns a new set joining these
 * names with the superclass's.
 */
package com.facebook.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTranslationsGraphQLModels_TranslatedStoryMessageModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTranslationsGraphQLModels$TranslatedStoryMessageModel.class, new FetchTranslationsGraphQLModels_TranslatedStoryMessageModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(FetchTranslationsGraphQLModels$TranslatedStoryMessageModel.class.getDeclaredField("id")));
      // Maps the JSON name translated_message_for_viewer to the field translatedMessageForViewer.
      // getDeclaredField goes by the Java name, so renaming the field fails here.
      fields.put("translated_message_for_viewer", FbJsonField.jsonField(FetchTranslationsGraphQLModels$TranslatedStoryMessageModel.class.getDeclaredField("translatedMessageForViewer")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Any failure, such as NoSuchFieldException, is rethrown unchecked, so this class fails to
      // initialize.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // A null superclass set is skipped.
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

  public FetchTranslationsGraphQLModels_TranslatedStoryMessageModelDeserializer() {
    // Binds this deserializer to the model class it builds.
    init(FetchTranslationsGraphQLModels$TranslatedStoryMessageModel.class);
  }
}
