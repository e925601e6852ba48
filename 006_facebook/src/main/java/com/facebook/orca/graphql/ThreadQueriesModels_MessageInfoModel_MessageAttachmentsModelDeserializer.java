package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.orca.graphql.ThreadQueriesModels.AttachmentStoryFieldsModel;
import com.facebook.orca.graphql.ThreadQueriesModels.MessageInfoModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Reads a MessageAttachmentsModel. Each snake_case JSON key is tied to a camelCase field, for
 * example "playable_duration" to playableDuration.
 */
public class ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer extends FbJsonDeserializer {

  // Maps JSON keys to the model's declared fields.
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.registerDeserializer(MessageInfoModel.MessageAttachmentsModel.class, new ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer());
    Map map;
    try {
      // Every key must name a field declared on the model class itself, because getDeclaredField
      // does not see inherited fields.
      map = Maps.b();
      // "__type__" is the one key whose field name differs beyond case: it fills
      // graphqlObjectType.
      map.put("__type__", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("graphqlObjectType")));
      map.put("url", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("url")));
      map.put("id", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("id")));
      map.put("filename", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("filename")));
      map.put("filesize", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("filesize")));
      map.put("playable_duration", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("playableDuration")));
      map.put("original_dimensions", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("originalDimensions")));
      map.put("image_full_screen", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("imageFullScreen")));
      map.put("image_small_preview", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("imageSmallPreview")));
      map.put("image_medium_preview", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("imageMediumPreview")));
      map.put("image_large_preview", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("imageLargePreview")));
      // This entry, "properties" and "style_list" also name a class (ActionLinksModel,
      // PropertiesModel, GraphQLStoryAttachmentStyle). Changing such a field's type means changing
      // the class here too.
      map.put("action_links", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("actionLinks"), AttachmentStoryFieldsModel.ActionLinksModel.class));
      map.put("description", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("description")));
      map.put("media", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("media")));
      map.put("properties", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("properties"), AttachmentStoryFieldsModel.PropertiesModel.class));
      map.put("source", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("source")));
      map.put("sticker_id", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("stickerId")));
      map.put("deduplication_key", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("deduplicationKey")));
      map.put("style_list", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("styleList"), GraphQLStoryAttachmentStyle.class));
      map.put("subtitle", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("subtitle")));
      map.put("title", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("title")));
      map.put("tracking", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("tracking")));
      map.put("video_type", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("videoType")));
      map.put("video_filesize", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("videoFilesize")));
      map.put("image_type", FbJsonField.jsonField(MessageInfoModel.MessageAttachmentsModel.class.getDeclaredField("imageType")));
    } 
    catch (Exception e) {
      // After this throws, the class stays uninitialized, and every later use of it fails as well.
      throw Throwables.propagate(e);
    }
    // These keys must stay in step with the names the serializer writes, or a written field is not
    // read back.
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public final FbJsonField getJsonField(String jsonFieldName) {
    // Keys in this map come first. Unknown names go to the base class lookup.
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    if (jsonField != null) {
      return jsonField;
    }
    return super.getJsonField(jsonFieldName);
  }

  public static Set<String> getJsonFields() {
    // Builds a new set on each call: these 25 keys plus any names the base class returns.
    Set set = Sets.a();
    set.addAll(jsonFieldMap.keySet());
    Set superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      set.addAll(superJsonFields);
    }
    return set;
  }

  public ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer() {
    init(MessageInfoModel.MessageAttachmentsModel.class);
  }
}
