/*
 * Lets the shared deserializer machinery fill a LocationModel from JSON. The static initializer
 * registers an instance with GlobalAutoGenDeserializerCache and builds a read-only table from the
 * keys "x" and "y" to the declared fields of the same names. getField checks that table first and
 * defers to FbJsonDeserializer for other keys, and getJsonFields reports both key sets together.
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

public class PhotosMetadataGraphQLModels_TagInfoModel_LocationModelDeserializer extends FbJsonDeserializer {
  /**
   * This is assigned once in the static initializer, and callers only ever reach the unmodifiable
   * view.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$TagInfoModel$LocationModel.class, new PhotosMetadataGraphQLModels_TagInfoModel_LocationModelDeserializer());
    try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        fieldMap.put("x", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoModel$LocationModel.class.getDeclaredField("x")));
        fieldMap.put("y", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoModel$LocationModel.class.getDeclaredField("y")));

        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e)  {
        // If a field is missing, getDeclaredField throws NoSuchFieldException. propagate rethrows
        // it unchecked, so class initialization fails with ExceptionInInitializerError.
        throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String key) {
      FbJsonField field = jsonFieldMap.get(key);
      if (field == null) {
          // A key outside the table, such as "z", is left to the inherited lookup instead of
          // failing here.
          return super.getField(key);
      }
      return field;
  }

  public static Set<String> getJsonFields() {
    // Each call builds a new set, so callers can change it without touching jsonFieldMap. Here it
    // holds "x" and "y" plus any inherited keys.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> inheritedFields = FbJsonDeserializer.getJsonFields();
    // A null inherited set is skipped, which leaves only the local keys.
    if (inheritedFields != null) {
      fields.addAll(inheritedFields);
    }
    return fields;
  }

public PhotosMetadataGraphQLModels_TagInfoModel_LocationModelDeserializer()
{
    init(PhotosMetadataGraphQLModels$TagInfoModel$LocationModel.class);
}
}
