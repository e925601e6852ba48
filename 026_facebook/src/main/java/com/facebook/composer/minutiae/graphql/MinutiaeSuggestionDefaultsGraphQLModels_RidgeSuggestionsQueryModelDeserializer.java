/*
 * Lets the shared FbJsonDeserializer machinery fill a ridge suggestions query model from JSON by
 * tying the JSON key "suggested_taggable_activities" to the model's suggestedTaggableActivities
 * field. When the class loads, the first static block registers an instance in
 * GlobalAutoGenDeserializerCache, and the second builds a read-only name-to-field table by
 * reflection. getField checks that table before falling back to the parent class, and
 * getJsonFields reports the table's names together with the parent's names.
 */
package com.facebook.composer.minutiae.graphql;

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
 * Deserializer for {@link MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel}
 */
public class MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelDeserializer
    extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(
        MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel.class,
        new MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelDeserializer());
  }

  @Override
  public FbJsonField getField(String name) {
    // Lookup is by the exact JSON key, so "suggestedTaggableActivities" in camelCase misses here
    // and goes to the parent.
    FbJsonField jsonField = __JSONFIELDS.get(name);
    return jsonField != null ? jsonField : super.getField(name);
  }

  public static final Map<String, FbJsonField> __JSONFIELDS;

  static {
    Map<String, FbJsonField> builder = Maps.newHashMap();
    try {
      // getDeclaredField throws if the model field is renamed, and the catch turns that into an
      // unchecked failure of class initialization.
      builder.put("suggested_taggable_activities",
          FbJsonField.jsonField(
              MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel.class.getDeclaredField("suggestedTaggableActivities")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // The wrapper stops anyone from adding or removing keys after the static block finishes.
    __JSONFIELDS = Collections.unmodifiableMap(builder);
  }

  /**
   * Each call returns a new mutable set, so callers can change it without touching __JSONFIELDS; a
   * null from the parent leaves just the one local key.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(__JSONFIELDS.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelDeserializer() {
    // init binds this deserializer to the model class whose fields the table names.
    init(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel.class);
  }
}
