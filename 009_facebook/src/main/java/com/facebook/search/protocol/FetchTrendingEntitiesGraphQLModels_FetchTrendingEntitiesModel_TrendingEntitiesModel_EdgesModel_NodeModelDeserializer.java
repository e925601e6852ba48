/*
 * Supplies the field table used to read the trending node model from JSON, tying each JSON key by
 * reflection to a declared field of that model class. getJsonFieldMap builds the table once,
 * lazily and under the class lock, and the static block makes that first call at class
 * initialization. The same first call registers a new instance with
 * GlobalAutoGenDeserializerCache. getField and getJsonFields read the table and add what the base
 * FbJsonDeserializer provides.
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

public class FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
  /**
   * Stays null until the first getJsonFieldMap call succeeds; after that it holds an unmodifiable
   * map that is never replaced.
   */
  private static Map<String, FbJsonField> jsonFieldMap;

  @Override
  public final FbJsonField getField(String fieldName) {
    // Keys in the table win; any other key is resolved by the base class instead.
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
        map.put("__type__", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
        map.put("id", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel.class.getDeclaredField("id")));
        map.put("trending_topic_name", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel.class.getDeclaredField("trendingTopicName")));
        map.put("related_article_title", FbJsonField.jsonField(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel.class.getDeclaredField("relatedArticleTitle")));
        jsonFieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // getDeclaredField throws a checked NoSuchFieldException if a model field is renamed or
        // removed, and propagate rethrows it unchecked. Because the static block makes the first
        // call, class initialization then fails and the registration below is skipped.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel.class, new FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_NodeModelDeserializer());
    }
    return jsonFieldMap;
  }

  public FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_NodeModelDeserializer() {
    init(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel.class);
  }

  public static Set<String> getJsonFields() {
    // Returns a fresh mutable set on each call: the four keys above plus the base class's fields
    // when it reports any.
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
