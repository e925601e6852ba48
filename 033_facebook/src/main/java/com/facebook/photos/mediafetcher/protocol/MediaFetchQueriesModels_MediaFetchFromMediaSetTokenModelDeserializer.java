/*
 * Gives the deserializer for the media-set-token fetch model its field table, which maps __type__
 * to graphqlObjectType and media to media. It registers an instance with
 * GlobalAutoGenDeserializerCache at class initialization, and names not in the table fall back to
 * the parent's lookup.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel.class, new MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    try {
      Map map = Maps.newHashMap();
      // getDeclaredField throws if the model lacks the field, and Throwables.propagate rethrows
      // it, so a renamed field fails class initialization instead of leaving the map half built.
      map.put("__type__", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel.class.getDeclaredField("graphqlObjectType")));
      map.put("media", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel.class.getDeclaredField("media")));
      fieldsByName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field =  fieldsByName.get(fieldName);
    // The local table wins: media resolves here, while any other name goes to FbJsonDeserializer.
    return field == null ? super.getField(fieldName) : field;
  }
  public static Set<String> getJsonFields() {
    Set allJsonFieldNames = Sets.newHashSet();
    allJsonFieldNames.addAll(fieldsByName.keySet());
    // This is a static call, so it reads the parent's set and not an override. The null check
    // below keeps a missing set from aborting the union.
    Set parentJsonFieldNames = FbJsonDeserializer.getJsonFields();
    if (parentJsonFieldNames != null) {
      allJsonFieldNames.addAll(parentJsonFieldNames);
    }
    return allJsonFieldNames;
  }

  public MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModelDeserializer() {
    init(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel.class);
  }
}
