/*
 * Maps the JSON keys of a bookmark to the Bookmark fields they fill, and registers an instance in
 * a global deserializer cache when the class loads. Lookups go to this class's own table first and
 * fall back to the parent deserializer, and getJsonFields reports the union of both key sets.
 */
package com.facebook.bookmark.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class BookmarkDeserializer extends com.facebook.common.json.FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(Bookmark.class, new BookmarkDeserializer());
    // Each key is bound by reflection to a declared field. Renaming a Bookmark field without
    // updating its string here throws NoSuchFieldException, which Throwables.propagate rethrows
    // unchecked, so the class fails to initialize.
    try {
      Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
      _jsonFields.put("id", FbJsonField.jsonField(Bookmark.class.getDeclaredField("id")));
    _jsonFields.put("name", FbJsonField.jsonField(Bookmark.class.getDeclaredField("name")));
    _jsonFields.put("url", FbJsonField.jsonField(Bookmark.class.getDeclaredField("url")));
    _jsonFields.put("icon", FbJsonField.jsonField(Bookmark.class.getDeclaredField("icon")));
    _jsonFields.put("pic", FbJsonField.jsonField(Bookmark.class.getDeclaredField("pic")));
    _jsonFields.put("type", FbJsonField.jsonField(Bookmark.class.getDeclaredField("type")));
    _jsonFields.put("client_token", FbJsonField.jsonField(Bookmark.class.getDeclaredField("clientToken")));
    _jsonFields.put("count", FbJsonField.jsonField(Bookmark.class.getDeclaredField("mCount")));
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

  /**
   * Builds a fresh mutable set on each call; a null parent set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }

  public BookmarkDeserializer() {
    init(Bookmark.class);
  }
}
