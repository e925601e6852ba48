/*
 * Registers the taggable-objects deserializer in the global cache and maps edges and page_info to
 * the model's fields. The model's getJsonFields returns this map, and getField falls back to the
 * base deserializer for other keys.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTaggableObjectGraphQLModels_MinutiaeTaggableObjectsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel.class, new FetchTaggableObjectGraphQLModels_MinutiaeTaggableObjectsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Unlike page_info, the edges entry also passes the edge model class, which the field's
      // generic List type does not carry at runtime because of erasure.
      fieldsByKey.put("edges", FbJsonField.jsonField(FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel.class.getDeclaredField("edges"), FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class));
      fieldsByKey.put("page_info", FbJsonField.jsonField(FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel.class.getDeclaredField("pageInfo")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A renamed or missing field rethrows unchecked here, so class initialization fails instead
      // of leaving fieldMap unset.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Merges this model's two keys with the base class's, skipping a null base set, and returns a
   * new mutable set on each call.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTaggableObjectGraphQLModels_MinutiaeTaggableObjectsModelDeserializer() {
    init(FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel.class);
  }
}
