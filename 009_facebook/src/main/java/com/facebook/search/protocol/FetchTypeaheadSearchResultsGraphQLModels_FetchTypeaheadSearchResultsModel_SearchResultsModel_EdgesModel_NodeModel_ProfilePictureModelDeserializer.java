/*
 * Maps JSON keys onto the profile picture model's fields for the shared FbJsonDeserializer
 * machinery. The static block builds the key map as soon as the class loads, and that first build
 * also registers an instance in GlobalAutoGenDeserializerCache. After that, getField and
 * getJsonFields read the same cached map.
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

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {

  /**
   * Built once under the class lock and read-only after that; it stays null until the first
   * getJsonFieldMap call completes.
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
        // Reflection ties the JSON key to the declared field named uri; if the model has no such
        // field, NoSuchFieldException is thrown here.
        fieldMap.put("uri", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel.class.getDeclaredField("uri")));
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        // Checked reflection errors are rethrown unchecked, so a failed build aborts class
        // initialization and jsonFieldMap stays null.
        throw Throwables.propagate(e);
      }
      // Skipped when the map build throws. By this point jsonFieldMap is already set, so a
      // reentrant call on the same thread returns it instead of building again.
      GlobalAutoGenDeserializerCache.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer());
    }
    return jsonFieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getJsonFieldMap().get(fieldName);
    // Keys in this map win; any other name falls through to super.getField.
    return field != null ? field : super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    // Builds a fresh set on each call, merging this map's single key with the base class's static
    // set. A null base set is skipped, and a name present in both appears once.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(getJsonFieldMap().keySet());
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }

  public FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer() {
    // Binds the instance to the profile picture model class.
    init(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel.class);
  }
}
