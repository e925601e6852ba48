/*
 * Teaches the JSON layer how to read MediaFetchFromReactionStoryModel. On class load it registers
 * an instance in the global cache, then maps "__type__" and "reaction_attachments" to the model's
 * declared fields in a read-only table. getField checks that table before the base class, and
 * getJsonFields merges both key sets.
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

public class MediaFetchQueriesModels_MediaFetchFromReactionStoryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel.class, new MediaFetchQueriesModels_MediaFetchFromReactionStoryModelDeserializer());
    // JSON keys mapped to the model's fields, looked up by reflection
    Map map;
    try
    {
      map = Maps.newHashMap();
      map.put("__type__", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel.class.getDeclaredField("graphqlObjectType")));
      // The snake-case key maps to the camel-case field reactionAttachments, and getDeclaredField
      // fails if that field is renamed.
      map.put("reaction_attachments", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel.class.getDeclaredField("reactionAttachments")));
    }
    catch (Exception e)
    {
      // Reflection failures become unchecked exceptions, so the class fails to initialise.
      throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonName)
  {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    // An unknown key is passed on to the base deserializer rather than rejected here.
    if (field == null)
      field = super.getField(jsonName);
    return field;
  }

  public static Set<String> getJsonFields()
  {
    Set fields = Sets.newHashSet();
    fields.addAll(fieldsByJsonName.keySet());
    // The base set may be null, and it is merged only when present.
    Set superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null)
      fields.addAll(superFields);
    return fields;
  }

  public MediaFetchQueriesModels_MediaFetchFromReactionStoryModelDeserializer()
  {
    init(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel.class);
  }
}
