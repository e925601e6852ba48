/*
 * Supplies the field table used to read an image model from JSON. Its single entry links the key
 * uri to the model's uri field. One instance is registered with GlobalAutoGenDeserializerCache
 * when the class loads, and the constructor calls init with the model class. getField checks this
 * one-entry table before the parent lookup, and getJsonFields adds the parent's keys to uri.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModel_ImageModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModel_ImageModelDeserializer());
  }

  /**
   * Holds only the uri entry and is read-only once the static block finishes.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    try {
      Map aMap = Maps.newHashMap();
      aMap.put("uri", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel.class.getDeclaredField("uri")));
      jsonFields = Collections.unmodifiableMap(aMap);
    } catch (Exception e) {
      // If the model lacks a uri field, getDeclaredField throws, and that becomes an unchecked
      // error during class initialization.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFields.get(fieldName);
    if (jsonField != null) {
      return jsonField;
    }
    return super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set aSet = Sets.newHashSet();
    aSet.addAll(jsonFields.keySet());
    // The parent set is merged only when it is not null. With a null parent set, the result is
    // just the single key uri.
    Set zJsonFields = FbJsonDeserializer.getJsonFields();
    if (zJsonFields != null) {
      aSet.addAll(zJsonFields);
    }
    return aSet;
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModel_ImageModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel.class);
  }
}
