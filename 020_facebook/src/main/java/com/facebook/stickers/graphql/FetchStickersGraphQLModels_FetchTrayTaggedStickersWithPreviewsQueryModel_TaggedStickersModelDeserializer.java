/*
 * Maps the "nodes" key of the with-previews tagged-stickers connection onto its model's nodes
 * field. An instance of this deserializer is handed to GlobalAutoGenDeserializerCache when the
 * class initializes. getField tries this one-entry table and then the base class, and
 * getJsonFields merges the two sets of names.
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

/**
 * Deserializer for FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModelDeserializer());
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field != null ? field : super.getField(fieldName);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> autoFields = FbJsonDeserializer.getJsonFields();
    if (autoFields != null) {
        fields.addAll(autoFields);
    }
    return fields;
  }

  static {
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      // Passes the with-previews NodesModel along with the nodes field. That model's deserializer
      // appears below, with the keys pack, thread_image, animated_image, preview_image and id. The
      // plain tray connection passes StickerFieldsModel here instead.
      map.put("nodes", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // If the nodes field is missing, class initialization fails here instead of continuing.
      throw Throwables.propagate(e);
    }
  }

  public  FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModelDeserializer() {
    // init receives the model class that this deserializer fills.
    this.init(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class);
  }
}
