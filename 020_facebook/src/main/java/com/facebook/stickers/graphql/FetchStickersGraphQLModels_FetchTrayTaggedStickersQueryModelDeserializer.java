/*
 * Maps the JSON keys of the tray tagged-stickers query result onto fields of its model. An
 * instance of this deserializer is handed to GlobalAutoGenDeserializerCache when the class
 * initializes. A static block builds a read-only table from each key to an FbJsonField, getField
 * looks keys up there before asking the base class, and getJsonFields returns the names from both.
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
 * Deserializer for FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModelDeserializer());
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // A key that is not in this table, such as "id", falls through to super.getField instead of
    // failing here.
    return field != null ? field : super.getField(fieldName);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    // A new set is built on every call, so callers may change it. Names that also appear in the
    // base list are kept only once.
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
      // getDeclaredField throws if the model does not declare graphqlObjectType. The catch
      // rethrows that error, so the class fails to initialize instead of running with a partial
      // table.
      map.put("__type__", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel.class.getDeclaredField("graphqlObjectType")));
      map.put("tagged_stickers", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel.class.getDeclaredField("taggedStickers")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public  FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModelDeserializer() {
    this.init(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel.class);
  }
}
