/*
 * Registers a deserializer for the sponsored-bookmark query model in the global cache at class
 * load, and binds its single JSON key, "bookmarks", to the model's field of the same name.
 * getField checks that one-entry table before the parent deserializer, and getJsonFields merges
 * both key sets into a fresh set.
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

public class FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModelDeserializer extends com.facebook.common.json.FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel.class, new FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModelDeserializer());
    try {
      Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
      _jsonFields.put("bookmarks", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel.class.getDeclaredField("bookmarks")));
      jsonFieldMap = Collections.unmodifiableMap(_jsonFields);
    } catch (Exception e) {
      // Wraps a missing-field error as unchecked so the static block can throw it; the class then
      // fails to initialize.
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
    // A null parent set is skipped rather than added.
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }

  public FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModelDeserializer() {
    init(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel.class);
  }
}
