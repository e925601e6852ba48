/*
 * Gives FbJsonDeserializer the key map for the typeahead suggestions model. The static block
 * forces the map to be built on class load, and that first build also registers an instance in
 * GlobalAutoGenDeserializerCache. After that, getField and getJsonFields reuse the cached map.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTypeaheadSuggestionsGraphQLModels_FetchTypeaheadSuggestionsModelDeserializer extends FbJsonDeserializer {

  /**
   * Assigned lazily under the class lock and unmodifiable once set.
   */
  private static Map<String, FbJsonField> jsonFieldMap;

  static {
    getJsonFieldMap();
  }

  /**
   * Builds the map from JSON keys to the model's fields on first use and
   * registers this deserializer in the global cache.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // Maps the suggestions key to the declared suggestions field; if that field is renamed,
        // NoSuchFieldException is thrown here.
        fieldMap.put("suggestions", FbJsonField.jsonField(FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel.class.getDeclaredField("suggestions")));
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        // Rethrows unchecked, so a build failure escapes the static block and leaves the map null.
        throw Throwables.propagate(e);
      }
      // Only reached after the map is set, so one successful build registers one instance.
      GlobalAutoGenDeserializerCache.register(FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel.class, new FetchTypeaheadSuggestionsGraphQLModels_FetchTypeaheadSuggestionsModelDeserializer());
    }
    return jsonFieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getJsonFieldMap().get(fieldName);
    // Falls back to the base class for any name other than suggestions.
    return field != null ? field : super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    // Builds a fresh set on each call; a null base set contributes nothing, and duplicate names
    // collapse.
    jsonFields.addAll(getJsonFieldMap().keySet());
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }

  public FetchTypeaheadSuggestionsGraphQLModels_FetchTypeaheadSuggestionsModelDeserializer() {
    init(FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel.class);
  }
}
