/*
 * Maps the four JSON keys of an InlineActivityInfoModel to its fields, and registers an instance
 * in GlobalAutoGenDeserializerCache when the class is initialized. The static block resolves each
 * field through reflection into jsonFieldMap. getField reads from that map and falls back to
 * FbJsonDeserializer. getJsonFields combines this class's keys with the parent's names. The
 * constructor records the model class for the instance.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PhotosMetadataGraphQLModels_InlineActivityInfoModelDeserializer extends FbJsonDeserializer {

  /**
   * Keyed by the snake_case JSON names; the values point at the model's camelCase fields. After
   * the static block, the map cannot be modified.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // This registration runs once, at class initialization, before the field table is assembled.
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModelDeserializer());
    try {
      Map<String, FbJsonField> jsonFieldBuilder = Maps.newHashMap();
      jsonFieldBuilder.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class.getDeclaredField("id")));
      // Here the JSON key differs from the Java field: taggable_activity_icon maps to
      // taggableActivityIcon. Renaming either side means changing this line as well as the
      // serializer's key.
      jsonFieldBuilder.put("taggable_activity_icon", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class.getDeclaredField("taggableActivityIcon")));
      jsonFieldBuilder.put("taggable_activity", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class.getDeclaredField("taggableActivity")));
      jsonFieldBuilder.put("object", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class.getDeclaredField("object")));
      jsonFieldMap = Collections.unmodifiableMap(jsonFieldBuilder);
    } catch (Exception e) {
      // A field name missing from the model makes getDeclaredField throw, and the rethrown
      // exception stops this class from initializing.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "taggable_activity" returns the entry for taggableActivity, while an unknown
    // key such as a camelCase spelling goes to super.getField.
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    // Gathers the four snake_case keys into a fresh set on each call, then adds the parent's names
    // when the parent returns any.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if(parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }
  
  public PhotosMetadataGraphQLModels_InlineActivityInfoModelDeserializer() {
    // Tells the base deserializer which class to instantiate when it reads JSON for this model.
    setModelClass(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class);
  }
}
