/*
 * Binds the JSON key suggested_hashtags to the query model's suggestedHashtags field, and
 * registers itself in the global deserializer cache when the class is initialized. Lookups check
 * this class's field map first and fall back to the base deserializer.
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
 * Deserializer for {@link FetchHashtagsGraphQLModels$FetchHashtagsQueryModel }
 */
public class FetchHashtagsGraphQLModels_FetchHashtagsQueryModelDeserializer extends FbJsonDeserializer {
  static {
    // Static blocks run in textual order, so this registration happens before fieldMap below is
    // assigned.
    GlobalAutoGenDeserializerCache.register(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel.class, new FetchHashtagsGraphQLModels_FetchHashtagsQueryModelDeserializer());
  }

  public FetchHashtagsGraphQLModels_FetchHashtagsQueryModelDeserializer() {
    init(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel.class);
  }

  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> typeSafeFieldMap;
    try {
      typeSafeFieldMap = Maps.newHashMap();
      // getDeclaredField throws if the field is renamed, and the catch turns that into an
      // unchecked error that fails class initialization.
      typeSafeFieldMap.put("suggested_hashtags", FbJsonField.jsonField(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel.class.getDeclaredField("suggestedHashtags")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(typeSafeFieldMap);
  }

  
  public static Set<String> getJsonFields() {
    Set<String> typeSafeJsonFields = Sets.newHashSet();
    // Returns a fresh mutable set that joins this map's keys with the base class's, for example
    // suggested_hashtags plus whatever the base lists.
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
