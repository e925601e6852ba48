/*
 * Deserializes the taggable-suggestions model: a static map ties its six JSON keys to the model's
 * fields, with element types given for the two list fields. One instance is registered in a global
 * cache when the class loads. getField looks names up in that map and otherwise asks the base
 * class, and getJsonFields merges the map's keys with the base class's names.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.enums.GraphQLTaggableActivitySuggestionMechanism;
import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class, new MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("display_name", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class.getDeclaredField("displayName")));
      // The extra class argument passes the enum class as the element type of the
      // suggestion_mechanisms list.
      fieldsByKey.put("suggestion_mechanisms", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class.getDeclaredField("suggestionMechanisms"), GraphQLTaggableActivitySuggestionMechanism.class));
      fieldsByKey.put("tracking", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class.getDeclaredField("tracking")));
      // Likewise, custom_icon_suggestions gives the icon model class as its element type; node and
      // subtext are single objects and pass none.
      fieldsByKey.put("custom_icon_suggestions", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class.getDeclaredField("customIconSuggestions"), MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class));
      fieldsByKey.put("node", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class.getDeclaredField("node")));
      fieldsByKey.put("subtext", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class.getDeclaredField("subtext")));
      FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A missing field name in the model makes getDeclaredField throw, and class initialization
      // fails with the unchecked exception.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // Base names are added only when the base returns a set.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = FIELD_MAP.get(fieldName);
    // Names outside the six keys fall through to the base lookup.
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModelDeserializer() {
    init(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class);
  }
}
