/*
 * Lets the shared FbJsonDeserializer machinery fill the suggested-taggable-activities model from
 * JSON by tying the keys "has_commercial" and "edges" to the model's fields. When the class loads,
 * it registers an instance in GlobalAutoGenDeserializerCache and builds a read-only name-to-field
 * table by reflection. getField checks that table before deferring to the parent, and
 * getJsonFields merges the table's names with the parent's.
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
 * Deserializer for {@link MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel}
 */
public class MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelDeserializer
    extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(
        MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class,
        new MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelDeserializer());
  }

  @Override
  public FbJsonField getField(String name) {
    // The key must match exactly, so "hasCommercial" falls through to super.getField.
    FbJsonField jsonField = __JSONFIELDS.get(name);
    return jsonField != null ? jsonField : super.getField(name);
  }

  public static final Map<String, FbJsonField> __JSONFIELDS;

  static {
    Map<String, FbJsonField> builder = Maps.newHashMap();
    try {
      // The JSON name differs from the Java name, so renaming the field means changing this string
      // and the serializer's key.
      builder.put("has_commercial",
          FbJsonField.jsonField(
              MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class.getDeclaredField("hasCommercial")));
      builder.put("edges",
          FbJsonField.jsonField(
              MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class.getDeclaredField("edges")));
    } catch (Exception e) {
      // A failed reflective lookup for either field aborts class initialization, so no half-built
      // table is ever used.
      throw Throwables.propagate(e);
    }
    // Wrapping makes the table read-only once both entries are in.
    __JSONFIELDS = Collections.unmodifiableMap(builder);
  }

  /**
   * Returns a fresh set of "has_commercial" and "edges" plus the parent's names; a null from the
   * parent adds nothing.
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

  public MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelDeserializer() {
    // init ties this instance to the nested model class that the table's fields belong to.
    init(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class);
  }
}
