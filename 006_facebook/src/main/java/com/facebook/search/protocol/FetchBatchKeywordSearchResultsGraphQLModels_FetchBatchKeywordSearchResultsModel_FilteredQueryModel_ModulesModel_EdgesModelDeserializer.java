/*
 * Reads JSON into the edges model of the batch keyword search results by mapping the JSON key
 * "node" to the model's field of the same name. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and builds a read-only, one-entry field map. getField answers
 * from that map first and otherwise asks the base deserializer. getJsonFields reports this map's
 * keys together with the base class's.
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

public class FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelDeserializer extends FbJsonDeserializer {
    
  /**
   * Filled once in the static block and wrapped unmodifiable, so later lookups cannot change it.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  
  static {
    GlobalAutoGenDeserializerCache.register(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel.class, new FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelDeserializer());
    Map<String, FbJsonField> jsonMap = null;
    try {
    jsonMap = Maps.newHashMap();
    // If the model has no field named node, getDeclaredField throws NoSuchFieldException, and
    // Throwables.propagate rethrows it unchecked, so class initialization fails.
    jsonMap.put("node", FbJsonField.jsonField(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel.class.getDeclaredField("node")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonMap);
  }
  
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
    // Unknown names fall through to the base deserializer rather than returning null here.
    return jsonField == null ? super.getField(fieldName) : jsonField;
  }
  
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    // The base set may be null and is then skipped, leaving only "node".
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if(superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }
  
  public FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModel_EdgesModelDeserializer() {
    init(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel.class);
  }
  
}
