/*
 * Reads the message-attachment model from JSON by mapping wire keys to reflected fields of the
 * model. The static block registers an instance in the global deserializer cache and then builds a
 * fixed, unmodifiable key-to-field map. getField answers from that map and falls back to the base
 * class for anything else, and getJsonFields returns the union of this map's keys and the base
 * class's. Most keys are snake_case forms of camelCase fields, and "__type__" maps to
 * graphqlObjectType.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.orca.graphql.ThreadQueriesModels$AttachmentStoryFieldsModel;
import com.facebook.orca.graphql.ThreadQueriesModels$MessageInfoModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer extends FbJsonDeserializer {

  // Maps JSON keys to the model's declared fields.
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    // Registration comes first, so the constructor's init call runs before jsonFieldMap is
    // assigned.
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class, new ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer());
    Map map;
    try {
      // A plain HashMap is filled here and wrapped once it is full, and the wrapper keeps later
      // callers from changing the shared static map.
      map = Maps.newHashMap();
      // Key and field name differ here: the JSON key "__type__" fills the graphqlObjectType field,
      // and the serializer writes the same key from the same field.
      map.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("graphqlObjectType")));
      map.put("url", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("url")));
      map.put("id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("id")));
      map.put("filename", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("filename")));
      map.put("filesize", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("filesize")));
      // Wire keys use underscores while the Java fields are camelCase, as with playable_duration
      // and playableDuration. getDeclaredField needs the exact field name, so both halves must
      // change together on a rename.
      map.put("playable_duration", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("playableDuration")));
      map.put("original_dimensions", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("originalDimensions")));
      map.put("image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("imageFullScreen")));
      map.put("image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("imageSmallPreview")));
      map.put("image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("imageMediumPreview")));
      map.put("image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("imageLargePreview")));
      // This entry, like properties and style_list, passes a second class to jsonField besides the
      // field itself: the action-links model, the properties model and the attachment-style enum.
      map.put("action_links", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("actionLinks"), ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class));
      map.put("description", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("description")));
      map.put("media", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("media")));
      map.put("properties", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("properties"), ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class));
      map.put("source", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("source")));
      map.put("sticker_id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("stickerId")));
      map.put("deduplication_key", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("deduplicationKey")));
      map.put("style_list", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("styleList"), GraphQLStoryAttachmentStyle.class));
      map.put("subtitle", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("subtitle")));
      map.put("title", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("title")));
      map.put("tracking", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("tracking")));
      map.put("video_type", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("videoType")));
      map.put("video_filesize", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("videoFilesize")));
      map.put("image_type", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("imageType")));
    } 
    catch (Exception e) {
      // A missing field makes getDeclaredField throw NoSuchFieldException. propagate rethrows it
      // unchecked, so the class fails to initialize instead of running with a partial map.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public final FbJsonField getField(String jsonFieldName) {
    // Lookup is exact and case-sensitive: "video_type" finds the videoType entry, while
    // "Video_Type" or any unknown key goes on to super.getField.
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    if (jsonField != null) {
      return jsonField;
    }
    return super.getField(jsonFieldName);
  }

  /**
   * Each call builds a new mutable set from this map's 25 keys plus the base class's set when that
   * set is non-null. A key found in both appears once.
   */
  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(jsonFieldMap.keySet());
    Set superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      set.addAll(superJsonFields);
    }
    return set;
  }

  public ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer() {
    init(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class);
  }
}
