/*
 * Maps the single JSON key "nodes" of the tray tagged-stickers connection onto the model's nodes
 * field. An instance of this deserializer is handed to GlobalAutoGenDeserializerCache when the
 * class initializes. Lookups check this table first and then the base class, and getJsonFields
 * merges both sets of names.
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
 * Deserializer for FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModel_TaggedStickersModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModel_TaggedStickersModelDeserializer());
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Any other key, such as "__type__", is resolved by super.getField.
    return field != null ? field : super.getField(fieldName);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    // The base list may be null, and then the result holds only "nodes".
    Set<String> autoFields = FbJsonDeserializer.getJsonFields();
    if (autoFields != null) {
        fields.addAll(autoFields);
    }
    return fields;
  }

  static {
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      // The other deserializers here pass only a field to jsonField. This call also passes
      // StickerFieldsModel along with the nodes field.
      map.put("nodes", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$StickerFieldsModel.class));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // If the nodes field is missing, the rethrown exception makes class initialization fail.
      throw Throwables.propagate(e);
    }
  }

  public  FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModel_TaggedStickersModelDeserializer() {
    this.init(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel.class);
  }
}
