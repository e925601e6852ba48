/*
 * Deserializes an EdgesModel by mapping the JSON keys "cursor", "node" and "tag" to declared
 * fields of the same names. The static initializer registers an instance with
 * GlobalAutoGenDeserializerCache and then freezes the table as an unmodifiable map. getField
 * checks that table before falling back to FbJsonDeserializer. getJsonFields returns the three
 * local keys plus any inherited ones in a new set.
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

public class PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // Registration comes before the table is built, so the registered instance exists before
    // jsonFieldMap is assigned.
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel.class, new PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModelDeserializer());
    try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        fieldMap.put("cursor", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel.class.getDeclaredField("cursor")));
        fieldMap.put("node", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel.class.getDeclaredField("node")));
        fieldMap.put("tag", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel.class.getDeclaredField("tag")));

        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e) {
    // Throwables.propagate rethrows a NoSuchFieldException from getDeclaredField unchecked, so the
    // class fails to initialize.
    throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String key)
  {
    FbJsonField field = jsonFieldMap.get(key);
    if (field == null) {
      // Keys outside the three mapped ones are resolved by the inherited lookup.
      return super.getField(key);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> inheritedFields = FbJsonDeserializer.getJsonFields();
    // When the base class reports no inherited keys and returns null, the result holds only
    // "cursor", "node" and "tag".
    if (inheritedFields != null) {
      fields.addAll(inheritedFields);
    }
    return fields;
}

public PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModelDeserializer()
{
    init(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel.class);
}
}
