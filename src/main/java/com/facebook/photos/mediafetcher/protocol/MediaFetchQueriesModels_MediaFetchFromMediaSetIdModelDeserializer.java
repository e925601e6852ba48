/*
 * Binds the JSON keys of a media-set-id query result to the model's declared fields for the shared
 * JSON deserializer. When the class loads, a static block registers one instance in the global
 * deserializer cache and then builds an unmodifiable key-to-field table. getField consults that
 * table before the base class.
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

public class MediaFetchQueriesModels_MediaFetchFromMediaSetIdModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByName;

  static {
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel.class, new MediaFetchQueriesModels_MediaFetchFromMediaSetIdModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The JSON key "__type__" lands in the field graphqlObjectType, so here the key and field
      // names differ.
      fieldsByKey.put("__type__", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("media", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel.class.getDeclaredField("media")));
      fieldsByName = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If a model field is renamed or removed, getDeclaredField throws, and rethrowing makes
      // class initialization fail rather than leaving the table null.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldsByName.keySet());
    // Merges in the base class's key names; the null check skips this when the base returns none.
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
    return super.getField(fieldName);
  }

  public MediaFetchQueriesModels_MediaFetchFromMediaSetIdModelDeserializer() {
    init(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel.class);
  }
}
