/*
 * Maps the JSON keys of the tagged-stickers query result to fields of its model. It registers
 * itself, once at class load, in a global deserializer cache under that model class. Lookups fall
 * back to the parent deserializer for any key not in the local map.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // This runs when the class initializes, so the cache holds this deserializer from the moment
    // the class is loaded.
    GlobalAutoGenDeserializerCache.register(
      FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel.class,
      new FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModelDeserializer()
    );

    Map<String, FbJsonField> jsonFieldsMap = Maps.newHashMap();
    // getDeclaredField throws if a named field does not exist. propagate rethrows that as an
    // unchecked exception, which makes class initialization fail.
    try {
      jsonFieldsMap.put("__type__", FbJsonField.jsonField(
          FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel.class.getDeclaredField("graphqlObjectType")));
      jsonFieldsMap.put("tagged_stickers", FbJsonField.jsonField(
          FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel.class.getDeclaredField("taggedStickers")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(jsonFieldsMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field == null) {
      return super.getField(fieldName);
    }
    return field;
  }

  /**
   * Builds a fresh set on each call, combining the local keys with the parent's set when that set
   * is non-null.
   */
  public static Set<String> getJsonFields() {
    Set<String> retVal = Sets.newHashSet();
    retVal.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      retVal.addAll(superFields);
    }
    return retVal;
  }

  public FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModelDeserializer() {
    // Tells the base class which model type this deserializer produces.
    init(FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel.class);
  }
}
