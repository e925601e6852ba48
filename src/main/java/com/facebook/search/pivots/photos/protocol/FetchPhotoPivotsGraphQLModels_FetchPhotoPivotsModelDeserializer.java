/*
 * Maps the JSON keys of the FetchPhotoPivots response onto the fields of FetchPhotoPivotsModel for
 * the shared FbJsonDeserializer machinery. Loading the class registers one instance in the global
 * deserializer cache and builds a fixed key-to-field table by reflection. getField consults that
 * table first and passes unknown keys on to the base class.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel.class, new FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // __type__ fills graphqlObjectType and search_pivots fills searchPivots. The Java field
      // names must match the model exactly, or getDeclaredField throws.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("search_pivots", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel.class.getDeclaredField("searchPivots")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // NoSuchFieldException is a checked exception, so it is wrapped in a RuntimeException and
      // class initialization fails.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModelDeserializer() {
    init(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel.class);
  }
}
