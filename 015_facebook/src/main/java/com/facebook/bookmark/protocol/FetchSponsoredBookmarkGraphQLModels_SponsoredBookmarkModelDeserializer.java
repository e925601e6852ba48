/*
 * Binds eleven JSON keys of a sponsored bookmark to the fields of the sponsored bookmark model,
 * and registers a deserializer for it in the global cache when the class initializes. Keys whose
 * spelling differs from their fields are mapped explicitly, for example "detection_strings" to
 * detectionStrings and "sponsored_data" to sponsoredData. getField consults this table before the
 * parent deserializer, and getJsonFields returns a fresh set joining this table's keys with the
 * parent's.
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

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModelDeserializer extends com.facebook.common.json.FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModelDeserializer());
    try {
      Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
      // Every entry is looked up by reflection inside one try block, so a single renamed field
      // fails the whole table and, through Throwables.propagate, the class initialization.
      _jsonFields.put("detection_strings", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("detectionStrings")));
    _jsonFields.put("id", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("id")));
    _jsonFields.put("name", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("name")));
    _jsonFields.put("state", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("state")));
    _jsonFields.put("url", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("url")));
    _jsonFields.put("body", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("body")));
    _jsonFields.put("bookmarked_node", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("bookmarkedNode")));
    _jsonFields.put("context_sentence", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("contextSentence")));
    _jsonFields.put("creative_media", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("creativeMedia")));
    _jsonFields.put("image75", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("image75")));
    _jsonFields.put("sponsored_data", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getDeclaredField("sponsoredData")));
      jsonFieldMap = Collections.unmodifiableMap(_jsonFields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public com.facebook.common.json.FbJsonField getField(String fieldName) {
    // A key found here wins over any field the parent deserializer knows by the same name.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    // A null parent set is skipped, and the result is a new mutable set on each call.
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }

  public FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModelDeserializer() {
    // Ties this deserializer instance to the sponsored bookmark model class.
    init(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class);
  }
}
