/*
 * Maps the JSON keys of the tray tagged-stickers-with-previews query result onto its model fields.
 * An instance of this deserializer is handed to GlobalAutoGenDeserializerCache when the class
 * initializes. The key table is the same as the plain tray query's: "__type__" maps to
 * graphqlObjectType and "tagged_stickers" maps to taggedStickers. getField checks this table
 * before the base class, and getJsonFields merges both sets of names.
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
 * Deserializer for FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModelDeserializer());
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Falling back to super.getField keeps the keys the base class handles working, even though
    // they are not in this table.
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
      map.put("__type__", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel.class.getDeclaredField("graphqlObjectType")));
      map.put("tagged_stickers", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel.class.getDeclaredField("taggedStickers")));
      // Because the map is wrapped as read-only, a later put throws UnsupportedOperationException.
      // This stops anyone from changing lookups that every instance shares.
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // If either declared field is missing, the rethrown exception makes class initialization
      // fail.
      throw Throwables.propagate(e);
    }
  }

  public  FetchStickersGraphQLModels_FetchTrayTaggedStickersWithPreviewsQueryModelDeserializer() {
    this.init(FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel.class);
  }
}
