/*
 * Binds the five JSON keys of the video card query answer, including the __type__ key for the
 * object type, to fields of its model. Everything is set up eagerly in the static block: an
 * instance is registered in the global deserializer cache first, then the field table is built and
 * frozen. getField serves keys from that table and defers the rest to the FbJsonDeserializer base,
 * and getJsonFields merges both key sets. The keys must stay equal to the ones the matching
 * serializer writes, so that a serialized model reads back into the same fields.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class VideoCardGraphQLModels_VideoCardQueryModelDeserializer extends FbJsonDeserializer {
  /**
   * Assigned exactly once in the static block; it is unmodifiable, so callers cannot add keys.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(VideoCardGraphQLModels$VideoCardQueryModel.class, new VideoCardGraphQLModels_VideoCardQueryModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("__type__", FbJsonField.jsonField(VideoCardGraphQLModels$VideoCardQueryModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("featured_video", FbJsonField.jsonField(VideoCardGraphQLModels$VideoCardQueryModel.class.getDeclaredField("featuredVideo")));
      fieldsByKey.put("show_video_hub", FbJsonField.jsonField(VideoCardGraphQLModels$VideoCardQueryModel.class.getDeclaredField("showVideoHub")));
      fieldsByKey.put("uploaded_videos", FbJsonField.jsonField(VideoCardGraphQLModels$VideoCardQueryModel.class.getDeclaredField("uploadedVideos")));
      fieldsByKey.put("video_collection", FbJsonField.jsonField(VideoCardGraphQLModels$VideoCardQueryModel.class.getDeclaredField("videoCollection")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public VideoCardGraphQLModels_VideoCardQueryModelDeserializer() {
    init(VideoCardGraphQLModels$VideoCardQueryModel.class);
  }
}
