/*
 * Maps JSON keys onto NodeModel fields for deserialization: "__type__" goes to graphqlObjectType,
 * and "id" and "name" go to fields of the same names. The static initializer registers an instance
 * with GlobalAutoGenDeserializerCache and then stores the table as an unmodifiable map. getField
 * resolves keys from that table before falling back to FbJsonDeserializer. getJsonFields unions
 * the local and inherited keys into a new set.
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

public class PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel.class, new PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModel_NodeModelDeserializer());
    try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // This is the only entry whose JSON key differs from its Java field name. The serializer
        // writes graphqlObjectType under the same "__type__" key.
        fieldMap.put("__type__", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
        fieldMap.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel.class.getDeclaredField("id")));
        fieldMap.put("name", FbJsonField.jsonField(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel.class.getDeclaredField("name")));

        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e) {
    // A missing declared field surfaces as an unchecked exception, so class initialization fails
    // rather than leaving the map unset.
    throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String key)
  {
    FbJsonField field = jsonFieldMap.get(key);
    if (field == null) {
      // Keys outside "__type__", "id" and "name" fall through to the base class.
      return super.getField(key);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> inheritedFields = FbJsonDeserializer.getJsonFields();
    // A null inherited set is skipped, so the result never depends on the base class returning a
    // set.
    if (inheritedFields != null) {
      fields.addAll(inheritedFields);
    }
    return fields;
}

public PhotosMetadataGraphQLModels_TagInfoQueryModel_EdgesModel_NodeModelDeserializer()
{
    init(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel.class);
}
}
