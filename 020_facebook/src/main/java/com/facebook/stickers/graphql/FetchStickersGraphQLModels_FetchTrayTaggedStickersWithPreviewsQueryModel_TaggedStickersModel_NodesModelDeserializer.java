/*
 * Maps the five JSON keys of a with-previews sticker node onto its model fields. An instance of
 * this deserializer is handed to GlobalAutoGenDeserializerCache when the class initializes. The
 * static table turns snake_case keys into camelCase fields, for example "thread_image" into
 * threadImage, while "pack" and "id" keep their names. getField checks the table before the base
 * class, and getJsonFields returns the merged names.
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
 * Deserializer for FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer());
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // A key outside these five, such as "__type__", goes to super.getField.
    return field != null ? field : super.getField(fieldName);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    // If the base list has two names, for example, the result has seven entries, or fewer if any
    // name repeats.
    fields.addAll(jsonFieldMap.keySet());
    Set<String> autoFields = FbJsonDeserializer.getJsonFields();
    if (autoFields != null) {
        fields.addAll(autoFields);
    }
    return fields;
  }

  static {
    try {
      // Each put looks up its Java field by name. If a model field is renamed without changing its
      // string here, getDeclaredField throws.
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put("pack", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("pack")));
      map.put("thread_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("threadImage")));
      map.put("animated_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("animatedImage")));
      map.put("preview_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("previewImage")));
      map.put("id", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class.getDeclaredField("id")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // That exception is rethrown through Throwables.propagate, so the class fails to initialize
      // instead of running with only part of the table.
      throw Throwables.propagate(e);
    }
  }

  public  FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModel_TaggedStickersModel_NodesModelDeserializer() {
    this.init(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel.class);
  }
}
