/*
 * Binds the JSON keys of a bookmarks group to BookmarksGroup fields, and registers an instance in
 * a global deserializer cache as soon as the class initializes. getField answers from this table
 * first and otherwise from the parent deserializer; getJsonFields returns a new set joining both
 * key sets.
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

public class BookmarksGroupDeserializer extends com.facebook.common.json.FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(BookmarksGroup.class, new BookmarksGroupDeserializer());
    try {
      Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
      _jsonFields.put("id", FbJsonField.jsonField(BookmarksGroup.class.getDeclaredField("id")));
    _jsonFields.put("name", FbJsonField.jsonField(BookmarksGroup.class.getDeclaredField("name")));
    // These keys differ from their fields: "visible_count" fills mVisibleCount and "all" fills
    // mAll. If any named field no longer exists, getDeclaredField fails and the rethrown error
    // stops the class from loading.
    _jsonFields.put("visible_count", FbJsonField.jsonField(BookmarksGroup.class.getDeclaredField("mVisibleCount")));
    _jsonFields.put("all", FbJsonField.jsonField(BookmarksGroup.class.getDeclaredField("mAll")));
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

  public BookmarksGroupDeserializer() {
    init(BookmarksGroup.class);
  }
}
