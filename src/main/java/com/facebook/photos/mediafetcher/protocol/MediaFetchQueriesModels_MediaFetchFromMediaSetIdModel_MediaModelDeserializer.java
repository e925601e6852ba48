/*
 * Binds the JSON keys of one media page to the media-set-id media model's fields for the shared
 * JSON deserializer. On class load, a static block registers one instance in the global cache and
 * builds an unmodifiable key table. getField looks keys up there first and otherwise asks the base
 * class, and getJsonFields merges both key sets.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MediaFetchQueriesModels_MediaFetchFromMediaSetIdModel_MediaModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByName;

  static {
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel.class, new MediaFetchQueriesModels_MediaFetchFromMediaSetIdModel_MediaModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // nodes is a list, so the media metadata model class is passed along with the field to name
      // the type of each element.
      fieldsByKey.put("nodes", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel.class.getDeclaredField("nodes"), PhotosMetadataGraphQLModels$MediaMetadataModel.class));
      // The JSON key "page_info" binds to the camel-case field pageInfo.
      fieldsByKey.put("page_info", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel.class.getDeclaredField("pageInfo")));
      fieldsByName = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldsByName.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldsByName.get(fieldName);
    if (field != null) {
      return field;
    }
    // Keys not found in this table fall through to the base class lookup.
    return super.getField(fieldName);
  }

  public MediaFetchQueriesModels_MediaFetchFromMediaSetIdModel_MediaModelDeserializer() {
    init(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel.class);
  }
}
