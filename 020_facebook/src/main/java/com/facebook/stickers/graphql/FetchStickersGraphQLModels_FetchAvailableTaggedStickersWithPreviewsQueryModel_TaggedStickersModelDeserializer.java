/*
 * Binds the "nodes" key of the previews query's TaggedStickersModel to its nodes field and tags
 * that entry with the NodesModel class. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and fills an unmodifiable jsonFieldMap. getField resolves names
 * from that map first, and getJsonFields merges its keys with FbJsonDeserializer's.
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

public class FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModelDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    // Registration comes before the map is filled, so the registered instance depends on this
    // block completing before any lookup.
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class,
      new FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModelDeserializer());
    Map<String, FbJsonField> jsonFieldMapTemp;
    try {
      jsonFieldMapTemp = Maps.newHashMap();
      // Unlike the plain tagged-stickers deserializer, this entry names the NodesModel class,
      // whose own deserializer lists the pack, image and id keys.
      jsonFieldMapTemp.put("nodes", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class));
    } catch (Exception e) {
      // Any reflection failure becomes an unchecked exception and aborts class initialization.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonFieldMapTemp);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Example: "nodes" resolves here, while a key such as "pack" is not in this map and goes to
    // super.getField.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // Creates a new HashSet on each call, and duplicate names from the superclass collapse into
    // one entry.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class);
  }
}
