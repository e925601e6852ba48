/*
 * Deserializes a TagInfoQueryModel, whose single mapped key "edges" is tied to the edges field
 * together with the EdgesModel class. The static initializer registers an instance with
 * GlobalAutoGenDeserializerCache and then builds the read-only table. getField looks keys up there
 * before deferring to FbJsonDeserializer, and getJsonFields merges the local and inherited key
 * sets.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PhotosMetadataGraphQLModels_TagInfoQueryModelDeserializer extends FbJsonDeserializer
{
  public static final Map<String, FbJsonField> jsonFieldMap;

  @Override
  public FbJsonField getField(String key)
  {
    // Any key other than "edges" gets a null from this map and goes to the base class.
    FbJsonField field = jsonFieldMap.get(key);
    if (field == null)
    {
      return super.getField(key);
    }
    return field;
  }

  public static Set<String> getJsonFields()
  {
    // A new set is built on each call, so changing it leaves jsonFieldMap untouched.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> inheritedFields = FbJsonDeserializer.getJsonFields();
    if (inheritedFields != null)
    {
      fields.addAll(inheritedFields);
    }
    return fields;
  }

  /**
   * This block sits below the methods but still runs once at class initialization, before any
   * static method of the class can run.
   */
  static
  {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$TagInfoQueryModel.class, new PhotosMetadataGraphQLModels_TagInfoQueryModelDeserializer());
    try {
      Map<String, FbJsonField> fieldMap = Maps.newHashMap();

      // "edges" holds EdgesModel elements
      fieldMap.put("edges", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoQueryModel.class.getDeclaredField("edges"), PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel.class));

      jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e) {
      // An unknown field name makes initialization fail with an unchecked exception instead of
      // leaving jsonFieldMap unset.
      throw Throwables.propagate(e);
    }
  }

  public PhotosMetadataGraphQLModels_TagInfoQueryModelDeserializer()
  {
    init(PhotosMetadataGraphQLModels$TagInfoQueryModel.class);
  }
}
