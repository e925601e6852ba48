/*
 * Binds the one JSON key "nodes" to the bookmarks model's nodes field, and registers a
 * deserializer for that model in the global cache when the class initializes. Field lookups try
 * this table first and fall back to the parent deserializer; getJsonFields returns a fresh set of
 * this table's keys plus the parent's.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModel_BookmarksModelDeserializer extends com.facebook.common.json.FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel.class, new FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModel_BookmarksModelDeserializer());
    try {
      Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
      // The key string and the field name must stay in step with the model; a missing field makes
      // getDeclaredField throw, and the class then fails to load.
      _jsonFields.put("nodes", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel.class.getDeclaredField("nodes")));
      jsonFieldMap = Collections.unmodifiableMap(_jsonFields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public com.facebook.common.json.FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }

  public FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModel_BookmarksModelDeserializer() {
    // Ties this deserializer instance to the bookmarks model class.
    init(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel.class);
  }
}
