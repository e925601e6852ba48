/*
 * Teaches the JSON layer how to read the album's media connection, which holds a list of nodes and
 * a page_info. A static block registers an instance once and builds a read-only table from JSON
 * keys to declared fields. getField and getJsonFields combine that table with the base class's
 * keys.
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

public class MediaFetchQueriesModels_MediaFetchFromAlbumModel_MediaModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel.class, new MediaFetchQueriesModels_MediaFetchFromAlbumModel_MediaModelDeserializer());
    // JSON keys mapped to the model's fields, looked up by reflection
    Map map;
    try
    {
      map = Maps.newHashMap();
      map.put("nodes", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel.class.getDeclaredField("nodes")));
      // The JSON key differs from the Java name: "page_info" fills pageInfo. Renaming either side
      // breaks the lookup.
      map.put("page_info", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel.class.getDeclaredField("pageInfo")));
    }
    catch (Exception e)
    {
      // A field that getDeclaredField cannot find is rethrown unchecked, which stops class
      // initialisation.
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonName)
  {
    // The local table is checked first, and the base class handles any other key.
    FbJsonField field = fieldsByJsonName.get(jsonName);
    if (field == null)
      field = super.getField(jsonName);
    return field;
  }

  public static Set<String> getJsonFields()
  {
    Set fields = Sets.newHashSet();
    fields.addAll(fieldsByJsonName.keySet());
    // A null base set is skipped. The returned set is newly built and can be changed by the
    // caller.
    Set superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null)
      fields.addAll(superFields);
    return fields;
  }

  public MediaFetchQueriesModels_MediaFetchFromAlbumModel_MediaModelDeserializer()
  {
    init(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel.class);
  }
}
