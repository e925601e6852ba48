/*
 * Describes how JSON for one sticker node of the previews query is read. The keys "pack",
 * "thread_image", "animated_image", "preview_image" and "id" map to the NodesModel fields pack,
 * threadImage, animatedImage, previewImage and id. The static block registers an instance with
 * GlobalAutoGenDeserializerCache, then resolves each field by reflection into an unmodifiable
 * jsonFieldMap. getField prefers this map and otherwise asks the superclass, while getJsonFields
 * returns a new set joining these five keys with the superclass's.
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

public class FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer extends FbJsonDeserializer {
  /**
   * Keyed by JSON name, not Java name; assigned once in the static block and read-only afterwards.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class,
      new FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer());
    Map<String, FbJsonField> jsonFieldMapTemp;
    try {
      // A HashMap keeps no order, so the put order below has no effect on lookups.
      jsonFieldMapTemp = Maps.newHashMap();
      jsonFieldMapTemp.put("pack", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("pack")));
      // Snake-case JSON keys map to camel-case Java fields, and each of the three image keys needs
      // its own entry.
      jsonFieldMapTemp.put("thread_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("threadImage")));
      jsonFieldMapTemp.put("animated_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("animatedImage")));
      jsonFieldMapTemp.put("preview_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("previewImage")));
      // This is the last of five entries; all must resolve or none are kept, since the exception
      // below aborts initialization.
      jsonFieldMapTemp.put("id", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("id")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonFieldMapTemp);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Example: "thread_image" returns the threadImage entry, while "nodes" is not in this map and
    // goes to super.getField.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    // With no superclass fields, the result is exactly the five keys listed above.
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class);
  }
}
