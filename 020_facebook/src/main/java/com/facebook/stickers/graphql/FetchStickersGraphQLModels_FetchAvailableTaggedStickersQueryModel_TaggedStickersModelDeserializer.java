/*
 * Maps the JSON key "nodes" of a TaggedStickersModel to its Java field for FbJsonDeserializer. The
 * static block registers an instance in GlobalAutoGenDeserializerCache and fills jsonFieldMap by
 * reflection. getField consults that map before falling back to the superclass, and getJsonFields
 * reports the union of both key sets.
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

public class FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModel_TaggedStickersModelDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    // The instance is created and registered before jsonFieldMap is assigned, so the map is only
    // readable once this whole block has finished.
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel.class,
      new FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModel_TaggedStickersModelDeserializer());
    Map<String, FbJsonField> jsonFieldMapTemp;
    try {
      jsonFieldMapTemp = Maps.newHashMap();
      // getDeclaredField throws if the model has no field named "nodes"; the second argument
      // attaches the StickerFieldsModel class to this entry.
      jsonFieldMapTemp.put("nodes", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$StickerFieldsModel.class));
    } catch (Exception e) {
      // Rethrows as an unchecked exception, so a missing field makes class initialization fail
      // instead of leaving a partial map.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonFieldMapTemp);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Example: "nodes" returns the entry built above, while any other name, such as "id", goes to
    // the superclass lookup.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // Builds a fresh set on every call, so callers may change it without touching jsonFieldMap.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModel_TaggedStickersModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel.class);
  }
}
