/*
 * Binds the single JSON key "text" of a sponsored bookmark's body to the body model's text field,
 * and registers a deserializer for that model in the global cache when the class initializes.
 * Lookups try that one-entry table first, then the parent deserializer.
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

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BodyModelDeserializer extends com.facebook.common.json.FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BodyModelDeserializer());
    try {
      Map<String, FbJsonField> _jsonFields = Maps.newHashMap();
      // If the body model loses its text field, getDeclaredField throws, and the rethrown error
      // stops this class from initializing.
      _jsonFields.put("text", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel.class.getDeclaredField("text")));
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
    // Parent keys are added only when the parent returns a set, and the combined set is built anew
    // on each call.
    if (parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }

  public FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_BodyModelDeserializer() {
    init(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel.class);
  }
}
