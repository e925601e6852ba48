/*
 * Binds the JSON keys "__type__" and "tagged_stickers" of
 * FetchAvailableTaggedStickersWithPreviewsQueryModel to the model fields graphqlObjectType and
 * taggedStickers. Class initialization registers an instance with GlobalAutoGenDeserializerCache
 * and then builds the read-only jsonFieldMap. getField and getJsonFields both read that map, and
 * they fall back to or merge in FbJsonDeserializer's own fields.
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

public class FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModelDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel.class,
      new FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModelDeserializer());
    Map<String, FbJsonField> jsonFieldMapTemp;
    try {
      jsonFieldMapTemp = Maps.newHashMap();
      // The JSON key and the Java field name differ here, so this entry is what links "__type__"
      // to graphqlObjectType.
      jsonFieldMapTemp.put("__type__", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel.class.getDeclaredField("graphqlObjectType")));
      jsonFieldMapTemp.put("tagged_stickers", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel.class.getDeclaredField("taggedStickers")));
    } catch (Exception e) {
      // If either reflective lookup fails, the exception escapes the static initializer and the
      // class cannot be initialized.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonFieldMapTemp);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // This class's keys win; a null from jsonFieldMap hands the name to the superclass.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The superclass set may be null, in which case only this class's two keys are returned.
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModelDeserializer() {
    // Binds this deserializer instance to the model class through the inherited init.
    init(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel.class);
  }
}
