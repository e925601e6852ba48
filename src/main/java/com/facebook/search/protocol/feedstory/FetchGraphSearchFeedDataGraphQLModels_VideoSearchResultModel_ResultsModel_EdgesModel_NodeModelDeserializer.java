/*
 * Maps the JSON keys of a video result node to its model fields: __type__ goes to
 * graphqlObjectType and creation_story goes to creationStory. An instance is registered in
 * GlobalAutoGenDeserializerCache in the static block before the map is built, and getField checks
 * this map ahead of FbJsonDeserializer's own fields.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel.class, new FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModel_NodeModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The JSON key and the Java field name differ completely here, so this lookup cannot be
      // derived from the field name.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("creation_story", FbJsonField.jsonField(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel.class.getDeclaredField("creationStory")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows unchecked exceptions unchanged and wraps checked ones, such
      // as NoSuchFieldException, in a RuntimeException, which fails class initialisation.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModel_NodeModelDeserializer() {
    init(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel.class);
  }
}
