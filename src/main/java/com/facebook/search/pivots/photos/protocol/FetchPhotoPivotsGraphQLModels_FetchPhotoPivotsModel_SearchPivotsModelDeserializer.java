/*
 * Maps the single edges key of the search pivots connection onto SearchPivotsModel. The static
 * block registers an instance in the global cache and builds the table by reflection; a missing
 * field aborts class loading. getJsonFields reports this key together with the base keys, and
 * getField resolves a key locally first and then through the base class.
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

public class FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel.class, new FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The extra class argument names the element type of the edges list, so each entry of the
      // JSON array is read as an EdgesModel.
      fieldsByKey.put("edges", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel.class.getDeclaredField("edges"), FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel.class));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    // The base set may be null; the union then holds only this class's key, for example {"edges"}.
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

  public FetchPhotoPivotsGraphQLModels_FetchPhotoPivotsModel_SearchPivotsModelDeserializer() {
    init(FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel.class);
  }
}
