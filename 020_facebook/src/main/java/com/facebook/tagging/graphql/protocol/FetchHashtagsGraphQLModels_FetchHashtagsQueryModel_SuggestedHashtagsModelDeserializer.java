/*
 * Maps the JSON key nodes to the suggested hashtags model's nodes field, and registers this
 * deserializer in the global cache at class initialization. The field entry also carries
 * NodesModel.class, the element type of that list. getField consults this map first and defers to
 * the base class for any other key.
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
 * Deserializer for {@link FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel }
 */
public class FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModelDeserializer extends FbJsonDeserializer {
  static {
    // Registration runs before fieldMap is assigned, because static blocks execute top to bottom.
    GlobalAutoGenDeserializerCache.register(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel.class, new FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModelDeserializer());
  }

  public FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModelDeserializer() {
    init(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel.class);
  }

  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> typeSafeFieldMap;
    try {
      typeSafeFieldMap = Maps.newHashMap();
      typeSafeFieldMap.put("nodes", FbJsonField.jsonField(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel.class.getDeclaredField("nodes"), FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel.class));
    } catch (Exception e) {
      // A missing nodes field makes class initialization fail with the wrapped unchecked
      // exception.
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(typeSafeFieldMap);
  }


  public static Set<String> getJsonFields() {
    Set<String> typeSafeJsonFields = Sets.newHashSet();
    typeSafeJsonFields.addAll(fieldMap.keySet());
    Set superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      typeSafeJsonFields.addAll(superFields);
    }
    return typeSafeJsonFields;
  }

   @Override
   public FbJsonField getField(String name) {
    // Unknown keys get the base class's answer: getField("nodes") hits this map, while
    // getField("other") goes to super.
    FbJsonField jsonField = fieldMap.get(name);
    if (jsonField == null) {
      return super.getField(name);
    }
    return jsonField;
 }
}
