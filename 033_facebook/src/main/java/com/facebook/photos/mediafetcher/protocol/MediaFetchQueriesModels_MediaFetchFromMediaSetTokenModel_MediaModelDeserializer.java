/*
 * Supplies the deserializer for the media model of the media-set-token fetch. A field table maps
 * nodes and page_info to the model's nodes and pageInfo fields, an instance is registered with
 * GlobalAutoGenDeserializerCache at class initialization, and a lookup falls back to the parent
 * for other names.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModel_MediaModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel$MediaModel.class, new MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModel_MediaModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    try {
      Map map = Maps.newHashMap();
      // Only nodes uses the two-argument jsonField, passing MediaMetadataModel alongside the
      // field. page_info below passes the field alone.
      map.put("nodes", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel$MediaModel.class.getDeclaredField("nodes"), PhotosMetadataGraphQLModels$MediaMetadataModel.class));
      map.put("page_info", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel$MediaModel.class.getDeclaredField("pageInfo")));
      // The map is wrapped as unmodifiable, so the shared static table cannot be changed through
      // it after initialization.
      fieldsByName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field =  fieldsByName.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }
  public static Set<String> getJsonFields() {
    Set allJsonFieldNames = Sets.newHashSet();
    allJsonFieldNames.addAll(fieldsByName.keySet());
    // The result is a fresh set on each call, for example the two local keys plus whatever the
    // parent reports, with any repeated name kept once.
    Set parentJsonFieldNames = FbJsonDeserializer.getJsonFields();
    if (parentJsonFieldNames != null) {
      allJsonFieldNames.addAll(parentJsonFieldNames);
    }
    return allJsonFieldNames;
  }

  public MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModel_MediaModelDeserializer() {
    init(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel$MediaModel.class);
  }
}
