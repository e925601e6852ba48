/*
 * Deserializes the query model from JSON. When the class loads, the static block registers an
 * instance in the global deserializer cache and builds an unmodifiable map from JSON keys to the
 * model's fields, found by reflection. getField looks names up in that map first and falls back to
 * the base class otherwise.
 */
package com.facebook.photos.albums.protocols;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    Map<String, FbJsonField> builder;
    GlobalAutoGenDeserializerCache.register(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel.class, new VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModelDeserializer());
    try {
      builder = Maps.newHashMap();
      // The names passed to getDeclaredField must match the model's Java field names exactly; a
      // rename throws NoSuchFieldException, which propagate rethrows, failing class
      // initialization.
      builder.put("__type__", FbJsonField.jsonField(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel.class.getDeclaredField("graphqlObjectType")));
      builder.put("id", FbJsonField.jsonField(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel.class.getDeclaredField("id")));
      builder.put("uploaded_videos", FbJsonField.jsonField(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel.class.getDeclaredField("uploadedVideos")));
      FIELDS = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = FIELDS.get(fieldName);
    // Keys not in the map are deferred to the base deserializer.
    return field == null ? super.getField(fieldName) : field;
  }

  /**
   * Returns this class's keys joined with the base set; when the base gives null, the result is
   * just "__type__", "id" and "uploaded_videos".
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(FIELDS.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModelDeserializer() {
    // Binds this deserializer to the query model class.
    init(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel.class);
  }
}
