/*
 * Teaches the JSON layer how to read MediaFetchFromAlbumModel. The static block runs once, when
 * the class loads. It registers an instance in the global deserializer cache, then builds a
 * read-only table that maps JSON keys to the model's declared fields. getField consults that table
 * first, and getJsonFields reports the combined set of keys.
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

public class MediaFetchQueriesModels_MediaFetchFromAlbumModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    // Registration happens before the field table is built, so the constructor's init call runs
    // while fieldsByJsonName is still unset.
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels$MediaFetchFromAlbumModel.class, new MediaFetchQueriesModels_MediaFetchFromAlbumModelDeserializer());
    // JSON keys mapped to the model's fields, looked up by reflection
    Map map;
    try
    {
      map = Maps.newHashMap();
      // JSON "__type__" fills the field graphqlObjectType. getDeclaredField throws if the model's
      // field is renamed.
      map.put("__type__", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromAlbumModel.class.getDeclaredField("graphqlObjectType")));
      map.put("media", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromAlbumModel.class.getDeclaredField("media")));
    }
    catch (Exception e)
    {
      // A missing field is rethrown unchecked, so class loading fails instead of silently skipping
      // a key.
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonName)
  {
    // Keys this class does not know fall back to the base deserializer. A key known to neither
    // returns whatever the base returns.
    FbJsonField field = fieldsByJsonName.get(jsonName);
    if (field == null)
      field = super.getField(jsonName);
    return field;
  }

  public static Set<String> getJsonFields()
  {
    Set fields = Sets.newHashSet();
    fields.addAll(fieldsByJsonName.keySet());
    // The base set can be null, so it is only merged when present. The result is a new mutable set
    // on every call.
    Set superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null)
      fields.addAll(superFields);
    return fields;
  }

  public MediaFetchQueriesModels_MediaFetchFromAlbumModelDeserializer()
  {
    init(MediaFetchQueriesModels$MediaFetchFromAlbumModel.class);
  }
}
