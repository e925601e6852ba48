/*
 * Deserializes the uploaded-videos model from JSON. When the class loads, it registers an instance
 * in the global deserializer cache and maps the keys "count" and "nodes" to the model's fields
 * through reflection. getField checks that map first and defers unknown names to the base class.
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

public class VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModel_UploadedVideosModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    Map<String, FbJsonField> builder;
    GlobalAutoGenDeserializerCache.register(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel.class, new VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModel_UploadedVideosModelDeserializer());
    try {
      builder = Maps.newHashMap();
      // The reflected names must equal the model's field names; a mismatch throws here, and
      // propagate turns it into an unchecked failure of class initialization.
      builder.put("count", FbJsonField.jsonField(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel.class.getDeclaredField("count")));
      builder.put("nodes", FbJsonField.jsonField(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel.class.getDeclaredField("nodes")));
      // The map is made unmodifiable so this shared lookup table cannot change after
      // initialization.
      FIELDS = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = FIELDS.get(fieldName);
    // Names outside the map, such as keys the model does not declare, fall back to the base
    // deserializer.
    return field == null ? super.getField(fieldName) : field;
  }

  /**
   * Combines "count" and "nodes" with any keys the base reports; a null base set is skipped and
   * only these two are returned.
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

  public VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModel_UploadedVideosModelDeserializer() {
    // Binds this deserializer to the uploaded-videos model class.
    init(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel.class);
  }
}
