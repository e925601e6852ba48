/*
 * Maps GraphQLPhoto's 22 JSON keys to the fields that GeneratedGraphQLPhoto declares, looked up by
 * reflection once, when the class loads. Loading also registers one instance with
 * GlobalAutoGenDeserializerCache, and GraphQLPhoto's @JsonDeserialize annotation names this class.
 * getField answers from the table and falls back to FbJsonDeserializer, while getJsonFields
 * reports both key sets. GraphQLPhotoSerializer writes the same 22 keys, so a key added or renamed
 * here needs the matching change there.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLPhoto to the fields of GeneratedGraphQLPhoto. Loading the class registers one shared
 * instance.
 */
public class GraphQLPhotoDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is created and registered before jsonFields is assigned, so getField on it can
    // only be used once this block completes.
    GlobalAutoGenDeserializerCache.register(GraphQLPhoto.class, new GraphQLPhotoDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("album", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("album")));
      fields.put("can_viewer_edit_tag", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("canViewerEditTag")));
      fields.put("created_time", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("createdTime")));
      fields.put("creation_story", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("creationStory")));
      fields.put("feedback", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("feedback")));
      fields.put("focus", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("focus")));
      fields.put("height", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("height")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("id")));
      fields.put("image", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("image")));
      fields.put("image_high", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("imageHigh")));
      fields.put("image_low", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("imageLow")));
      fields.put("image_medium", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("imageMedium")));
      fields.put("image_thumbnail", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("imageThumbnail")));
      // Key and field spellings differ here: legacy_graph_api_id fills legacyGraphQlApiId, and
      // getDeclaredField needs the field's exact name.
      fields.put("legacy_graph_api_id", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("legacyGraphQlApiId")));
      fields.put("message", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("message")));
      fields.put("modified_time", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("modifiedTime")));
      fields.put("owner", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("owner")));
      fields.put("tags", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("tags")));
      fields.put("face_boxes", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("faceBoxes")));
      // The JSON key url fills the field urlString; there is no field named url.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("urlString")));
      fields.put("width", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("width")));
      // __type__ carries the object type; when it is null, GraphQLPhoto.asMedia falls back to
      // Photo.
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLPhoto.class.getDeclaredField("objectType")));
    } catch (Exception e) {
      // One missing field aborts the whole table: the exception escapes the static block and
      // loading the class fails.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Unlisted names, including keys from the base deserializer, resolve through super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a fresh mutable set each call, so callers may change it without touching jsonFields.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLPhotoDeserializer() {
    init(GraphQLPhoto.class);
  }
}
