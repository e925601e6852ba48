/*
 * Reads the Image75 model from JSON. Its static initializer registers one instance in
 * GlobalAutoGenDeserializerCache and builds jsonFields, a read-only map from each JSON key to the
 * model field of the same name, found by reflection. getField looks in that map first and falls
 * back to the base deserializer, and getJsonFields merges both sets of names.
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

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_Image75ModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_Image75ModelDeserializer());
    // getDeclaredField throws if the model lacks any of these five fields; the exception is
    // rethrown unchecked, so class initialization fails.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("height", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model.class.getDeclaredField("height")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model.class.getDeclaredField("name")));
      fieldsByKey.put("scale", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model.class.getDeclaredField("scale")));
      fieldsByKey.put("uri", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model.class.getDeclaredField("uri")));
      fieldsByKey.put("width", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model.class.getDeclaredField("width")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call, so callers may change it; a null base set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A key known here hides any base field of the same name.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Passes the model class to the base class's init.
   */
  public FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_Image75ModelDeserializer() {
    init(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model.class);
  }
}
