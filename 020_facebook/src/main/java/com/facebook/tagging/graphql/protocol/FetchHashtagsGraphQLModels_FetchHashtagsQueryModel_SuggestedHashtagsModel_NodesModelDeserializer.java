/*
 * Maps the JSON keys id, url and name to the identically named final fields of one hashtag node,
 * and registers itself in the global deserializer cache when the class initializes. The map is
 * built once in a static block and wrapped read-only, so every instance shares it, and
 * NodesModel.getJsonFields returns it too. getField answers from this map and falls back to the
 * base deserializer for other keys.
 */
package com.facebook.tagging.graphql.protocol;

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
 * Deserializer for {@link FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel }
 */
public class FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModel_NodesModelDeserializer extends FbJsonDeserializer {
  static {
    // This runs before fieldMap is assigned, because static blocks execute in textual order.
    GlobalAutoGenDeserializerCache.register(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel.class, new FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModel_NodesModelDeserializer());
  }

  public FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModel_NodesModelDeserializer() {
    init(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel.class);
  }

  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> typeSafeFieldMap;
    try {
      typeSafeFieldMap = Maps.newHashMap();

      // Each JSON key must name an existing declared field. Renaming id, url or name in the model
      // makes this lookup throw and class initialization fail.
      typeSafeFieldMap.put("id", FbJsonField.jsonField(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel.class.getDeclaredField("id")));

      typeSafeFieldMap.put("url", FbJsonField.jsonField(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel.class.getDeclaredField("url")));

      typeSafeFieldMap.put("name", FbJsonField.jsonField(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel.class.getDeclaredField("name")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(typeSafeFieldMap);
  }


  public static Set<String> getJsonFields() {
    Set<String> typeSafeJsonFields = Sets.newHashSet();
    // Each call builds a new set, for example id, url and name plus the base class's names.
    typeSafeJsonFields.addAll(fieldMap.keySet());
    Set superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      typeSafeJsonFields.addAll(superFields);
    }
    return typeSafeJsonFields;
  }

   @Override
   public FbJsonField getField(String name) {
    FbJsonField jsonField = fieldMap.get(name);
    if (jsonField == null) {
      return super.getField(name);
    }
    return jsonField;
 }
}
