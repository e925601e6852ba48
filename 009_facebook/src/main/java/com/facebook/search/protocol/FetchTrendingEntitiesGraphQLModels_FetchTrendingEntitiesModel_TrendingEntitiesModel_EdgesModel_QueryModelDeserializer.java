/*
 * Maps the single JSON key query_function to the queryFunction field of the trending query model,
 * so that model can be read from JSON. getJsonFieldMap builds this one-entry table lazily under
 * the class lock and is first called from the static block during class initialization. On that
 * first successful build it registers an instance with GlobalAutoGenDeserializerCache. getField
 * and getJsonFields consult the table before, or together with, the base FbJsonDeserializer.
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

public class FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_QueryModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> jsonFieldMap;

  @Override
  public final FbJsonField getField(String fieldName) {
    // Any key other than query_function is looked up by the base class.
    FbJsonField jsonField = getJsonFieldMap().get(fieldName);
    if (jsonField == null) {
      return super.getField(fieldName);
    }
    return jsonField;
  }

  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> map = Maps.newHashMap();
        map.put("query_function", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel.class.getDeclaredField("queryFunction")));
        jsonFieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // A missing queryFunction field raises NoSuchFieldException, rethrown unchecked. Thrown
        // from the static block's call, it fails class initialization and leaves jsonFieldMap
        // null.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel.class, new FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_QueryModelDeserializer());
    }
    return jsonFieldMap;
  }

  public FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_QueryModelDeserializer() {
    init(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel.class);
  }

  public static Set<String> getJsonFields() {
    // Example: if the base reports no fields, the result is the set {query_function}; a new set is
    // made on every call.
    Set<String> result = Sets.newHashSet();
    result.addAll(getJsonFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      result.addAll(superFields);
    }
    return result;
  }

  static {
    getJsonFieldMap();
  }
}
