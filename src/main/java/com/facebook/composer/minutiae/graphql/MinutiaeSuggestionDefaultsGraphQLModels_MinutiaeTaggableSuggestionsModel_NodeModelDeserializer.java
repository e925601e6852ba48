/*
 * Tells the shared JSON deserializer how to fill a suggestion's node model. The static block
 * registers an instance in GlobalAutoGenDeserializerCache and builds FIELD_MAP from each JSON key
 * to the model's Java field; getField and getJsonFields answer from that map first and fall back
 * to what FbJsonDeserializer itself knows.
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

public class MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModelDeserializer extends FbJsonDeserializer {
  /**
   * Keyed by JSON name, so taggable_activity finds the Java field taggableActivity; the map cannot
   * be changed once built.
   */
  public static final Map<String, FbJsonField> FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel.class, new MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField throws when the model has no field of that name, so renaming a model
      // field without changing it here makes this class fail to initialize.
      fieldsByKey.put("object", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel.class.getDeclaredField("object")));
      fieldsByKey.put("taggable_activity", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel.class.getDeclaredField("taggableActivity")));
      fieldsByKey.put("taggable_activity_icon", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel.class.getDeclaredField("taggableActivityIcon")));
      FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows unchecked exceptions as they are and wraps checked ones,
      // such as NoSuchFieldException, in a RuntimeException.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // The superclass set may be null; then the result holds only this model's three keys.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys not in this model's map are left to the superclass.
    FbJsonField field = FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModelDeserializer() {
    init(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel.class);
  }
}
