/*
 * Supplies the page info model's JSON key map to FbJsonDeserializer. The map is built when the
 * class loads, and that same first build registers an instance in GlobalAutoGenDeserializerCache.
 * Lookups in getField and the set from getJsonFields both read this map.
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

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_PageInfoModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until first built, then replaced by an unmodifiable map that later calls share.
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
        // The JSON key and the Java field differ in form: end_cursor in the payload fills the
        // declared field endCursor. A missing field throws here.
        fieldMap.put("end_cursor", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel.class.getDeclaredField("endCursor")));
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        // Wraps checked reflection failures in an unchecked exception, so class initialization
        // fails instead of continuing with no map.
        throw Throwables.propagate(e);
      }
      // Registration happens only inside the null branch, so it runs once per successful map
      // build.
      GlobalAutoGenDeserializerCache.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_PageInfoModelDeserializer());
    }
    return jsonFieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getJsonFieldMap().get(fieldName);
    // For example, "end_cursor" resolves from this map, while every other name is delegated to the
    // base class.
    return field != null ? field : super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    // The result is a new mutable set holding end_cursor plus any base class names; a null base
    // set is skipped.
    jsonFields.addAll(getJsonFieldMap().keySet());
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }

  public FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_PageInfoModelDeserializer() {
    // Tells the base class which model type it builds.
    init(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$PageInfoModel.class);
  }
}
