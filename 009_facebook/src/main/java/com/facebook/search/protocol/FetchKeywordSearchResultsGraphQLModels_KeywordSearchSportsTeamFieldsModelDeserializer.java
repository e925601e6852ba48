/*
 * Maps the JSON keys of a sports-team search result (id, url, name, profile_picture) to fields of
 * the team model, found by reflection. It also registers a deserializer for that model in the
 * global deserializer cache. The static block builds the map when the class loads. getField looks
 * keys up in the map and falls back to the base class, and getJsonFields returns these keys
 * together with the base class's keys.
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

/**
 * Deserializer for {@link com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel}
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Null only until the first getFieldMap call finishes; after that it holds an unmodifiable view
   * that is never rebuilt.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Building the map at class load means the cache registration below happens before any field
    // lookup.
    getFieldMap();
  }

  /**
   * Synchronized so two threads cannot both see null and then build the map and register twice.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> fieldMapLocal;
        fieldMapLocal = Maps.newHashMap();
        fieldMapLocal.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class.getDeclaredField("id")));
        fieldMapLocal.put("url", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class.getDeclaredField("url")));
        fieldMapLocal.put("name", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class.getDeclaredField("name")));
        // The JSON key profile_picture binds to the Java field profilePicture. Lookup is by exact
        // declared name, so renaming that model field makes getDeclaredField throw
        // NoSuchFieldException here.
        fieldMapLocal.put("profile_picture", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class.getDeclaredField("profilePicture")));
        fieldMap = Collections.unmodifiableMap(fieldMapLocal);
      } catch (Exception e) {
        // A reflection failure is rethrown unchecked, so class initialization fails instead of
        // leaving a partial map in place.
        throw Throwables.propagate(e);
      }
      // This runs only on the pass that builds the map, so it registers once; if reflection threw
      // above, nothing is registered.
      GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    // Keys other than the four above, such as any key the model does not declare, are resolved by
    // the base class.
    FbJsonField field = getFieldMap().get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields;
    jsonFields = Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    // A new set is built on every call, and the base class's set is skipped when it is null.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsTeamFieldsModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel.class);
  }
}
